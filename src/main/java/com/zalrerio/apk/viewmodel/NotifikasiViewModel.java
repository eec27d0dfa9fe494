/*
 * Provides notifications as LiveData, plus bindable empty and error properties for the
 * notification screen. Each getNotifikasi call creates a new NetworkBoundResource targeting /notif
 * under the activity's URL prefix with the caller's headers, and returns its LiveData. The short
 * overload passes refresh false. Failed fetches are only logged, and callers set the empty and
 * error fields.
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
import com.zalrerio.apk.model.notification.NotificationResponse;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class NotifikasiViewModel extends BaseObservableViewModel {

    @Bindable
    boolean empty;

    @Bindable
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }

    public LiveData<NotificationResponse> getNotifikasi(Map<String, String> headers, Activity activity) {
        return getNotifikasi(false, headers, activity);
    }

    public LiveData<NotificationResponse> getNotifikasi(boolean refresh, Map<String, String> headers, Activity activity) {
        // No reference to the resource is kept, so each call is independent and a reload needs a
        // new call with refresh true.
        NetworkBoundResource<NotificationResponse> network = new NetworkBoundResource<NotificationResponse>(NotificationResponse.class, this) {

            @Override
            protected boolean shouldFetch(@Nullable NotificationResponse data) {
                // True if nothing is cached or a refresh was requested; with a cached response and
                // refresh false, no fetch is wanted.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<NotificationResponse> createCall() {
                return RetrofitApiSingleton.getInstance().getApi().getNotifikasi(MainApplication.getUrlPrefix(activity) + "/notif", headers);
            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        };
        return network.getAsLiveData();
    }
}
