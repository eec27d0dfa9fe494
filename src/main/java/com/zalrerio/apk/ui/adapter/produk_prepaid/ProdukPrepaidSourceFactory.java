package com.zalrerio.apk.ui.adapter.produk_prepaid;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.produk_prepaid.Produk;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;
import com.zalrerio.apk.viewmodel.ProdukPrepaidViewModel;

import java.util.Map;

/**
 * Builds a new ProdukPrepaidDataSource on every invalidation and keeps the latest one, so refresh
 * and a new body reach the source in use.
 */
public class ProdukPrepaidSourceFactory extends DataSource.Factory<Integer, Produk> {

    private MutableLiveData<PageKeyedDataSource<Integer, Produk>> produkPrepaidLiveData = new MutableLiveData<>();
    private ProdukPrepaidDataSource produkPrepaidDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private ProdukPrepaidViewModel viewModel;
    private ProdukPrepaidBody body;
    private LogPelangganViewModel logPelangganViewModel;

    public ProdukPrepaidSourceFactory(Activity activity, Map<String, String> headers, ProdukPrepaidViewModel viewModel, ProdukPrepaidBody body, LogPelangganViewModel logPelangganViewModel) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
        this.logPelangganViewModel = logPelangganViewModel;
    }

    /**
     * Keeps the new body for the sources to come, resets the empty state and reloads from page 1.
     */
    public void setProdukPrepaidBody(ProdukPrepaidBody body) {
        this.body = body;
        logPelangganViewModel.setEmpty(false);
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Produk> create() {
        produkPrepaidDataSource = new ProdukPrepaidDataSource(viewModel, activity, headers, body, logPelangganViewModel);
        // Uses postValue because the paging library may call create() off the main thread.
        produkPrepaidLiveData.postValue(produkPrepaidDataSource);
        return produkPrepaidDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        ProdukPrepaidDataSource produkPrepaidDataSource = this.produkPrepaidDataSource;
        if (produkPrepaidDataSource != null)
            produkPrepaidDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Produk>> getProdukPrepaidLiveData() {
        return produkPrepaidLiveData;
    }
}
