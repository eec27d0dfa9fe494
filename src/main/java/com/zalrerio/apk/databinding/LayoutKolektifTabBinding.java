/*
 * Binds one customer row of the collective tab. The checkbox mirrors the model's checked flag, and
 * the amount line is hidden for rows marked gagal.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.LayoutKolektifTabViewModel;

/**
 * Binding of res/layout/layout_kolektif_tab.xml: the tick follows checked; nama, idPelanggan, and
 * nominal unless gagal (a bill not yet checked has no amount).
 */
public class LayoutKolektifTabBinding extends BaseBinding {

    public final CheckBox checkbox;
    public final TextView txtNama;
    public final TextView txtIdPelanggan;
    public final TextView txtNominal;
    @Nullable
    private LayoutKolektifTabViewModel mViewmodel;

    public LayoutKolektifTabBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        checkbox = root.findViewById(R.id.checkbox);
        txtNama = root.findViewById(R.id.txt_nama);
        txtIdPelanggan = root.findViewById(R.id.txt_id_pelanggan);
        txtNominal = root.findViewById(R.id.txt_nominal);
    }

    public void setViewmodel(@Nullable LayoutKolektifTabViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // Values flow only from the model to the view here. Ticking the box changes nothing in
        // this binding, so unless checked is updated elsewhere, the next rebind resets the tick.
        checkbox.setChecked(mViewmodel != null && mViewmodel.isChecked());
        txtNama.setText(mViewmodel == null ? null : mViewmodel.getNama());
        txtIdPelanggan.setText(mViewmodel == null ? null : mViewmodel.getIdPelanggan());
        // Blank when no nominal is known; a nominal of 25000 shows as "Rp 25000".
        txtNominal.setText(mViewmodel == null || mViewmodel.getNominal() == null ? null : "Rp " + mViewmodel.getNominal());
        // Visible by default, including with a null model. Only isGagal hides it, even when a
        // nominal exists.
        txtNominal.setVisibility(mViewmodel != null && mViewmodel.isGagal() ? View.GONE : View.VISIBLE);
    }
}
