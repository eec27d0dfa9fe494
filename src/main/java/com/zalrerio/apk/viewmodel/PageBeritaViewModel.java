/*
 * Loads BeritaResponse data for a screen that supplies a BeritaBody, and exposes bindable empty
 * and error fields whose setters notify observers. Each getBerita call builds a new
 * NetworkBoundResource that sends beritaBody with the headers to /berita under the activity's URL
 * prefix, then returns its LiveData.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.berita.BeritaBody;
import com.zalrerio.apk.model.berita.BeritaResponse;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class PageBeritaViewModel extends BaseObservableViewModel {

    @Bindable
    boolean empty;

    @Bindable
    String errorMessage;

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

    public LiveData<BeritaResponse> getBerita(Map<String, String> headers, Activity activity, BeritaBody beritaBody) {
        // Short form for a normal load, always with refresh false.
        return getBerita(false, headers, activity, beritaBody);
    }

    public LiveData<BeritaResponse> getBerita(boolean refresh, Map<String, String> headers, Activity activity, BeritaBody beritaBody) {
        NetworkBoundResource<BeritaResponse> network = new NetworkBoundResource<BeritaResponse>(BeritaResponse.class, this) {

            @Override
            protected boolean shouldFetch(@Nullable BeritaResponse data) {
                // Fetch when the data is null or refresh is true; e.g. cached data with refresh
                // false gives false.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<BeritaResponse> createCall() {
                // Uses the same path as MainActivityViewModel, but this API overload also sends
                // beritaBody, which is captured from the method parameter.
                return RetrofitApiSingleton.getInstance().getApi().getBerita(MainApplication.getUrlPrefix(activity) + "/berita", headers, beritaBody);
            }

            @Override
            protected void onFetchFailed() {

            }
        };
        return network.getAsLiveData();
    }
}
