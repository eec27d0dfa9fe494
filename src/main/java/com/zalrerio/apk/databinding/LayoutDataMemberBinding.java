/*
 * Fills one member card from an observed LayoutDataMemberViewModel. Nama and kode are shown as
 * given. Saldo, markup, downline, bergabung and aktif each appear behind a fixed label.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.LayoutDataMemberViewModel;

/**
 * Binding of res/layout/layout_data_member.xml: one line per member value; the downline count
 * shows only when punyaDownline.
 */
public class LayoutDataMemberBinding extends BaseBinding {

    public final TextView txtNama;
    public final TextView txtKode;
    public final TextView txtSaldo;
    public final TextView txtMarkup;
    public final TextView txtDownline;
    public final TextView txtBergabung;
    public final TextView txtAktif;
    @Nullable
    private LayoutDataMemberViewModel mViewmodel;

    public LayoutDataMemberBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtNama = root.findViewById(R.id.txt_nama);
        txtKode = root.findViewById(R.id.txt_kode);
        txtSaldo = root.findViewById(R.id.txt_saldo);
        txtMarkup = root.findViewById(R.id.txt_markup);
        txtDownline = root.findViewById(R.id.txt_downline);
        txtBergabung = root.findViewById(R.id.txt_bergabung);
        txtAktif = root.findViewById(R.id.txt_aktif);
    }

    public void setViewmodel(@Nullable LayoutDataMemberViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // Every line is cleared when no model is set, so such a card shows no leftover text.
        LayoutDataMemberViewModel vm = mViewmodel;
        txtNama.setText(vm == null ? null : vm.getNama());
        txtKode.setText(vm == null ? null : vm.getKode());
        // Values are joined as they come. A saldo of 150000 reads "Saldo: Rp 150000" without
        // grouping, so any formatting must already be in the model's value.
        txtSaldo.setText(vm == null ? null : "Saldo: Rp " + vm.getSaldo());
        txtMarkup.setText(vm == null ? null : "Mark Up: Rp " + vm.getMarkup());
        txtDownline.setText(vm == null ? null : "Downline: " + vm.getDownline());
        // The downline text is set on every bind but shown only when punyaDownline is true. A null
        // model hides it.
        txtDownline.setVisibility(vm != null && vm.isPunyaDownline() ? View.VISIBLE : View.GONE);
        txtBergabung.setText(vm == null ? null : "Bergabung: " + vm.getBergabung());
        txtAktif.setText(vm == null ? null : "Aktivitas: " + vm.getAktif());
    }
}
