/*
 * Binds the collective billing tab to two observed view models at once. KolektifTabViewModel
 * supplies the subtitle, balance, select-all tick, total and status. DataPelangganViewModel
 * supplies the customer list's empty state and error text. A change in either slot re-runs
 * bindValues, which recomputes every view from both models. Values that mix the two, such as the
 * selected count, therefore stay current whichever model changes.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.DataPelangganViewModel;
import com.zalrerio.apk.viewmodel.KolektifTabViewModel;

/**
 * Binding of res/layout/kolektif_tab.xml. Local field 0 observes viewmodel, 1 pelangganViewmodel.
 * The count of selected rows is pelangganViewmodel's totalData (viewmodel's while that is null).
 */
public class KolektifTabBinding extends BaseBinding {

    public final TextView txtSubTitle;
    public final Button btnBulan;
    public final TextView txtSaldo;
    public final CheckBox checkboxSelectAll;
    public final RecyclerView recyclerCustomer;
    public final TextView txtEmpty;
    public final TextView txtTotalData;
    public final TextView txtTotalTagihan;
    public final Button btnRekap;
    public final Button btnSubmit;
    @Nullable
    private KolektifTabViewModel mViewmodel;
    @Nullable
    private DataPelangganViewModel mPelangganViewmodel;

    public KolektifTabBinding(@Nullable Object bindingComponent, View root) {
        // There are two slots: 0 for viewmodel and 1 for pelangganViewmodel. The setters below
        // must use these same indices.
        super(bindingComponent, root, 2);
        txtSubTitle = root.findViewById(R.id.txt_sub_title);
        btnBulan = root.findViewById(R.id.btn_bulan);
        txtSaldo = root.findViewById(R.id.txt_saldo);
        checkboxSelectAll = root.findViewById(R.id.checkbox_select_all);
        recyclerCustomer = root.findViewById(R.id.recycler_customer);
        txtEmpty = root.findViewById(R.id.txt_empty);
        txtTotalData = root.findViewById(R.id.txt_total_data);
        txtTotalTagihan = root.findViewById(R.id.txt_total_tagihan);
        btnRekap = root.findViewById(R.id.btn_rekap);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }

    public void setViewmodel(@Nullable KolektifTabViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    public void setPelangganViewmodel(@Nullable DataPelangganViewModel pelangganViewmodel) {
        // Either setter may be called first. While only one model is set, bindValues uses defaults
        // in place of the missing one's values.
        updateRegistration(1, pelangganViewmodel);
        mPelangganViewmodel = pelangganViewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        KolektifTabViewModel vm = mViewmodel;
        DataPelangganViewModel pelanggan = mPelangganViewmodel;
        // Suppose pelangganViewmodel reports "3" and viewmodel reports "5". The line then reads "3
        // pelanggan dipilih". If pelangganViewmodel or its totalData is null, it reads "5
        // pelanggan dipilih". With neither value, it reads "0 pelanggan dipilih".
        String totalData = pelanggan != null && pelanggan.getTotalData() != null ? pelanggan.getTotalData()
                : vm == null ? null : vm.getTotalData();
        txtSubTitle.setText(vm == null ? null : vm.getSubTitle());
        txtSaldo.setText("Saldo: Rp " + (vm == null || vm.getSaldo() == null ? "0" : vm.getSaldo()));
        checkboxSelectAll.setChecked(vm != null && vm.isSelectAll());
        txtTotalData.setText((totalData == null ? "0" : totalData) + " pelanggan dipilih");
        txtTotalTagihan.setText("Total: Rp " + (vm == null || vm.getTotalTagihan() == null ? "0" : vm.getTotalTagihan()));
        // The total line shows only once the tab reports sukses or lunas. Its text is still
        // refreshed on every bind.
        txtTotalTagihan.setVisibility(vm != null && (vm.isSukses() || vm.isLunas()) ? View.VISIBLE : View.GONE);
        // A null pelanggan model keeps the empty text hidden. The message falls back to the
        // default when the model gives no error.
        boolean empty = pelanggan != null && pelanggan.isEmpty();
        txtEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        txtEmpty.setText(pelanggan == null || pelanggan.getErrorMessage() == null ? "Tidak ada data pelanggan" : pelanggan.getErrorMessage());
    }
}
