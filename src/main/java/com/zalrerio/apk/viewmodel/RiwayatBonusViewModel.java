/*
 * Backs a bonus-history list. It exposes bindable summary fields (empty flag, totals, date range,
 * error text), a request for the bonus summary, and a paged list of Bonus items. The constructor
 * builds a RiwayatBonusDataSourceFactory and hands it this view model. It then wraps that factory
 * in a LivePagedListBuilder with pages of 10 and keeps the factory, so setRiwayatBonusBody and
 * refresh reach the same source the list was built from. getBonusPagedList returns the LiveData
 * built in the constructor.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.riwayat_bonus.Bonus;
import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusBody;
import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusModel;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.riwayat_bonus.RiwayatBonusDataSourceFactory;

import java.util.Map;

import retrofit2.Call;

public class RiwayatBonusViewModel extends BaseObservableViewModel {

    /**
     * The one factory used by the constructor, refresh and setRiwayatBonusBody; the factory is
     * also given this view model.
     */
    RiwayatBonusDataSourceFactory riwayatBonusDataSourceFactory;
    LiveData<PageKeyedDataSource<Integer, Bonus>> riwayatBonusDataSource;
    LiveData<PagedList<Bonus>> riwayatBonusPagedList;

    @Bindable
    boolean empty;

    @Bindable
    String totalTransaksi;

    @Bindable
    String totalBonus;

    @Bindable
    String tanggalMulai;

    @Bindable
    String tanggalAkhir;

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Each setter stores the value, then calls notifyPropertyChanged with a fixed numeric id so
     * bound views re-read the getter. The like-named setters in SemuaTransaksiViewModel pass the
     * same ids (27, 170, 169, 28).
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }

    public String getTotalTransaksi() {
        return totalTransaksi;
    }

    public void setTotalTransaksi(String totalTransaksi) {
        this.totalTransaksi = totalTransaksi;
        notifyPropertyChanged(183);
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(String totalBonus) {
        this.totalBonus = totalBonus;
        notifyPropertyChanged(175);
    }

    public String getTanggalMulai() {
        return tanggalMulai;
    }

    public void setTanggalMulai(String tanggalMulai) {
        this.tanggalMulai = tanggalMulai;
        notifyPropertyChanged(170);
    }

    public String getTanggalAkhir() {
        return tanggalAkhir;
    }

    public void setTanggalAkhir(String tanggalAkhir) {
        this.tanggalAkhir = tanggalAkhir;
        notifyPropertyChanged(169);
    }

    @Bindable
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }

    /**
     * Overload with forceRefresh false, so the request is skipped when the resource already
     * supplies data.
     */
    public LiveData<RiwayatBonusModel> getRiwayatBonus(Map<String, String> header, Activity activity) {
        return getRiwayatBonus(false, header, activity);
    }

    /**
     * Builds a new NetworkBoundResource on every call, so each call yields its own LiveData.
     * shouldFetch fetches when data is null or forceRefresh is true. For example, forceRefresh
     * false with existing data makes no request, while true with existing data still fetches.
     */
    public LiveData<RiwayatBonusModel> getRiwayatBonus(boolean forceRefresh, Map<String, String> header, Activity activity) {
        return new NetworkBoundResource<RiwayatBonusModel>(RiwayatBonusModel.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable RiwayatBonusModel data) {
                // Ada data atau enggak lakukan request ulang bila refresh berbeda
                return data == null || forceRefresh;
            }

            @NonNull
            @Override
            protected Call<RiwayatBonusModel> createCall() {
                // The URL is the activity's prefix from MainApplication plus "/bonus", sent with
                // the caller's header map.
                return RetrofitApiSingleton.getInstance().getApi().getRiwayatBonus(MainApplication.getUrlPrefix(activity) + "/bonus", header);
            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged; errorMessage and the other fields are not touched
                // here.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }

        }.getAsLiveData();
    }

    public LiveData<PagedList<Bonus>> getBonusPagedList() {
        return riwayatBonusPagedList;
    }

    // Bila refresh dipanggil maka pagination list akan dimuat ulang
    public void refresh() {
        // When the factory is null this does nothing instead of throwing.
        if (riwayatBonusDataSourceFactory != null) riwayatBonusDataSourceFactory.refresh();
    }

    public void setRiwayatBonusBody(RiwayatBonusBody riwayatBonusBody) {
        // Unlike refresh there is no null check, so this relies on the constructor having created
        // the factory.
        riwayatBonusDataSourceFactory.setBody(riwayatBonusBody);
    }

    /**
     * Order matters: the factory must exist before its LiveData is read and before
     * LivePagedListBuilder wraps it.
     */
    public RiwayatBonusViewModel(Activity activity, Map<String, String> header, RiwayatBonusBody riwayatBonusBody, MemberViewModel memberViewModel) {

        riwayatBonusDataSourceFactory = new RiwayatBonusDataSourceFactory(activity, header, this, riwayatBonusBody, memberViewModel);
        riwayatBonusDataSource = riwayatBonusDataSourceFactory.getBonusLiveData();

        // Untuk komfigurasi paged list
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10) // maksimal berapa hasil per request
                .setPageSize(10) // jumlah ukuran data yang diambil
                .build();

        // Placeholders are on, and the initial hint and page size are both 10, so the first load
        // asks for 10 items rather than the paging default of three pages.
        riwayatBonusPagedList = new LivePagedListBuilder<>(riwayatBonusDataSourceFactory, config).build();

    }
}
