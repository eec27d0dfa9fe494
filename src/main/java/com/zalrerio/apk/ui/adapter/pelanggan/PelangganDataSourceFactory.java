package com.zalrerio.apk.ui.adapter.pelanggan;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.pelanggan.Pelanggan;
import com.zalrerio.apk.model.pelanggan.body.PelangganBody;
import com.zalrerio.apk.viewmodel.DataPelangganViewModel;

import java.util.Map;

/**
 * Builds a new PelangganDataSource on every invalidation and keeps the latest one, so refresh and a
 * new body reach the source in use.
 */
public class PelangganDataSourceFactory extends DataSource.Factory<Integer, Pelanggan> {

    private MutableLiveData<PageKeyedDataSource<Integer, Pelanggan>> pelangganLiveData = new MutableLiveData<>();
    private PelangganDataSource pelangganDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private DataPelangganViewModel viewModel;
    private PelangganBody body;
    private Dialog dialog;

    public PelangganDataSourceFactory(Activity activity, Map<String, String> headers, DataPelangganViewModel viewModel, PelangganBody body, Dialog dialog) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
        this.dialog = dialog;
    }

    /**
     * Keeps the new body for the sources to come. With loadFirst it also resets the empty state and
     * reloads from page 1; without, the body waits for the next refresh.
     */
    public void setPelangganBody(PelangganBody body, boolean loadFirst) {
        this.body = body;
        if (loadFirst) {
            viewModel.setEmpty(false);
            refresh();
        }
    }

    @NonNull
    @Override
    public DataSource<Integer, Pelanggan> create() {
        pelangganDataSource = new PelangganDataSource(viewModel, activity, headers, body, dialog);
        // Uses postValue because the paging library may call create() off the main thread.
        pelangganLiveData.postValue(pelangganDataSource);
        return pelangganDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        PelangganDataSource pelangganDataSource = this.pelangganDataSource;
        if (pelangganDataSource != null)
            pelangganDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Pelanggan>> getPelangganLiveData() {
        return pelangganLiveData;
    }
}
