/*
 * Loads the ticket list for a given method string from "/tiket" and exposes empty and
 * error-message fields to data binding. getDaftarTiket wraps the Retrofit call in an anonymous
 * NetworkBoundResource and returns its LiveData. The setters only store a value and notify, so
 * callers decide when the list is empty or has failed.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.daftar_tiket.DaftarTiketModel;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class DaftarTiketViewModel extends BaseObservableViewModel {
    /**
     * Starts false and null until a caller sets them.
     */
    @Bindable boolean empty;
    @Bindable String errorMessage;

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

    public LiveData<DaftarTiketModel> getDaftarTiket(Map<String,String> headers, Activity activity, String metode){
        // Passes refresh as false, so a fetch needs null data in shouldFetch.
        return getDaftarTiket(false, headers, activity, metode);
    }

    public LiveData<DaftarTiketModel> getDaftarTiket(boolean refresh, Map<String,String> headers, Activity activity, String metode){
        return new NetworkBoundResource<DaftarTiketModel>(DaftarTiketModel.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable DaftarTiketModel data) {
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<DaftarTiketModel> createCall() {
                String url = MainApplication.getUrlPrefix(activity);
                // metode is passed through as given, and the last argument is always false for
                // calls made from here.
                return RetrofitApiSingleton.getInstance().getApi().getListTiket(url + "/tiket", headers, metode, false);
            }

            @Override
            protected void onFetchFailed() {
                // Failure only logs and leaves empty and errorMessage untouched, so an observer
                // has to set them.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }

}
