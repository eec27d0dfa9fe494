/*
 * Binds the transaction confirmation popup. The observed model supplies the total bill text and
 * decides whether the footer that holds it is shown. The list and the two buttons are left to the
 * caller.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.PopupKonfirmasiTransaksiViewModel;

/**
 * Binding of res/layout/popup_konfirmasi_transaksi.xml: totalTagihan in the footer, which noFooter
 * hides.
 */
public class PopupKonfirmasiTransaksiBinding extends BaseBinding {

    public final RecyclerView recyclerKonfirmasi;
    /**
     * A plain View, so the footer can be hidden as one block whatever it contains.
     */
    public final View layoutFooter;
    public final TextView txtTotalTagihan;
    public final Button btnBatal;
    public final Button btnBayar;
    @Nullable
    private PopupKonfirmasiTransaksiViewModel mViewmodel;

    public PopupKonfirmasiTransaksiBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        recyclerKonfirmasi = root.findViewById(R.id.recycler_konfirmasi);
        layoutFooter = root.findViewById(R.id.layout_footer);
        txtTotalTagihan = root.findViewById(R.id.txt_total_tagihan);
        btnBatal = root.findViewById(R.id.btn_batal);
        btnBayar = root.findViewById(R.id.btn_bayar);
    }

    public void setViewmodel(@Nullable PopupKonfirmasiTransaksiViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // Shown exactly as the model gives it, with no prefix added here.
        txtTotalTagihan.setText(mViewmodel == null ? null : mViewmodel.getTotalTagihan());
        // The footer shows unless the model says noFooter. With no model set, it stays visible
        // with an empty total.
        layoutFooter.setVisibility(mViewmodel != null && mViewmodel.isNoFooter() ? View.GONE : View.VISIBLE);
    }
}
