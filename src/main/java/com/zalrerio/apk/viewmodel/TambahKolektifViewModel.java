/*
 * Holds a bindable edit flag and a name, and fetches a product-group model. requestProduk builds a
 * new NetworkBoundResource on each call that fetches when no data exists or forceRefresh is true.
 * The request goes to the activity's URL prefix plus "/grup-produk", with the caller's headers and
 * a fixed "Postpaid" argument.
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

public class TambahKolektifViewModel extends BaseObservableViewModel {

    @Bindable
    boolean edit;

    @Bindable
    String nama;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
        // Uses id 101, the same id TambahPelangganViewModel's nama setter passes.
        notifyPropertyChanged(101);
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyPropertyChanged(24);
    }

    public LiveData<ModelGroupProduk> requestProduk(Map<String, String> header, Activity activity) {
        // Overload with forceRefresh false, so existing data suppresses the request.
        return requestProduk(false, header, activity);
    }

    public LiveData<ModelGroupProduk> requestProduk(boolean forceRefresh, Map<String, String> header, Activity activity) {
        // Unlike the product-group request in TambahPelangganViewModel, this resource is
        // constructed with an extra argument, 3600000.
        return new NetworkBoundResource<ModelGroupProduk>(ModelGroupProduk.class, this, 3600000) {
            @Override
            protected boolean shouldFetch(@Nullable ModelGroupProduk data) {
                // Ada data atau enggak lakukan request ulang bila refresh berbeda
                return data == null || forceRefresh;
            }

            @NonNull
            @Override
            protected Call<ModelGroupProduk> createCall() {
                // Calls requestProdukKolektif rather than requestProduk, adding "Postpaid" after
                // the headers.
                return RetrofitApiSingleton.getInstance().getApi().requestProdukKolektif(MainApplication.getUrlPrefix(activity) + "/grup-produk", header, "Postpaid");
            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }

        }.getAsLiveData();
    }

}
