package com.zalrerio.apk.ui.adapter.harga_produk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.harga_produk.HargaProdukBody;
import com.zalrerio.apk.model.harga_produk.Produk;
import com.zalrerio.apk.viewmodel.HargaProdukViewModel;

/**
 * Builds a new HargaProdukDataSource on every invalidation and keeps the latest one, so refresh and
 * a new body reach the source in use.
 */
public class HargaProdukSourceFactory extends DataSource.Factory<Integer, Produk> {

    private MutableLiveData<PageKeyedDataSource<Integer, Produk>> produkLiveData = new MutableLiveData<>();
    private HargaProdukDataSource hargaProdukDataSource;
    private Activity activity;
    private HargaProdukViewModel viewModel;
    private HargaProdukBody body;

    public HargaProdukSourceFactory(Activity activity, HargaProdukViewModel viewModel, HargaProdukBody body) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.body = body;
    }

    /**
     * Keeps the new body for the sources to come and reloads from page 1.
     */
    public void setHargaProdukBody(HargaProdukBody body) {
        this.body = body;
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Produk> create() {
        hargaProdukDataSource = new HargaProdukDataSource(viewModel, activity, body);
        // Uses postValue because the paging library may call create() off the main thread.
        produkLiveData.postValue(hargaProdukDataSource);
        return hargaProdukDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        HargaProdukDataSource hargaProdukDataSource = this.hargaProdukDataSource;
        if (hargaProdukDataSource != null)
            hargaProdukDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Produk>> getProdukLiveData() {
        return produkLiveData;
    }
}
