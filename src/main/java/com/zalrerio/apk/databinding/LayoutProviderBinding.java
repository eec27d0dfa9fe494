/*
 * Binds one provider row with an expandable detail area from a ProviderViewModel. The provider
 * name, description and product name are written on every bind. The product line shows only when
 * produkChoosed is true, and the divider is dropped on the last row.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.ProviderViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding of res/layout/layout_provider.xml: namaProvider; description, and namaProduk when
 * produkChoosed, in the expandable part; no divider under the last row.
 */
public class LayoutProviderBinding extends BaseBinding {

    public final TextView txtNamaProvider;
    /**
     * Only looked up here. bindValues never sets the expansion state, so the code that toggles it
     * also owns it.
     */
    public final ExpandableLayout expandableLayout;
    public final TextView txtDescription;
    public final TextView txtNamaProduk;
    public final View divider;
    @Nullable
    private ProviderViewModel mViewmodel;

    public LayoutProviderBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtNamaProvider = root.findViewById(R.id.txt_nama_provider);
        expandableLayout = root.findViewById(R.id.expandable_layout);
        txtDescription = root.findViewById(R.id.txt_description);
        txtNamaProduk = root.findViewById(R.id.txt_nama_produk);
        divider = root.findViewById(R.id.divider);
    }

    public void setViewmodel(@Nullable ProviderViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        ProviderViewModel vm = mViewmodel;
        txtNamaProvider.setText(vm == null ? null : vm.getNamaProvider());
        txtDescription.setText(vm == null ? null : vm.getDescription());
        txtNamaProduk.setText(vm == null ? null : vm.getNamaProduk());
        // The text is set even while hidden, so a later change of produkChoosed needs only this
        // visibility update.
        txtNamaProduk.setVisibility(vm != null && vm.isProdukChoosed() ? View.VISIBLE : View.GONE);
        // Visible by default: a null model keeps the divider, and only isLast removes it.
        divider.setVisibility(vm != null && vm.isLast() ? View.GONE : View.VISIBLE);
    }
}
