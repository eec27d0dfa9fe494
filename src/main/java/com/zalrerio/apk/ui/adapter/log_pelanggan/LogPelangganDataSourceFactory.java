package com.zalrerio.apk.ui.adapter.log_pelanggan;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.log_pelanggan.Log;
import com.zalrerio.apk.model.log_pelanggan.LogPelangganBody;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;

import java.util.Map;

/**
 * Builds a new LogPelangganDataSource on every invalidation and keeps the latest one, so refresh
 * and a new body reach the source in use.
 */
public class LogPelangganDataSourceFactory extends DataSource.Factory<Integer, Log> {

    private MutableLiveData<PageKeyedDataSource<Integer, Log>> logPelangganLiveData = new MutableLiveData<>();
    private LogPelangganDataSource logPelangganDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private LogPelangganViewModel viewModel;
    private LogPelangganBody body;

    public LogPelangganDataSourceFactory(Activity activity, Map<String, String> headers, LogPelangganViewModel viewModel, LogPelangganBody body) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
    }

    /**
     * Keeps the new body for the sources to come, resets the empty state and reloads from page 1.
     */
    public void setLogPelangganBody(LogPelangganBody body) {
        this.body = body;
        viewModel.setEmpty(false);
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Log> create() {
        logPelangganDataSource = new LogPelangganDataSource(viewModel, activity, headers, body);
        // Uses postValue because the paging library may call create() off the main thread.
        logPelangganLiveData.postValue(logPelangganDataSource);
        return logPelangganDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        LogPelangganDataSource logPelangganDataSource = this.logPelangganDataSource;
        if (logPelangganDataSource != null)
            logPelangganDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Log>> getLogPelangganLiveData() {
        return logPelangganLiveData;
    }
}
