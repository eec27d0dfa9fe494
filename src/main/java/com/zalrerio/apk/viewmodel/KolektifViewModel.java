/*
 * Drives a paged list of collective-billing entries, along with error, empty-state and search
 * properties. The main constructor builds a KolektifDataSourceFactory from the activity, headers,
 * this view model and the body. It then wraps that factory in a LivePagedListBuilder, and refresh
 * and setKolketifBody forward to it. The no-argument constructor builds none of this, so the
 * factory and list stay null and only the bindable properties are usable.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.model.kolektif.Kolektif;
import com.zalrerio.apk.model.kolektif.KolektifBody;
import com.zalrerio.apk.ui.adapter.kolektif.KolektifDataSourceFactory;

import java.util.Map;

public class KolektifViewModel extends BaseObservableViewModel {

    LiveData<PageKeyedDataSource<Integer, Kolektif>> kolektifDataSource;
    LiveData<PagedList<Kolektif>> kolektifPagedList;
    KolektifDataSourceFactory kolektifDataSourceFactory;

    @Bindable
    String namaKolektif, errorMessage, query;
    @Bindable
    boolean empty, search;

    @Bindable
    String idPelanggan, namaPelanggan;

    public KolektifViewModel(Activity activity, Map<String, String> headers, KolektifBody kolektifBody) {
        kolektifDataSourceFactory = new KolektifDataSourceFactory(activity, headers, this, kolektifBody);
        kolektifDataSource = kolektifDataSourceFactory.getKolektifLiveData();
        // Ten items for the first load and for each page, with placeholders enabled.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();

        kolektifPagedList = (new LivePagedListBuilder<>(kolektifDataSourceFactory, config)).build();
    }

    /**
     * Leaves the factory and the paged list null, so getKolketifPagedList then returns null.
     */
    public KolektifViewModel() {
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
        notifyPropertyChanged(51);
    }

    public String getNamaPelanggan() {
        return namaPelanggan;
    }

    public void setNamaPelanggan(String namaPelanggan) {
        this.namaPelanggan = namaPelanggan;
        notifyPropertyChanged(106);
    }

    public LiveData<PagedList<Kolektif>> getKolketifPagedList() {
        return kolektifPagedList;
    }

    /**
     * Does nothing when the factory is null, as after the no-argument constructor.
     */
    public void refresh() {
        if (kolektifDataSourceFactory != null) kolektifDataSourceFactory.refresh();
    }

    /**
     * Hands the new body to the existing factory rather than building a new paged list.
     */
    public void setKolketifBody(KolektifBody kolektifBody) {
        kolektifDataSourceFactory.setKolektifBody(kolektifBody);
    }

    public String getNamaKolektif() {
        return namaKolektif;
    }

    public void setNamaKolektif(String namaKolektif) {
        this.namaKolektif = namaKolektif;
        notifyPropertyChanged(103);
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

    /**
     * search and query are independent; setting one leaves the other as it was.
     */
    public void setSearch(boolean search) {
        this.search = search;
        notifyPropertyChanged(154);
    }
}
