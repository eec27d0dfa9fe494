/*
 * Loads saldo data for the member screen and holds komisi text and its loading flag as bindable
 * properties. Each requestSaldo call builds a new NetworkBoundResource whose call targets /saldo
 * under the activity's URL prefix with the caller's headers, then returns its LiveData. Callers
 * set the komisi fields; nothing here links them to the saldo request.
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
import com.zalrerio.apk.model.request_saldo.RequestSaldoModel;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class MemberViewModel extends BaseObservableViewModel {

    @Bindable
    String komisi;

    @Bindable
    boolean loadingKomisi;

    public String getKomisi() {
        return komisi;
    }

    public void setKomisi(String komisi) {
        this.komisi = komisi;
        notifyPropertyChanged(74);
    }

    public boolean isLoadingKomisi() {
        return loadingKomisi;
    }

    public void setLoadingKomisi(boolean loadingKomisi) {
        this.loadingKomisi = loadingKomisi;
        notifyPropertyChanged(82);
    }


    /**
     * Short form for a normal load; it always passes refresh false.
     */
    public LiveData<RequestSaldoModel> requestSaldo(Map<String, String> headers, Activity activity) {
        return requestSaldo(false, headers, activity);
    }

    public LiveData<RequestSaldoModel> requestSaldo(boolean refresh, Map<String, String> headers, Activity activity) {
        // A new resource is made on each call and no reference is kept, so a reload means calling
        // requestSaldo with refresh true.
        NetworkBoundResource<RequestSaldoModel> network = new NetworkBoundResource<RequestSaldoModel>(RequestSaldoModel.class, this) {

            @Override
            protected boolean shouldFetch(@Nullable RequestSaldoModel data) {
                // Refetches when there is no data or a refresh was requested; a non-null
                // RequestSaldoModel with refresh false gives false.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<RequestSaldoModel> createCall() {
                return RetrofitApiSingleton.getInstance().getApi().requestSaldo(MainApplication.getUrlPrefix(activity) + "/saldo", headers);
            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        };
        return network.getAsLiveData();
    }
}
