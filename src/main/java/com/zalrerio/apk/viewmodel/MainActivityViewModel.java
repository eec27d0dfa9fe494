/*
 * Supplies BeritaResponse data as LiveData for the main screen. Each getBerita call builds a new
 * NetworkBoundResource whose createCall requests /berita under the activity's URL prefix with the
 * given headers. It then returns that resource's LiveData, and the two-argument overload passes
 * refresh false.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.berita.BeritaResponse;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class MainActivityViewModel extends BaseObservableViewModel{

    public LiveData<BeritaResponse> getBerita(Map<String, String> headers, Activity activity) {
        return getBerita(false, headers, activity);
    }

    public LiveData<BeritaResponse> getBerita(boolean refresh, Map<String, String> headers, Activity activity) {
        NetworkBoundResource<BeritaResponse> network = new NetworkBoundResource<BeritaResponse>(BeritaResponse.class, this) {

            @Override
            protected boolean shouldFetch(@Nullable BeritaResponse data) {
                // Fetch when nothing is cached or refresh is true; a cached response with refresh
                // false means no fetch.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<BeritaResponse> createCall() {
                // Unlike PageBeritaViewModel's request to the same path, this one carries no body.
                return RetrofitApiSingleton.getInstance().getApi().getBerita(MainApplication.getUrlPrefix(activity) + "/berita", headers);
            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        };
        return network.getAsLiveData();
    }
}
