package com.zalrerio.apk.ui.adapter.semua_transaksi;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.semua_transaksi.SemuaTransaksiBody;
import com.zalrerio.apk.model.semua_transaksi.Transaksi;
import com.zalrerio.apk.viewmodel.SemuaTransaksiViewModel;

import java.util.Map;

/**
 * Builds a new SemuaTransaksiDataSource on every invalidation and keeps the latest one, so refresh
 * and a new body reach the source in use.
 */
public class SemuaTransaksiDataSourceFactory extends DataSource.Factory<Integer, Transaksi> {

    private MutableLiveData<PageKeyedDataSource<Integer, Transaksi>> transaksiLiveData = new MutableLiveData<>();
    private SemuaTransaksiDataSource semuaTransaksiDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private SemuaTransaksiViewModel viewModel;
    private SemuaTransaksiBody body;

    public SemuaTransaksiDataSourceFactory(Activity activity, Map<String, String> headers, SemuaTransaksiViewModel viewModel, SemuaTransaksiBody body) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
    }

    /**
     * Keeps the new body for the sources to come, resets the empty state and reloads from page 1.
     */
    public void setSemuaTransaksiBody(SemuaTransaksiBody body) {
        this.body = body;
        viewModel.setEmpty(false);
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Transaksi> create() {
        semuaTransaksiDataSource = new SemuaTransaksiDataSource(viewModel, activity, headers, body);
        // Uses postValue because the paging library may call create() off the main thread.
        transaksiLiveData.postValue(semuaTransaksiDataSource);
        return semuaTransaksiDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        SemuaTransaksiDataSource semuaTransaksiDataSource = this.semuaTransaksiDataSource;
        if (semuaTransaksiDataSource != null)
            semuaTransaksiDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Transaksi>> getTransaksiLiveData() {
        return transaksiLiveData;
    }
}
