/*
 * Creates TransaksiPendingDataSource instances for the paging library and publishes each new one
 * through LiveData. The paging library calls create() for the first list and again after each
 * invalidation. refresh() invalidates the latest source, which starts that cycle over from page 1.
 */
package com.zalrerio.apk.ui.adapter.transaksi_pending;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.transaksi_pending.Transaksi;
import com.zalrerio.apk.viewmodel.TransaksiPendingViewModel;

import java.util.Map;

/**
 * Builds a new TransaksiPendingDataSource on every invalidation and keeps the latest one, so
 * refresh reaches the source in use.
 */
public class TransaksiPendingDataSourceFactory extends DataSource.Factory<Integer, Transaksi> {

    private MutableLiveData<PageKeyedDataSource<Integer, Transaksi>> transaksiPendingLiveData = new MutableLiveData<>();
    private TransaksiPendingDataSource transaksiPendingDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private TransaksiPendingViewModel viewModel;

    public TransaksiPendingDataSourceFactory(Activity activity, Map<String, String> headers, TransaksiPendingViewModel viewModel) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public DataSource<Integer, Transaksi> create() {
        transaksiPendingDataSource = new TransaksiPendingDataSource(viewModel, activity, headers);
        // postValue may be called from any thread. Observers get the new source later on the main
        // thread, and if several are posted quickly, only the latest.
        transaksiPendingLiveData.postValue(transaksiPendingDataSource);
        return transaksiPendingDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        TransaksiPendingDataSource transaksiPendingDataSource = this.transaksiPendingDataSource;
        // Before the first create() there is no source yet, so refresh does nothing.
        if (transaksiPendingDataSource != null)
            transaksiPendingDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Transaksi>> getTransaksiPendingLiveData() {
        return transaksiPendingLiveData;
    }
}
