/*
 * Turns a layout resource id into the matching binding object, built over a root view that is
 * already inflated. Each binding's constructor finds its views and, through BaseBinding, schedules
 * a first bind. Only layouts with a single root are supported. The multi-root overload, the tag
 * lookup and the BR-id naming all return an empty answer.
 */
package androidx.databinding;

import android.view.View;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.*;

/**
 * The class DataBindingUtil instantiates (normally generated): maps each layout id to its
 * hand-written binding in com.zalrerio.apk.databinding, one line per layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are tested one at a time in this order, and the first match wins. Layout ids are
        // distinct, so the order only changes how many comparisons a lookup costs.
        if (layoutId == R.layout.popup_salah_pin) return new PopupSalahPinBinding(component, view);
        if (layoutId == R.layout.popup_custom_choice) return new PopupCustomChoiceBinding(component, view);
        if (layoutId == R.layout.kolektif_tab) return new KolektifTabBinding(component, view);
        if (layoutId == R.layout.popup_konfirmasi_transaksi) return new PopupKonfirmasiTransaksiBinding(component, view);
        if (layoutId == R.layout.layout_key_value) return new LayoutKeyValueBinding(component, view);
        if (layoutId == R.layout.layout_kolektif_tab) return new LayoutKolektifTabBinding(component, view);
        if (layoutId == R.layout.layout_data_member) return new LayoutDataMemberBinding(component, view);
        if (layoutId == R.layout.popup_menu_member) return new PopupMenuMemberBinding(component, view);
        if (layoutId == R.layout.popup_tambah_link) return new PopupTambahLinkBinding(component, view);
        if (layoutId == R.layout.layout_provider) return new LayoutProviderBinding(component, view);
        if (layoutId == R.layout.activity_splash_screen) return new ActivitySplashScreenBinding(component, view);
        if (layoutId == R.layout.activity_list) return new ActivityListBinding(component, view);
        if (layoutId == R.layout.activity_berita) return new ActivityBeritaBinding(component, view);
        if (layoutId == R.layout.layout_berita) return new LayoutBeritaBinding(component, view);
        if (layoutId == R.layout.layout_mutasi) return new LayoutMutasiBinding(component, view);
        if (layoutId == R.layout.activity_data_member) return new ActivityDataMemberBinding(component, view);
        if (layoutId == R.layout.activity_transfer) return new ActivityTransferBinding(component, view);
        if (layoutId == R.layout.activity_reset_pin) return new ActivityResetPinBinding(component, view);
        // Any layout id not listed above ends here with no binding. A new layout needs its own
        // line above, or it is never bound.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;  // only for layouts whose root is <merge>
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is not a valid resource id, so no view tag ever resolves to a layout through this
        // mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are named. This matches BaseBinding.setVariable, which accepts no variables at
        // all.
        return null;
    }
}
