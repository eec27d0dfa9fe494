/*
 * Exposes a paged LiveData list of pending transactions and a bindable empty flag to a view. The
 * constructor builds a data source factory that receives this view model, takes that factory's
 * LiveData of data sources, and wraps the factory in a LivePagedListBuilder with pages of ten.
 * refresh sends the reload request to that same factory, so the paged list and refresh act on one
 * shared source.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.model.transaksi_pending.Transaksi;
import com.zalrerio.apk.ui.adapter.transaksi_pending.TransaksiPendingDataSourceFactory;

import java.util.Map;

public class TransaksiPendingViewModel extends BaseObservableViewModel {
    @Bindable
    boolean empty;


    TransaksiPendingDataSourceFactory transaksiPendingDataSourceFactory;
    LiveData<PageKeyedDataSource<Integer, Transaksi>> transaksiPendingDataSource;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }
    LiveData<PagedList<Transaksi>> transaksiPendingPagedList;

    public LiveData<PagedList<Transaksi>> getTransaksiPagedList() {
        return transaksiPendingPagedList;
    }

    /**
     * Does nothing when no factory is held; otherwise the factory does the reload.
     */
    public void refresh() {
        if (transaksiPendingDataSourceFactory != null) {
            transaksiPendingDataSourceFactory.refresh();
        }
    }

    public TransaksiPendingViewModel(Activity activity, Map<String, String> headers) {
        // The factory receives this instance, so it can reach setEmpty. It must exist before the
        // builder below, which takes it as its source.
        transaksiPendingDataSourceFactory = new TransaksiPendingDataSourceFactory(activity, headers, this);
        transaksiPendingDataSource = transaksiPendingDataSourceFactory.getTransaksiPendingLiveData();
        // Placeholders are on, and both the first-load hint and the page size are ten. So the
        // first load asks for ten items, and each later page asks for ten more.
        PagedList.Config config =
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(true)
                        .setInitialLoadSizeHint(10)
                        .setPageSize(10)
                        .build();
        transaksiPendingPagedList = (new LivePagedListBuilder<Integer, Transaksi>(transaksiPendingDataSourceFactory, config)).build();
    }

}
