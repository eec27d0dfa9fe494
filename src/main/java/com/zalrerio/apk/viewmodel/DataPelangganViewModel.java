/*
 * Backs the customer list screen with a paged list of Pelanggan, which the four-argument
 * constructor builds from a PelangganDataSourceFactory. It also offers a one-off product-group
 * request through NetworkBoundResource. Bindable fields hold search, loading, not-found, empty,
 * error and total-count state, and each setter stores its value before notifying. The factory is
 * given the activity, headers, this view model, the request body and a Dialog. The no-argument
 * constructor creates no factory, so on such an instance the paged-list getter returns null.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.group_produk.ModelGroupProduk;
import com.zalrerio.apk.model.pelanggan.Pelanggan;
import com.zalrerio.apk.model.pelanggan.body.PelangganBody;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.pelanggan.PelangganDataSourceFactory;

import java.util.Map;

import retrofit2.Call;

public class DataPelangganViewModel extends BaseObservableViewModel {

    PelangganDataSourceFactory pelangganDataSourceFactory;
    LiveData<PageKeyedDataSource<Integer, Pelanggan>> pelangganDataSource;
    LiveData<PagedList<Pelanggan>> pelangganPagedList;

    @Bindable
    boolean empty;
    @Bindable
    String errorMessage;
    @Bindable
    String query;
    /**
     * These start false and change only through their setters, each of which notifies bound views.
     */
    @Bindable
    boolean search, loadingSearch, notFound;
    @Bindable
    String totalData;

    /**
     * A plain counter that is not bindable and sends no notification. In this class it is read and
     * written only through getLoop and setLoop.
     */
    private int loop = 0;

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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }

    public String getTotalData() {
        return totalData;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
        notifyPropertyChanged(176);
    }

    public LiveData<ModelGroupProduk> requestProduk(Map<String, String> headers, Activity activity){
        return requestProduk(false, headers, activity);
    }

    public LiveData<ModelGroupProduk> requestProduk(boolean refresh, Map<String, String> headers, Activity activity){
        return new NetworkBoundResource<ModelGroupProduk>(ModelGroupProduk.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable ModelGroupProduk data) {
                // Fetches when data is null or when refresh is true. A false refresh with existing
                // data skips the call.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<ModelGroupProduk> createCall() {
                String url = MainApplication.getUrlPrefix(activity);
                // The path "/grup-produk" is appended to the activity's URL prefix, and the
                // headers are passed through unchanged.
                return RetrofitApiSingleton.getInstance().getApi().requestProduk(url + "/grup-produk", headers);
            }

            // Failure only logs, and no bindable flag changes.
            @Override
            protected void onFetchFailed() {

                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }

    /**
     * Leaves the factory and both LiveData fields null. refresh tolerates this, but
     * setPelangganBody must not be called on such an instance.
     */
    public DataPelangganViewModel() {}

    public DataPelangganViewModel(Activity activity, Map<String,String> headers, PelangganBody body, Dialog dialog){
        // The factory must exist before the data-source LiveData and the paged list can be taken
        // from it.
        pelangganDataSourceFactory = new PelangganDataSourceFactory(activity, headers, this, body, dialog);
        pelangganDataSource = pelangganDataSourceFactory.getPelangganLiveData();

        // The first load asks for about 10 customers and each later page asks for 10 more. For
        // example, the third page covers items 20 to 29.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();
        pelangganPagedList = (new LivePagedListBuilder<>(pelangganDataSourceFactory, config)).build();
    }

    public LiveData<PagedList<Pelanggan>> getPelangganPagedList() {
        return pelangganPagedList;
    }


    public void refresh() {
        if (pelangganDataSourceFactory != null) {
            pelangganDataSourceFactory.refresh();
        }
    }

    public void setPelangganBody(PelangganBody body) {
        // Defaults loadFirst to true. The factory decides what that flag changes.
        setPelangganBody(body, true);
    }

    public void setPelangganBody(PelangganBody body, boolean loadFirst) {
        // Has no null check, so it needs the factory created by the four-argument constructor.
        pelangganDataSourceFactory.setPelangganBody(body, loadFirst);
    }


    public int getLoop() {
        return loop;
    }

    /**
     * Stores the value without notifying, so bound views never update from it.
     */
    public void setLoop(int loop) {
        this.loop = loop;
    }
}
