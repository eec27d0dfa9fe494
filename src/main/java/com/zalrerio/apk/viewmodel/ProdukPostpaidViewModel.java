/*
 * Holds the bindable strings and boolean flags of a data-bound screen, and starts the one network
 * request that screen needs. Each setter stores its value and then calls notifyPropertyChanged
 * with a fixed id, so views bound to that property reread it through the matching getter.
 * requestProduk wraps a Retrofit call in a NetworkBoundResource and returns its LiveData. The
 * resource's shouldFetch hook decides whether the call runs, and createCall builds the call from
 * the caller's activity, headers and body.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.produk.ModelProduk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class ProdukPostpaidViewModel extends BaseObservableViewModel {

    @Bindable
    String namaPelanggan;

    @Bindable
    String idPelanggan;

    @Bindable
    String totalTagihan;

    @Bindable
    String saldo;

    @Bindable
    boolean checked;

    @Bindable
    String hargaModal;

    @Bindable
    String fee;

    @Bindable
    boolean showLog;

    @Bindable
    boolean ada;

    @Bindable
    boolean showAmbilPelanggan;

    @Bindable
    boolean fromOutside;

    @Bindable
    boolean loadingBarcode;

    @Bindable
    boolean done;

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
        // The same pattern holds for every setter below: assign first, then notify, so a listener
        // that reacts to the id already reads the new value through the getter.
        notifyPropertyChanged(51);
    }

    public String getNamaPelanggan() {
        return namaPelanggan;
    }

    public void setNamaPelanggan(String namaPelanggan) {
        this.namaPelanggan = namaPelanggan;
        notifyPropertyChanged(106);
    }

    public String getTotalTagihan() {
        return totalTagihan;
    }

    public void setTotalTagihan(String totalTagihan) {
        this.totalTagihan = totalTagihan;
        notifyPropertyChanged(182);
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        // The id 150 is the same one setSaldo passes in the other view models here, so the numbers
        // must stay matched to the generated binding ids and not be edited by hand.
        notifyPropertyChanged(150);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(12);
    }

    public String getHargaModal() {
        return hargaModal;
    }

    public void setHargaModal(String hargaModal) {
        this.hargaModal = hargaModal;
        notifyPropertyChanged(40);
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
        notifyPropertyChanged(29);
    }

    public boolean isShowLog() {
        return showLog;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
        notifyPropertyChanged(158);
    }

    public boolean isAda() {
        return ada;
    }

    public void setAda(boolean ada) {
        this.ada = ada;
        notifyPropertyChanged(1);
    }

    public boolean isShowAmbilPelanggan() {
        return showAmbilPelanggan;
    }

    public void setShowAmbilPelanggan(boolean showAmbilPelanggan) {
        this.showAmbilPelanggan = showAmbilPelanggan;
        notifyPropertyChanged(157);
    }

    public boolean isFromOutside() {
        return fromOutside;
    }

    public void setFromOutside(boolean fromOutside) {
        this.fromOutside = fromOutside;
        notifyPropertyChanged(33);
    }

    public boolean isLoadingBarcode() {
        return loadingBarcode;
    }

    public void setLoadingBarcode(boolean loadingBarcode) {
        this.loadingBarcode = loadingBarcode;
        notifyPropertyChanged(80);
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
        notifyPropertyChanged(22);
    }

    /**
     * Shorthand that passes refresh as false, so shouldFetch answers true only when there is no
     * model yet.
     */
    public LiveData<ModelProduk> requestProduk(Map<String, String> headers, Activity activity, ProdukBody body) {
        return requestProduk(false, headers, activity, body);
    }

    /**
     * Passing refresh as true makes shouldFetch answer true even when a model is already present,
     * so the request is sent again.
     */
    public LiveData<ModelProduk> requestProduk(boolean refresh, Map<String, String> headers, Activity activity, ProdukBody body) {
        // A new anonymous resource is built on every call, so each call returns its own LiveData.
        // The extra arguments true and 300000 go to the NetworkBoundResource constructor
        // unchanged.
        return new NetworkBoundResource<ModelProduk>(ModelProduk.class, this, true, 300000) {
            @Override
            protected boolean shouldFetch(ModelProduk model) {
                // A null model means nothing is there yet; a true refresh flag forces a fetch even
                // when a model exists.
                return model == null || refresh;
            }

            @Override
            protected Call<ModelProduk> createCall() {
                // The URL is the activity's prefix plus "/produk"; headers, body and the trailing 1
                // go to getProduk as given.
                return RetrofitApiSingleton.getInstance()
                        .getApi()
                        .getProduk(MainApplication.getUrlPrefix(activity) + "/produk", headers, body, 1);

            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged. No bindable field, such as loadingBarcode or
                // done, is reset here, so any flag set before the request keeps its value.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();

    }

}
