/*
 * Exposes referrer data for a member-linking screen, plus bindable empty, error and max flags
 * whose setters notify observers. getReferrer builds a request body with tipe "Get", wraps the
 * referrer API call in a NetworkBoundResource subclass and returns that resource's LiveData. The
 * resource is kept in a field so that refresh() can ask the most recent one to reload.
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
import com.zalrerio.apk.model.referrer.ReferrerBody;
import com.zalrerio.apk.model.referrer.ReferrerResponse;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class LinkMemberViewModel extends BaseObservableViewModel{

    /**
     * Replaced on every getReferrer call, so refresh() acts only on the latest resource and does
     * nothing before the first call.
     */
    private NetworkBoundResource<ReferrerResponse> network;

    @Bindable
    boolean empty;
    @Bindable
    String errorMessage;
    @Bindable
    boolean max;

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

    public boolean isMax() {
        return max;
    }

    public void setMax(boolean max) {
        this.max = max;
        notifyPropertyChanged(93);
    }

    public LiveData<ReferrerResponse> getReferrer(Map<String, String> headers, Activity activity) {
        return getReferrer(false, headers, activity);
    }

    public LiveData<ReferrerResponse> getReferrer(boolean refresh, Map<String, String> headers, Activity activity) {
        ReferrerBody referrerBody = new ReferrerBody();
        referrerBody.setTipe("Get");
        network = new NetworkBoundResource<ReferrerResponse>(ReferrerResponse.class, this) {

            @Override
            protected boolean shouldFetch(@Nullable ReferrerResponse data) {
                // True when nothing is cached or the caller asked to refresh; e.g. a non-null
                // response with refresh false yields false.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<ReferrerResponse> createCall() {
                // The endpoint is the activity-specific URL prefix followed by /referrer, sent
                // with the caller's headers and the body built above.
                return RetrofitApiSingleton.getInstance().getApi().getReferrer(MainApplication.getUrlPrefix(activity) + "/referrer", headers, referrerBody);
            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        };
        return network.getAsLiveData();
    }

    public void refresh() {
        if (network != null)
            network.refreshData();
    }
}
