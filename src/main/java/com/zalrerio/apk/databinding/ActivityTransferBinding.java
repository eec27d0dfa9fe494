/*
 * Fills the transfer screen's destination and balance lines from an observed TransferViewModel. It
 * also shows a progress indicator while the model reports loadingSaldo.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.TransferViewModel;

/**
 * Binding of res/layout/activity_transfer.xml: tujuan and saldo; the progress shows while
 * loadingSaldo.
 */
public class ActivityTransferBinding extends BaseBinding {

    public final TextView txtTujuan;
    public final TextView txtSaldo;
    public final ProgressBar progressSaldo;
    @Nullable
    private TransferViewModel mViewmodel;

    public ActivityTransferBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtTujuan = root.findViewById(R.id.txt_tujuan);
        txtSaldo = root.findViewById(R.id.txt_saldo);
        progressSaldo = root.findViewById(R.id.progress_saldo);
    }

    public void setViewmodel(@Nullable TransferViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // The model is read once into a local, so every line below uses the same reference.
        TransferViewModel vm = mViewmodel;
        txtTujuan.setText(vm == null ? null : "Tujuan: " + vm.getTujuan());
        // A null balance leaves the line empty instead of joining the label with a missing value.
        // A balance of 20000 reads "Saldo Anda: Rp 20000".
        txtSaldo.setText(vm == null || vm.getSaldo() == null ? null : "Saldo Anda: Rp " + vm.getSaldo());
        // This does not depend on the balance text, so the indicator and an earlier balance can
        // both show at once.
        progressSaldo.setVisibility(vm != null && vm.isLoadingSaldo() ? View.VISIBLE : View.GONE);
    }
}
