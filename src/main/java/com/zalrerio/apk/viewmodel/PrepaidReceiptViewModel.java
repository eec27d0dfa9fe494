/*
 * Holds bindable state for a receipt screen, such as the transaction id, several display flags and
 * the receipt total, and fetches receipt data. struk creates a NetworkBoundResource whose
 * createCall builds a StrukBody from the given transaction codes and refid, then posts it to the
 * /struk endpoint. Callers observe the returned LiveData for the TransaksiResponse, while the
 * setters update the screen through data binding.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.struk.StrukBody;
import com.zalrerio.apk.model.transaksi.TransaksiResponse;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PrepaidReceiptViewModel extends BaseObservableViewModel {

    @Bindable
    String idTransaksi;
    @Bindable
    boolean screenshot;
    @Bindable
    boolean pengaturan;
    @Bindable
    boolean indicator;
    @Bindable
    String totalStruk;
    @Bindable
    boolean kolektif;

    public String getIdTransaksi() {
        return idTransaksi;
    }

    public void setIdTransaksi(String idTransaksi) {
        this.idTransaksi = idTransaksi;
        notifyPropertyChanged(52);
    }

    public boolean isScreenshot() {
        return screenshot;
    }

    public void setScreenshot(boolean screenshot) {
        this.screenshot = screenshot;
        notifyPropertyChanged(153);
    }

    public boolean isPengaturan() {
        return pengaturan;
    }

    public void setPengaturan(boolean pengaturan) {
        this.pengaturan = pengaturan;
        notifyPropertyChanged(126);
    }

    public boolean isIndicator() {
        return indicator;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        notifyPropertyChanged(57);
    }

    public String getTotalStruk() {
        return totalStruk;
    }

    /**
     * totalStruk is kept as a String, so the view shows it as stored and no number formatting
     * happens here.
     */
    public void setTotalStruk(String totalStruk) {
        this.totalStruk = totalStruk;
        notifyPropertyChanged(180);
    }

    public boolean isKolektif() {
        return kolektif;
    }

    public void setKolektif(boolean kolektif) {
        this.kolektif = kolektif;
        notifyPropertyChanged(73);
    }

    /**
     * Passes refresh as false, so the request is sent only when shouldFetch is handed null data.
     */
    public LiveData<TransaksiResponse> struk(Map<String, String> headers, Activity activity, List<Long> idTrx, int refid){
        return struk(false, headers, activity, idTrx, refid);
    }

    public LiveData<TransaksiResponse> struk(boolean refresh, Map<String, String> headers, Activity activity, List<Long> idTrx, int refid) {
        // Each call makes a new resource; the third constructor argument is passed through to
        // NetworkBoundResource unchanged.
        return new NetworkBoundResource<TransaksiResponse>(TransaksiResponse.class, this, true) {
            @Override
            protected boolean shouldFetch(TransaksiResponse data) {
                return data == null || refresh;
            }

            @Override
            protected Call<TransaksiResponse> createCall() {
                // A fresh body is built on every createCall, so it always carries the idTrx list
                // and refid captured when struk was called.
                StrukBody body = new StrukBody();
                body.setKodeTransaksi(idTrx);
                body.setRefid(refid);
                // The receipt body is sent together with the headers map, and the URL prefix is
                // read from the activity at fetch time.
                return RetrofitApiSingleton.getInstance().getApi().struk(MainApplication.getUrlPrefix(activity) + "/struk", headers, body);
            }

            @Override
            protected void onFetchFailed() {
                // Failure is only logged, so flags such as indicator are left as they were and any
                // reset has to happen in the caller.
                Log.i("NETWORK","onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }
}
