/*
 * Fetches news by sending a BeritaBody and the given headers to "/berita" under the activity's URL
 * prefix. The response comes back as LiveData from an anonymous NetworkBoundResource, and the
 * refresh flag forces a fetch even when data already exists.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.berita.BeritaBody;
import com.zalrerio.apk.model.berita.BeritaResponse;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class BeritaViewModel extends BaseObservableViewModel {
    public LiveData<BeritaResponse> getBerita(Map<String,String> headers, Activity activity, BeritaBody body){
        // Defaults refresh to false, so only null data in shouldFetch leads to a fetch.
        return getBerita(false, headers, activity, body);
    }

    public LiveData<BeritaResponse> getBerita(boolean refresh, Map<String,String> headers, Activity activity, BeritaBody body){
        return new NetworkBoundResource<BeritaResponse>(BeritaResponse.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable BeritaResponse data) {
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<BeritaResponse> createCall() {
                String url = MainApplication.getUrlPrefix(activity);
                // The body and headers are passed through unchanged, and the path is appended to
                // the prefix.
                return RetrofitApiSingleton.getInstance().getApi().getBerita(url + "/berita", headers, body);
            }

            @Override
            protected void onFetchFailed() {

            }
        }.getAsLiveData();
    }

}
