/*
 * Backs a product popup in two ways: bindable flags for search, empty, not-found and loading
 * state, plus a paged product list built from ProdukPostpaidSubSourceFactory. The four-argument
 * constructor wires the factory, the data-source LiveData and a LivePagedListBuilder together, so
 * the paging methods only work on an instance made that way. requestProduk is separate from the
 * paging and fetches the product groups through NetworkBoundResource, returning a LiveData that
 * the caller observes.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.group_produk.ModelGroupProduk;
import com.zalrerio.apk.model.produk_prepaid.Produk;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.produk_postpaid_sub.ProdukPostpaidSubDataSource;
import com.zalrerio.apk.ui.adapter.produk_postpaid_sub.ProdukPostpaidSubSourceFactory;

import java.util.Map;

import retrofit2.Call;

public class PopupSubProdukViewModel extends BaseObservableViewModel {

    @Bindable
    boolean empty;

    @Bindable
    String query;

    @Bindable
    boolean search;

    @Bindable
    boolean notFound;

    @Bindable
    boolean loadingSearch;

    @Bindable
    boolean clear;

    /**
     * loop is a plain counter with no binding id, so setLoop never notifies views; callers read
     * and write it directly.
     */
    private int loop;
    /**
     * All three paging fields stay null when the no-argument constructor is used.
     */
    ProdukPostpaidSubSourceFactory produkDataSourceFactory;
    LiveData<PageKeyedDataSource<Integer, Produk>> produkDataSource;
    LiveData<PagedList<Produk>> produkPagedList;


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

    public boolean isLoadingSearch() {
        return loadingSearch;
    }

    public void setLoadingSearch(boolean loadingSearch) {
        this.loadingSearch = loadingSearch;
        notifyPropertyChanged(85);
    }

    public boolean isNotFound() {
        return notFound;
    }

    public void setNotFound(boolean notFound) {
        this.notFound = notFound;
        notifyPropertyChanged(120);
    }

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
        notifyPropertyChanged(14);
    }

    public int getLoop() {
        return loop;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    /**
     * Passes refresh as false, so a fetch runs only when shouldFetch is handed null data.
     */
    public LiveData<ModelGroupProduk> requestProduk(Map<String, String> headers, Activity activity){
        return requestProduk(false, headers, activity);
    }

    /**
     * Builds a new NetworkBoundResource on every call, so each call yields its own LiveData rather
     * than a shared one.
     */
    public LiveData<ModelGroupProduk> requestProduk(boolean refresh, Map<String, String> headers, Activity activity) {
        return new NetworkBoundResource<ModelGroupProduk>(ModelGroupProduk.class, this) {
            @Override
            protected boolean shouldFetch(ModelGroupProduk data) {
                // With refresh true the request is sent even when data is present; with false it
                // is sent only when data is null.
                return data == null || refresh;
            }

            @Override
            protected Call<ModelGroupProduk> createCall() {
                // The URL prefix is read from the activity each time createCall runs, and the
                // headers map is sent as given.
                return RetrofitApiSingleton.getInstance().getApi().requestProduk(MainApplication.getUrlPrefix(activity) + "/grup-produk", headers);
            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged here; nothing on this view model changes, so the
                // bindable flags keep their last values.
                Log.i("NETWORK","onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }

    /**
     * Leaves the paging factory and lists null; refresh then does nothing and getProdukPagedList
     * returns null.
     */
    public PopupSubProdukViewModel() {
    }

    /**
     * The factory receives this view model together with the request body and listener, and its
     * LiveData of the current data source is kept in produkDataSource.
     */
    public PopupSubProdukViewModel(Activity activity, Map<String, String> headers, ProdukPrepaidBody produkPrepaidBody, ProdukPostpaidSubDataSource.OnDataRecieveListener onDataRecieveListener) {
        produkDataSourceFactory = new ProdukPostpaidSubSourceFactory(activity, headers, this, produkPrepaidBody, onDataRecieveListener);
        produkDataSource = produkDataSourceFactory.getProdukPostpaidSubLiveData();
        // Placeholders are enabled, and both the initial load hint and the page size are 10, so
        // the first load and each later page ask for 10 items.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(true).setInitialLoadSizeHint(10).setPageSize(10).build();
        // LivePagedListBuilder asks the factory for a data source whenever it needs one, so the
        // paged list follows whatever source the factory currently builds.
        produkPagedList = new LivePagedListBuilder<>(produkDataSourceFactory, pagedListConfig).build();
    }

    public LiveData<PagedList<Produk>> getProdukPagedList() {
        return produkPagedList;
    }

    /**
     * The null check lets refresh be called on an instance made with the no-argument constructor,
     * where it becomes a no-op.
     */
    public void refresh() {
        if (produkDataSourceFactory != null) produkDataSourceFactory.refresh();
    }

    /**
     * Requires the four-argument constructor to have run, because this calls the factory without a
     * null check.
     */
    public void setProdukBody(ProdukPrepaidBody body){
        produkDataSourceFactory.setProdukPrepaidBody(body);
    }
}
