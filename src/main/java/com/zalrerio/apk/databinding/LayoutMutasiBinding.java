/*
 * Binds one row of a mutation list from an observed LayoutMutasiViewModel. Tanggal and keterangan
 * are shown as given. The amount and saldo each get an "Rp" prefix.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.LayoutMutasiViewModel;

/**
 * Binding of res/layout/layout_mutasi.xml: one line per mutation value.
 */
public class LayoutMutasiBinding extends BaseBinding {

    public final TextView txtTanggal;
    public final TextView txtKeterangan;
    public final TextView txtJumlahMutasi;
    public final TextView txtSaldo;
    @Nullable
    private LayoutMutasiViewModel mViewmodel;

    public LayoutMutasiBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtTanggal = root.findViewById(R.id.txt_tanggal);
        txtKeterangan = root.findViewById(R.id.txt_keterangan);
        txtJumlahMutasi = root.findViewById(R.id.txt_jumlah_mutasi);
        txtSaldo = root.findViewById(R.id.txt_saldo);
    }

    public void setViewmodel(@Nullable LayoutMutasiViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // The model is copied into a local once, so all four lines read the same reference.
        LayoutMutasiViewModel vm = mViewmodel;
        txtTanggal.setText(vm == null ? null : vm.getTanggal());
        txtKeterangan.setText(vm == null ? null : vm.getKeterangan());
        // The prefix is joined directly. An amount of 50000 reads "Rp 50000", and a model value
        // already formatted as "50.000" reads "Rp 50.000".
        txtJumlahMutasi.setText(vm == null ? null : "Rp " + vm.getJumlahMutasi());
        // Cleared only when the model is null; any model that is set gets the "Saldo: Rp " label.
        txtSaldo.setText(vm == null ? null : "Saldo: Rp " + vm.getSaldo());
    }
}
