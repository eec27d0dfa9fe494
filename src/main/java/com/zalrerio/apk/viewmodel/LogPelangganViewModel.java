/*
 * Drives a paged customer-log list. The constructor creates a LogPelangganDataSourceFactory from
 * the activity, the headers, this view model and an initial request body, then feeds it to
 * LivePagedListBuilder to produce the LiveData that getPelangganPagedList returns.
 * setPelangganBody swaps the request body inside that factory, and refresh() asks the factory to
 * reload. Bindable empty, error, query and search fields serve the layout through notifying
 * setters.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.model.log_pelanggan.Log;
import com.zalrerio.apk.model.log_pelanggan.LogPelangganBody;
import com.zalrerio.apk.ui.adapter.log_pelanggan.LogPelangganDataSourceFactory;

import java.util.Map;

public class LogPelangganViewModel extends BaseObservableViewModel {

    LogPelangganDataSourceFactory pelangganDataSourceFactory;

    LiveData<PageKeyedDataSource<Integer, Log>> pelangganDataSource;

    /**
     * Items are the log_pelanggan model Log type imported above, not Android's logging class.
     */
    LiveData<PagedList<Log>> pelangganPagedList;

    @Bindable
    boolean empty;
    @Bindable
    String errorMessage;

    @Bindable
    String query;

    @Bindable
    boolean search;

    public boolean isEmpty() {
        return empty;
    }
    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }
    public String getErrorMessage() {
        return errorMessage;
    }
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
        notifyPropertyChanged(138);
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
        notifyPropertyChanged(154);
    }

    public LiveData<PagedList<Log>> getPelangganPagedList() {
        return pelangganPagedList;
    }

    public void refresh() {
        if (pelangganDataSourceFactory != null)
            pelangganDataSourceFactory.refresh();
    }

    public void setPelangganBody(LogPelangganBody pelangganBody) {
        // The constructor always assigns the factory, so unlike refresh() this needs no null
        // check.
        pelangganDataSourceFactory.setLogPelangganBody(pelangganBody);
    }

    public LogPelangganViewModel(Activity activity, Map<String, String> headers, LogPelangganBody pelangganBody) {
        pelangganDataSourceFactory = new LogPelangganDataSourceFactory(activity, headers, this, pelangganBody);
        pelangganDataSource = pelangganDataSourceFactory.getLogPelangganLiveData();
        // Placeholders are on, with 10 items in the first load and 10 per later page; e.g. 35
        // items arrive as loads of 10, 10, 10 and 5.
        PagedList.Config pagedListConfig = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10).build();
        pelangganPagedList = (new LivePagedListBuilder<>(pelangganDataSourceFactory, pagedListConfig))
                .build();
    }
}
