package com.zalrerio.apk.ui.adapter.mutasi;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.mutasi.Mutasi;
import com.zalrerio.apk.model.mutasi.MutasiBody;
import com.zalrerio.apk.viewmodel.MutasiViewModel;

/**
 * Builds a new MutasiDataSource on every invalidation and keeps the latest one, so refresh and a
 * new body reach the source in use.
 */
public class MutasiDataSourceFactory extends DataSource.Factory<Integer, Mutasi> {

    private MutableLiveData<PageKeyedDataSource<Integer, Mutasi>> mutasiLiveData = new MutableLiveData<>();
    private MutasiDataSource mutasiDataSource;
    private Activity activity;
    private MutasiViewModel viewModel;
    private MutasiBody body;

    public MutasiDataSourceFactory(Activity activity, MutasiViewModel viewModel, MutasiBody body) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.body = body;
    }

    /**
     * Keeps the new body for the sources to come, resets the empty state and reloads from page 1.
     */
    public void setMutasiBody(MutasiBody body) {
        this.body = body;
        viewModel.setEmpty(false);
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Mutasi> create() {
        mutasiDataSource = new MutasiDataSource(viewModel, activity, body);
        // Uses postValue because the paging library may call create() off the main thread.
        mutasiLiveData.postValue(mutasiDataSource);
        return mutasiDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        MutasiDataSource mutasiDataSource = this.mutasiDataSource;
        if (mutasiDataSource != null)
            mutasiDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Mutasi>> getMutasiLiveData() {
        return mutasiLiveData;
    }
}
