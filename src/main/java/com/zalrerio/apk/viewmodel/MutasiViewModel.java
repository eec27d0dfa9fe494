/*
 * Backs a paged Mutasi list together with its filter state. The constructor wraps a
 * MutasiDataSourceFactory, built from the activity, this view model and an initial MutasiBody, in
 * LivePagedListBuilder, and getMutasiPagedList exposes the result. setMutasiBody swaps the request
 * body in the factory, and refresh() asks the factory to reload. Bindable fields with notifying
 * setters carry tanggalMulai, tanggalAkhir, empty, query, search and error state for the layout.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.model.mutasi.Mutasi;
import com.zalrerio.apk.model.mutasi.MutasiBody;
import com.zalrerio.apk.ui.adapter.mutasi.MutasiDataSourceFactory;

public class MutasiViewModel extends BaseObservableViewModel {

    MutasiDataSourceFactory mutasiDataSourceFactory;

    LiveData<PageKeyedDataSource<Integer, Mutasi>> mutasiDataSource;

    LiveData<PagedList<Mutasi>> mutasiPagedList;

    @Bindable
    String tanggalMulai;

    @Bindable
    String tanggalAkhir;

    @Bindable
    boolean empty;

    @Bindable
    String query;

    @Bindable
    boolean search;

    @Bindable
    String errorMessage;

    public String getTanggalMulai() {
        return tanggalMulai;
    }

    public void setTanggalMulai(String tanggalMulai) {
        this.tanggalMulai = tanggalMulai;
        notifyPropertyChanged(170);
    }

    public String getTanggalAkhir() {
        return tanggalAkhir;
    }

    public void setTanggalAkhir(String tanggalAkhir) {
        this.tanggalAkhir = tanggalAkhir;
        notifyPropertyChanged(169);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }

    public LiveData<PagedList<Mutasi>> getMutasiPagedList() {
        return mutasiPagedList;
    }

    public void refresh() {
        if (mutasiDataSourceFactory != null)
            mutasiDataSourceFactory.refresh();
    }

    public void setMutasiBody(MutasiBody mutasiBody) {
        // The constructor always sets the factory, so unlike refresh() this makes no null check.
        mutasiDataSourceFactory.setMutasiBody(mutasiBody);
    }

    public MutasiViewModel(Activity activity, MutasiBody mutasiBody) {
        // Unlike LogPelangganViewModel, no headers are passed; the factory gets only the activity,
        // this view model and the body.
        mutasiDataSourceFactory = new MutasiDataSourceFactory(activity, this, mutasiBody);
        mutasiDataSource = mutasiDataSourceFactory.getMutasiLiveData();
        // Placeholders are enabled, the first load is hinted at 10 items and later pages hold 10;
        // e.g. 23 items load as 10, 10 and 3.
        PagedList.Config pagedListConfig = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10).build();
        mutasiPagedList = (new LivePagedListBuilder<>(mutasiDataSourceFactory, pagedListConfig))
                .build();
    }
}
