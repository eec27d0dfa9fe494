/*
 * Holds the home screen's bindable state and starts two network loads, one for the menu and one
 * for the balance. Each setter stores its field and then raises a change notification with a fixed
 * integer id, so bound views re-read the matching getter. requestMenu and requestSaldo each wrap a
 * Retrofit call in an anonymous NetworkBoundResource whose URL is built from the activity's
 * prefix, and return that resource's LiveData for the caller to observe. A failed menu load also
 * turns on the empty flag, while a failed balance load only writes a log line.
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
import com.zalrerio.apk.model.menu.MenuModel;
import com.zalrerio.apk.model.request_saldo.RequestSaldoModel;
import com.zalrerio.apk.network.NetworkBoundResource;

import java.util.Map;

import retrofit2.Call;

public class BerandaViewModel extends BaseObservableViewModel {
    /**
     * Display strings for the home screen. Each one is null until its setter is first called.
     */
    @Bindable String
            saldo,
            komisi,
            poin,
            menu1,
            menu2,
            namaKonter,
            kodeReseller;
    /**
     * View flags. Java booleans start false, so every flag is off until a setter turns it on.
     */
    @Bindable boolean
            loadingSaldo,
            loadingMenu,
            showPoin,
            minus,
            empty;

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        // The field is assigned before the notification so that a listener reading getSaldo during
        // the callback sees the new value. Every setter in this class keeps that order.
        notifyPropertyChanged(150);
    }

    public String getKomisi() {
        return komisi;
    }

    public void setKomisi(String komisi) {
        this.komisi = komisi;
        notifyPropertyChanged(74);
    }

    public String getPoin() {
        return poin;
    }

    public void setPoin(String poin) {
        this.poin = poin;
        notifyPropertyChanged(129);
    }

    public boolean getShowPoin() {
        return showPoin;
    }

    public void setShowPoin(boolean showPoin) {
        this.showPoin = showPoin;
        notifyPropertyChanged(159);
    }

    public String getMenu1() {
        return menu1;
    }

    public void setMenu1(String menu1) {
        this.menu1 = menu1;
        notifyPropertyChanged(94);
    }

    public String getMenu2() {
        return menu2;
    }

    public void setMenu2(String menu2) {
        this.menu2 = menu2;
        notifyPropertyChanged(95);
    }


    public boolean isLoadingSaldo() {
        return loadingSaldo;
    }

    public void setLoadingSaldo(boolean loadingSaldo) {
        this.loadingSaldo = loadingSaldo;
        notifyPropertyChanged(84);
    }

    public boolean isLoadingMenu() {
        return loadingMenu;
    }

    public void setLoadingMenu(boolean loadingMenu) {
        this.loadingMenu = loadingMenu;
        notifyPropertyChanged(83);
    }

    public String getNamaKonter() {
        return namaKonter;
    }

    public void setNamaKonter(String namaKonter) {
        this.namaKonter = namaKonter;
        notifyPropertyChanged(104);
    }

    public String getKodeReseller() {
        return kodeReseller;
    }

    public void setKodeReseller(String kodeReseller) {
        this.kodeReseller = kodeReseller;
        notifyPropertyChanged(72);
    }

    public boolean isMinus() {
        return minus;
    }

    public void setMinus(boolean minus) {
        this.minus = minus;
        notifyPropertyChanged(99);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }

    /**
     * This overload passes refresh as false, so a fetch happens only when shouldFetch receives
     * null data.
     */
    public LiveData<MenuModel> requestMenu(Map<String, String> headers, Activity activity){
        return requestMenu(false, headers, activity);
    }

    /**
     * Each call builds a new resource object, and the anonymous subclass captures refresh, headers
     * and activity for its hooks.
     */
    public LiveData<MenuModel> requestMenu(boolean refresh, Map<String, String> headers, Activity activity){
        return new NetworkBoundResource<MenuModel>(MenuModel.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable MenuModel data) {
                // The resource fetches when there is no data yet, or always when refresh is true.
                // For example, refresh=false with non-null data returns false and the network call
                // is skipped.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<MenuModel> createCall() {
                // The prefix is read from the activity each time a call is built, so a changed
                // prefix is used by the next request. The endpoint path is then appended, as in
                // prefix + "/menu".
                String url = MainApplication.getUrlPrefix(activity);
                return RetrofitApiSingleton.getInstance().getApi().requestMenu(url + "/menu", headers);
            }

            @Override
            protected void onFetchFailed() {
                // This goes through the outer instance's setter, so bound views are notified that
                // the screen is empty.
                BerandaViewModel.this.setEmpty(true);
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }

    public LiveData<RequestSaldoModel> requestSaldo(Map<String, String> headers, Activity activity){
        return requestSaldo(false, headers, activity);
    }

    public LiveData<RequestSaldoModel> requestSaldo(boolean refresh, Map<String, String> headers, Activity activity){
        return new NetworkBoundResource<RequestSaldoModel>(RequestSaldoModel.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable RequestSaldoModel data) {
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<RequestSaldoModel> createCall() {
                String url = MainApplication.getUrlPrefix(activity);
                return RetrofitApiSingleton.getInstance().getApi().requestSaldo(url + "/saldo", headers);
            }

            @Override
            protected void onFetchFailed() {
                // A balance failure leaves empty unchanged and only writes an info log, unlike a
                // menu failure.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }
}
