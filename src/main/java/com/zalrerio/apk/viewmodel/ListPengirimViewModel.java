/*
 * Provides the sender list as LiveData by building a fresh NetworkBoundResource on each call,
 * using the same fetch rule as the other view models here. Unlike the others in this document, it
 * also passes an extra numeric argument to the resource. No reference to the resource is kept and
 * there is no refresh method, so a reload needs a new call with refresh true.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.list_pengirim.ListPengirimResponse;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class ListPengirimViewModel extends BaseObservableViewModel {

    public LiveData<ListPengirimResponse> getListPengirim(Map<String, String> headers, Activity activity) {
        return getListPengirim(false, headers, activity);
    }

    public LiveData<ListPengirimResponse> getListPengirim(boolean refresh, Map<String, String> headers, Activity activity) {
        // 3600 * 1000 = 3,600,000, which is one hour in milliseconds.
        NetworkBoundResource<ListPengirimResponse> network = new NetworkBoundResource<ListPengirimResponse>(ListPengirimResponse.class, this, 3600 * 1000) {

            @Override
            protected boolean shouldFetch(@Nullable ListPengirimResponse data) {
                // Fetches when no data is present or refresh is true; with cached data and refresh
                // false it returns false.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<ListPengirimResponse> createCall() {
                return RetrofitApiSingleton.getInstance().getApi().getListPengirim(MainApplication.getUrlPrefix(activity) + "/list-pengirim", headers);
            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        };
        return network.getAsLiveData();
    }
}
