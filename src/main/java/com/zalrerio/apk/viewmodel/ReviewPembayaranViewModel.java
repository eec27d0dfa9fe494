/*
 * Holds the bindable strings for a review screen, namely saldo, description, tujuan, harga,
 * totalHarga and hintTujuan, and requests a saldo value from the server. Setters store the value
 * and notify bound views by fixed id. The ids 150, 21, 38, 178 and 48 match those used for the
 * same property names in the other view models. requestSaldo builds a NetworkBoundResource per
 * call and returns its LiveData.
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

public class ReviewPembayaranViewModel extends BaseObservableViewModel {

    @Bindable
    String saldo;
    @Bindable
    String description;
    @Bindable
    String tujuan;
    @Bindable
    String harga;
    @Bindable
    String totalHarga;
    @Bindable
    String hintTujuan;

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        notifyPropertyChanged(150);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(21);
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
        // Id 184 is used only here among these view models, matching tujuan, the one property name
        // that only this class has.
        notifyPropertyChanged(184);
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
        notifyPropertyChanged(38);
    }

    public String getTotalHarga() {
        return totalHarga;
    }

    public void setTotalHarga(String totalHarga) {
        this.totalHarga = totalHarga;
        notifyPropertyChanged(178);
    }

    public String getHintTujuan() {
        return hintTujuan;
    }

    public void setHintTujuan(String hintTujuan) {
        this.hintTujuan = hintTujuan;
        notifyPropertyChanged(48);
    }

    /**
     * Shorthand with refresh false, so the request goes out only when no model is present.
     */
    public LiveData<RequestSaldoModel> requestSaldo(Map<String, String> headers, Activity activity) {
        return requestSaldo(false, headers, activity);
    }

    /**
     * A refresh value of true makes shouldFetch return true even when a model exists, so the
     * request is sent again.
     */
    public LiveData<RequestSaldoModel> requestSaldo(boolean refresh, Map<String, String> headers, Activity activity) {
        // The third constructor argument, true, is passed as given. Unlike the postpaid request,
        // no fourth value follows.
        return new NetworkBoundResource<RequestSaldoModel>(RequestSaldoModel.class, this, true) {
            @Override
            protected boolean shouldFetch(RequestSaldoModel model) {
                return model == null || refresh;
            }

            @Override
            protected Call<RequestSaldoModel> createCall() {
                // Only the headers map is sent, with no request body, and the path is "/saldo"
                // rather than "/produk".
                return RetrofitApiSingleton.getInstance()
                        .getApi()
                        .requestSaldo(MainApplication.getUrlPrefix(activity) + "/saldo", headers);

            }

            @Override
            protected void onFetchFailed() {
                // Failure is only logged; no bindable field is changed, so the screen keeps
                // whatever values it showed before.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();

    }
}
