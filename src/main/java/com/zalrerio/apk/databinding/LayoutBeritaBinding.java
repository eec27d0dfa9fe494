/*
 * Binds one news row. The header and body text come from a LayoutBeritaViewModel, and its baru
 * flag shows or hides the new-item badge.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.LayoutBeritaViewModel;

/**
 * Binding of res/layout/layout_berita.xml: header and berita; "Baru" shows when baru.
 */
public class LayoutBeritaBinding extends BaseBinding {

    public final TextView txtBaru;
    public final TextView txtHeader;
    public final TextView txtBerita;
    @Nullable
    private LayoutBeritaViewModel mViewmodel;

    public LayoutBeritaBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtBaru = root.findViewById(R.id.txt_baru);
        txtHeader = root.findViewById(R.id.txt_header);
        txtBerita = root.findViewById(R.id.txt_berita);
    }

    public void setViewmodel(@Nullable LayoutBeritaViewModel viewmodel) {
        // Registering on slot 0 replaces the listener of any model set before. Only the current
        // model's changes then rebind this row.
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // Hidden with GONE when the model is null or not baru. A row bound again with a new model
        // therefore never keeps an earlier badge.
        txtBaru.setVisibility(mViewmodel != null && mViewmodel.isBaru() ? View.VISIBLE : View.GONE);
        txtHeader.setText(mViewmodel == null ? null : mViewmodel.getHeader());
        txtBerita.setText(mViewmodel == null ? null : mViewmodel.getBerita());
    }
}
