/*
 * Holds bindable selection state (product label, id, name, selected and next flags) and fetches
 * the product-group model. requestProduk builds a new NetworkBoundResource on each call that
 * fetches when no data exists or forceRefresh is true. It sends the caller's headers to the
 * activity's URL prefix plus "/grup-produk". It uses the plain requestProduk API, without the
 * "Postpaid" argument or the extra resource argument used in TambahKolektifViewModel.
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
import com.zalrerio.apk.model.group_produk.ModelGroupProduk;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class TambahPelangganViewModel extends BaseObservableViewModel {

    @Bindable
    String produk;

    @Bindable
    String id;

    @Bindable
    String nama;

    @Bindable
    boolean selected;

    @Bindable
    boolean next;

    public String getProduk() {
        return produk;
    }

    public void setProduk(String produk) {
        this.produk = produk;
        notifyPropertyChanged(132);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        // Passes 50, a different id from the idPelanggan setter in
        // TambahPelangganKolektifViewModel, which passes 51.
        notifyPropertyChanged(50);
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        notifyPropertyChanged(101);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // selected and next are independent flags; neither setter changes the other.
        this.selected = selected;
        notifyPropertyChanged(156);
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
        notifyPropertyChanged(110);
    }

    public LiveData<ModelGroupProduk> requestProduk(Map<String, String> header, Activity activity) {
        // Overload with forceRefresh false, so existing data suppresses the request.
        return requestProduk(false, header, activity);
    }

    public LiveData<ModelGroupProduk> requestProduk(boolean forceRefresh, Map<String, String> header, Activity activity) {
        return new NetworkBoundResource<ModelGroupProduk>(ModelGroupProduk.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable ModelGroupProduk data) {
                // Ada data atau enggak lakukan request ulang bila refresh berbeda
                return data == null || forceRefresh;
            }

            @NonNull
            @Override
            protected Call<ModelGroupProduk> createCall() {
                return RetrofitApiSingleton.getInstance().getApi().requestProduk(MainApplication.getUrlPrefix(activity) + "/grup-produk", header);
            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged; no bindable field changes.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }

        }.getAsLiveData();
    }

}
