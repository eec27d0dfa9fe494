package com.zalrerio.apk.ui.adapter.kolektif;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.kolektif.Kolektif;
import com.zalrerio.apk.model.kolektif.KolektifBody;
import com.zalrerio.apk.viewmodel.KolektifViewModel;

import java.util.Map;

/**
 * Builds a new KolektifDataSource on every invalidation and keeps the latest one, so refresh and a
 * new body reach the source in use.
 */
public class KolektifDataSourceFactory extends DataSource.Factory<Integer, Kolektif> {

    private MutableLiveData<PageKeyedDataSource<Integer, Kolektif>> kolektifLiveData = new MutableLiveData<>();
    private KolektifDataSource kolektifDataSource;
    private Activity activity;
    private Map<String, String> headers;
    private KolektifViewModel viewModel;
    private KolektifBody body;

    public KolektifDataSourceFactory(Activity activity, Map<String, String> headers, KolektifViewModel viewModel, KolektifBody body) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
    }

    /**
     * Keeps the new body for the sources to come, resets the empty state and reloads from page 1.
     */
    public void setKolektifBody(KolektifBody body) {
        this.body = body;
        viewModel.setEmpty(false);
        refresh();
    }

    @NonNull
    @Override
    public DataSource<Integer, Kolektif> create() {
        kolektifDataSource = new KolektifDataSource(viewModel, activity, headers, body);
        // Uses postValue because the paging library may call create() off the main thread.
        kolektifLiveData.postValue(kolektifDataSource);
        return kolektifDataSource;
    }

    public void refresh() {
        // Read into a local, so the null check and invalidate() use the same instance.
        KolektifDataSource kolektifDataSource = this.kolektifDataSource;
        if (kolektifDataSource != null)
            kolektifDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Kolektif>> getKolektifLiveData() {
        return kolektifLiveData;
    }
}
