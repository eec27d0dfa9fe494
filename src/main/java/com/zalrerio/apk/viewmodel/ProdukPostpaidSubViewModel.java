/*
 * Holds bindable fields for a product screen (customer id, product name, prices, balance and
 * status flags) and requests the product list. requestProduk sends the ProdukBody to the /produk
 * endpoint through NetworkBoundResource and hands back LiveData, which the caller observes while
 * driving the view through the setters. It keeps no paging factory, and each request is built from
 * the arguments of the call.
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

public class ProdukPostpaidSubViewModel extends BaseObservableViewModel {
    /**
     * Several ids below are the same literals that ProdukPlnPrepaidViewModel uses for fields of
     * the same names, so layouts bound to either class refer to the same property ids.
     */
    @Bindable
    String description;

    @Bindable
    String idPelanggan;

    @Bindable
    String namaProduk;

    @Bindable
    String harga;

    @Bindable
    String hargaJual;

    @Bindable
    String laba;

    @Bindable
    boolean result;

    @Bindable
    boolean produkChoosed;

    @Bindable
    boolean hasFocus;

    @Bindable
    boolean showLog;

    @Bindable
    String saldo;

    @Bindable
    boolean loadingBarcode;

    @Bindable
    boolean done;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(21);
    }

    public String getNamaProduk() {
        return namaProduk;
    }

    public void setNamaProduk(String namaProduk) {
        this.namaProduk = namaProduk;
        notifyPropertyChanged(107);
    }

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
        notifyPropertyChanged(51);
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
        notifyPropertyChanged(38);
    }

    public String getHargaJual() {
        return hargaJual;
    }

    public void setHargaJual(String hargaJual) {
        this.hargaJual = hargaJual;
        notifyPropertyChanged(39);
    }

    public String getLaba() {
        return laba;
    }

    /**
     * laba is stored as supplied text; it is not computed from harga or hargaJual here.
     */
    public void setLaba(String laba) {
        this.laba = laba;
        notifyPropertyChanged(75);
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        notifyPropertyChanged(150);
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
        notifyPropertyChanged(144);
    }

    public boolean isProdukChoosed() {
        return produkChoosed;
    }

    public void setProdukChoosed(boolean produkChoosed) {
        this.produkChoosed = produkChoosed;
        notifyPropertyChanged(133);
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
        notifyPropertyChanged(42);
    }

    public boolean isShowLog() {
        return showLog;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
        notifyPropertyChanged(158);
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
     * Passes refresh as false, so the fetch runs only when shouldFetch is handed null data.
     */
    public LiveData<ModelProduk> requestProduk(Map<String, String> header, Activity activity, ProdukBody produkBody){
        return requestProduk(false, header, activity, produkBody);
    }

    /**
     * A new resource and LiveData are created on every call; the third constructor argument is
     * passed through unchanged.
     */
    public LiveData<ModelProduk> requestProduk(boolean refresh, Map<String, String> header, Activity activity, ProdukBody produkBody) {
        return new NetworkBoundResource<ModelProduk>(ModelProduk.class, this, true) {
            @Override
            protected boolean shouldFetch(ModelProduk data) {
                // With refresh true the request is sent even when data is already present.
                return data == null || refresh;
            }

            @Override
            protected Call<ModelProduk> createCall() {
                // The headers, body and the literal 1 are passed to getProduk as given, and the
                // prefix is read from the activity at call time.
                return RetrofitApiSingleton.getInstance().getApi().getProduk(MainApplication.getUrlPrefix(activity) + "/produk", header, produkBody, 1);
            }

            @Override
            protected void onFetchFailed() {
                // Failure is only logged, so loadingBarcode and done keep their last values until
                // the caller changes them.
                Log.i("NETWORK","onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }
}
