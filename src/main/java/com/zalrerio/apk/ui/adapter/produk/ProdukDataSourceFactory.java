package com.zalrerio.apk.ui.adapter.produk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.produk.Produk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.viewmodel.ProdukViewModel;

import java.util.Map;

/**
 * Builds a new ProdukDataSource on every invalidation and keeps the latest one, so refresh and a
 * new body reach the source in use.
 */
public class ProdukDataSourceFactory extends DataSource.Factory<Integer, Produk> {

    private MutableLiveData<PageKeyedDataSource<Integer, Produk>> produkLiveData = new MutableLiveData<>();
    private ProdukDataSource produkDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private ProdukViewModel viewModel;
    private ProdukBody body;

    public ProdukDataSourceFactory(Activity activity, Map<String, String> headers, ProdukViewModel viewModel, ProdukBody body) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
    }

    /**
     * Keeps the new body for the sources to come and reloads from page 1.
     */
    public void setBody(ProdukBody body) {
        this.body = body;
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Produk> create() {
        produkDataSource = new ProdukDataSource(viewModel, activity, headers, body);
        // Uses postValue because the paging library may call create() off the main thread.
        produkLiveData.postValue(produkDataSource);
        return produkDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        ProdukDataSource produkDataSource = this.produkDataSource;
        if (produkDataSource != null)
            produkDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Produk>> getProdukLiveData() {
        return produkLiveData;
    }
}
