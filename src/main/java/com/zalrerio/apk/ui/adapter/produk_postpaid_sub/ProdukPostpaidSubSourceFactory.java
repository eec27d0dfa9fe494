package com.zalrerio.apk.ui.adapter.produk_postpaid_sub;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.produk_prepaid.Produk;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.viewmodel.PopupSubProdukViewModel;

import java.util.Map;

/**
 * Builds a new ProdukPostpaidSubDataSource on every invalidation and keeps the latest one, so
 * refresh and a new body reach the source in use.
 */
public class ProdukPostpaidSubSourceFactory extends DataSource.Factory<Integer, Produk> {

    private MutableLiveData<PageKeyedDataSource<Integer, Produk>> produkPostpaidSubLiveData = new MutableLiveData<>();
    private ProdukPostpaidSubDataSource produkPostpaidSubDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private PopupSubProdukViewModel viewModel;
    private ProdukPrepaidBody body;
    private ProdukPostpaidSubDataSource.OnDataRecieveListener onDataRecieveListener;

    public ProdukPostpaidSubSourceFactory(Activity activity, Map<String, String> headers, PopupSubProdukViewModel viewModel, ProdukPrepaidBody body, ProdukPostpaidSubDataSource.OnDataRecieveListener onDataRecieveListener) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
        this.onDataRecieveListener = onDataRecieveListener;
    }

    /**
     * Keeps the new body for the sources to come, resets the empty state and reloads from page 1.
     */
    public void setProdukPrepaidBody(ProdukPrepaidBody body) {
        this.body = body;
        viewModel.setEmpty(false);
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Produk> create() {
        produkPostpaidSubDataSource = new ProdukPostpaidSubDataSource(viewModel, activity, headers, body, onDataRecieveListener);
        // Uses postValue because the paging library may call create() off the main thread.
        produkPostpaidSubLiveData.postValue(produkPostpaidSubDataSource);
        return produkPostpaidSubDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        ProdukPostpaidSubDataSource produkPostpaidSubDataSource = this.produkPostpaidSubDataSource;
        if (produkPostpaidSubDataSource != null)
            produkPostpaidSubDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Produk>> getProdukPostpaidSubLiveData() {
        return produkPostpaidSubLiveData;
    }
}
