/*
 * Holds bindable state for choosing a collective name, product, optional sub-product and customer
 * id, plus search, error, barcode-loading and done flags. It also fetches products for a given
 * ProdukBody. requestProduk creates a new NetworkBoundResource on each call that fetches when no
 * data exists or forceRefresh is true. It posts the body to "/produk" with a fixed argument of 1.
 * Each setter stores its value and then notifies bound views with a fixed id, so writing a field
 * directly updates no view.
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
import com.zalrerio.apk.model.produk.ModelProduk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class TambahPelangganKolektifViewModel extends BaseObservableViewModel {

    @Bindable
    String namaKolektif;

    @Bindable
    String namaProduk;

    @Bindable
    String namaSubProduk;

    @Bindable
    String idPelanggan;

    @Bindable
    String query;

    /**
     * haveSub and subChoosed are not linked in this class; each changes only through its own
     * setter.
     */
    @Bindable
    boolean haveSub;

    @Bindable
    String errorMessage;

    @Bindable
    boolean subChoosed;

    @Bindable
    boolean search;

    @Bindable
    boolean loadingFromBarCode;

    @Bindable
    boolean done;

    public String getNamaKolektif() {
        return namaKolektif;
    }

    public void setNamaKolektif(String namaKolektif) {
        this.namaKolektif = namaKolektif;
        notifyPropertyChanged(103);
    }

    public String getNamaProduk() {
        return namaProduk;
    }

    public void setNamaProduk(String namaProduk) {
        this.namaProduk = namaProduk;
        notifyPropertyChanged(107);
    }

    public String getNamaSubProduk() {
        return namaSubProduk;
    }

    public void setNamaSubProduk(String namaSubProduk) {
        this.namaSubProduk = namaSubProduk;
        notifyPropertyChanged(109);
    }

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public void setIdPelanggan(String idPelanggan) {
        // Passes 51, while TambahPelangganViewModel's id setter passes 50, so the two customer-id
        // fields are separate binding properties.
        this.idPelanggan = idPelanggan;
        notifyPropertyChanged(51);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        // Shares id 138 with the query setter in SemuaTransaksiViewModel; errorMessage and search
        // likewise reuse 28 and 154.
        this.query = query;
        notifyPropertyChanged(138);
    }

    public boolean isHaveSub() {
        return haveSub;
    }

    public void setHaveSub(boolean haveSub) {
        this.haveSub = haveSub;
        notifyPropertyChanged(46);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }

    public boolean isSubChoosed() {
        return subChoosed;
    }

    public void setSubChoosed(boolean subChoosed) {
        this.subChoosed = subChoosed;
        notifyPropertyChanged(164);
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
        notifyPropertyChanged(154);
    }

    public boolean isLoadingFromBarCode() {
        return loadingFromBarCode;
    }

    public void setLoadingFromBarCode(boolean loadingFromBarCode) {
        this.loadingFromBarCode = loadingFromBarCode;
        notifyPropertyChanged(81);
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
        notifyPropertyChanged(22);
    }

    /**
     * Overload with forceRefresh false; the body is passed through unchanged.
     */
    public LiveData<ModelProduk> requestProduk(Map<String, String> header, Activity activity, ProdukBody produkBody) {
        return requestProduk(false, header, activity, produkBody);
    }

    /**
     * The anonymous resource captures produkBody by reference and reads it only inside createCall.
     */
    public LiveData<ModelProduk> requestProduk(boolean forceRefresh, Map<String, String> header, Activity activity, ProdukBody produkBody) {
        return new NetworkBoundResource<ModelProduk>(ModelProduk.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable ModelProduk data) {
                // Ada data atau enggak lakukan request ulang bila refresh berbeda
                return data == null || forceRefresh;
            }

            @NonNull
            @Override
            protected Call<ModelProduk> createCall() {
                // Sends the headers, the body and a fixed 1 to the activity's URL prefix plus
                // "/produk".
                return RetrofitApiSingleton.getInstance().getApi().getProduk(MainApplication.getUrlPrefix(activity) + "/produk", header, produkBody, 1);
            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged; errorMessage is not updated here.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }

        }.getAsLiveData();
    }
}
