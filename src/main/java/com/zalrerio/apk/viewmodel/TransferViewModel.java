/*
 * Holds bindable saldo, tujuan and loadingSaldo values for a transfer view and fetches the balance
 * over the network. Each requestSaldo call builds a fresh network-bound resource, which decides
 * whether to fetch, sends a Retrofit call to the saldo path under the activity's URL prefix with
 * the given headers, and logs a failure; callers observe the LiveData it returns.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.request_saldo.RequestSaldoModel;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class TransferViewModel extends BaseObservableViewModel {
    @Bindable
    String saldo;

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        notifyPropertyChanged(150);
    }

    @Bindable
    String tujuan;

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
        notifyPropertyChanged(184);
    }

    @Bindable
    boolean loadingSaldo;

    public boolean isLoadingSaldo() {
        return loadingSaldo;
    }

    public void setLoadingSaldo(boolean loadingSaldo) {
        this.loadingSaldo = loadingSaldo;
        notifyPropertyChanged(84);
    }

    /**
     * Shorthand that passes refresh as false. A fetch then happens only when shouldFetch receives
     * null data.
     */
    public LiveData<RequestSaldoModel> requestSaldo(Map<String, String> headers, Activity activity) {
        return requestSaldo(false, headers, activity);
    }

    public LiveData<RequestSaldoModel> requestSaldo(boolean refresh, Map<String, String> headers, Activity activity) {
        return new NetworkBoundResource<RequestSaldoModel>(RequestSaldoModel.class, this) {
            @Override
            protected boolean shouldFetch(RequestSaldoModel data) {
                // Fetches when there is no data or a refresh was asked for. With refresh false and
                // non-null data the network is skipped; with refresh true it always fetches.
                return data == null || refresh;
            }

            @Override
            protected Call<RequestSaldoModel> createCall() {
                return RetrofitApiSingleton.getInstance().getApi().requestSaldo(
                        MainApplication.getUrlPrefix(activity) + "/saldo",
                        headers
                );
            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }
}
