/*
 * Fetches product groups for a filter view through NetworkBoundResource. Each request method
 * builds a new resource on every call, with the same class argument and the same 3600000 value.
 * Each one fetches only when the passed data is null or forceUpdate is true. They differ only in
 * the API method and arguments used in createCall, and the shorter overloads always pass
 * forceUpdate as false.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.group_produk.ModelGroupProduk;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class LayoutFilterViewModel extends BaseObservableViewModel {
    public LiveData<ModelGroupProduk> requestProduk(Map<String, String> headers, Activity activity) {
        return requestProduk(false, headers, activity);
    }

    public LiveData<ModelGroupProduk> requestProduk(boolean forceUpdate, Map<String, String> headers, Activity activity) {
        return new NetworkBoundResource<ModelGroupProduk>(ModelGroupProduk.class, this, 3600000) {
            @Override
            protected boolean shouldFetch(ModelGroupProduk data) {
                return data == null || forceUpdate;
            }

            @Override
            protected Call<ModelGroupProduk> createCall() {
                // Prefix from MainApplication plus /grup-produk, sent with the caller's headers.
                return RetrofitApiSingleton.getInstance().getApi().requestProduk(MainApplication.getUrlPrefix(activity) + "/grup-produk", headers);
            }

            // Nothing is done on failure in this method.
            @Override
            protected void onFetchFailed() {

            }
        }.getAsLiveData();
    }

    public LiveData<ModelGroupProduk> requestProdukKolektif(Map<String, String> headers, Activity activity) {
        return requestProdukKolektif(false, headers, activity);
    }

    public LiveData<ModelGroupProduk> requestProdukKolektif(boolean forceUpdate, Map<String, String> headers, Activity activity) {
        return new NetworkBoundResource<ModelGroupProduk>(ModelGroupProduk.class, this, 3600000) {
            @Override
            protected boolean shouldFetch(ModelGroupProduk data) {
                return data == null || forceUpdate;
            }

            @Override
            protected Call<ModelGroupProduk> createCall() {
                // Same path as requestProduk, but through requestProdukKolektif with an extra
                // "Postpaid" argument.
                return RetrofitApiSingleton.getInstance().getApi().requestProdukKolektif(MainApplication.getUrlPrefix(activity) + "/grup-produk", headers, "Postpaid");
            }

            // As in requestProduk, a failed fetch triggers no action here.
            @Override
            protected void onFetchFailed() {

            }
        }.getAsLiveData();
    }
}
