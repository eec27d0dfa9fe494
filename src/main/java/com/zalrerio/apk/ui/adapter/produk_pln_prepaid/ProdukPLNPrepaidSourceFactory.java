package com.zalrerio.apk.ui.adapter.produk_pln_prepaid;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.produk_prepaid.Produk;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;
import com.zalrerio.apk.viewmodel.ProdukPlnPrepaidViewModel;

import java.util.Map;

/**
 * Builds a new ProdukPLNPrepaidDataSource on every invalidation and keeps the latest one, so
 * refresh and a new body reach the source in use.
 */
public class ProdukPLNPrepaidSourceFactory extends DataSource.Factory<Integer, Produk> {

    private MutableLiveData<PageKeyedDataSource<Integer, Produk>> produkPrepaidLiveData = new MutableLiveData<>();
    private ProdukPLNPrepaidDataSource produkPLNPrepaidDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private ProdukPlnPrepaidViewModel viewModel;
    private ProdukPrepaidBody body;
    private ProdukPLNPrepaidDataSource.OnDataRecieveListener onDataRecieveListener;
    private LogPelangganViewModel logPelangganViewModel;

    public ProdukPLNPrepaidSourceFactory(Activity activity, Map<String, String> headers, ProdukPlnPrepaidViewModel viewModel, ProdukPrepaidBody body, ProdukPLNPrepaidDataSource.OnDataRecieveListener onDataRecieveListener, LogPelangganViewModel logPelangganViewModel) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
        this.onDataRecieveListener = onDataRecieveListener;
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
        produkPLNPrepaidDataSource = new ProdukPLNPrepaidDataSource(viewModel, activity, headers, body, onDataRecieveListener, logPelangganViewModel);
        // Uses postValue because the paging library may call create() off the main thread.
        produkPrepaidLiveData.postValue(produkPLNPrepaidDataSource);
        return produkPLNPrepaidDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        ProdukPLNPrepaidDataSource produkPLNPrepaidDataSource = this.produkPLNPrepaidDataSource;
        if (produkPLNPrepaidDataSource != null)
            produkPLNPrepaidDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Produk>> getProdukPrepaidLiveData() {
        return produkPrepaidLiveData;
    }
}
