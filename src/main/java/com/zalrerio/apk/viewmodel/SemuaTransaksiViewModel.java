/*
 * The constructor builds a SemuaTransaksiDataSourceFactory, hands it this view model, wraps it in
 * a LivePagedListBuilder with pages of 10 and keeps both. As a result, setSemuaTransaksiBody and
 * refresh act on the same source the paged list reads from. Alongside the list are bindable
 * date-range, search, error and per-status fields (pending, sukses, gagal, each with a total and
 * an Rp flag). requestMenu is separate from the paging path: each call builds a fresh
 * NetworkBoundResource against the "/menu" endpoint. Views update only through the setters,
 * because writing a field directly sends no notification.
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
import com.zalrerio.apk.model.menu.MenuModel;
import com.zalrerio.apk.model.semua_transaksi.SemuaTransaksiBody;
import com.zalrerio.apk.model.semua_transaksi.Transaksi;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.semua_transaksi.SemuaTransaksiDataSourceFactory;

import java.util.Map;

import retrofit2.Call;

/**
 * Holds the transaction list screen state.
 */
public class SemuaTransaksiViewModel extends BaseObservableViewModel {

    /**
     * The single factory shared by the paged list, refresh and setSemuaTransaksiBody. Assigning a
     * different factory later would leave the already built list reading from the old one.
     */
    SemuaTransaksiDataSourceFactory transaksiDataSourceFactory;
    LiveData<PageKeyedDataSource<Integer, Transaksi>> transaksiDataSource;
    LiveData<PagedList<Transaksi>> transaksiPagedList;

    @Bindable
    String tanggalMulai;

    @Bindable
    String tanggalAkhir;

    @Bindable
    boolean empty;

    @Bindable
    String pending;

    @Bindable
    String totalPending;

    @Bindable
    String sukses;

    @Bindable
    String totalSukses;

    @Bindable
    String gagal;

    @Bindable
    String totalGagal;

    @Bindable
    String query;

    @Bindable
    String errorMessage;

    @Bindable
    boolean search;

    @Bindable
    boolean suksesRp;

    @Bindable
    boolean pendingRp;

    @Bindable
    boolean gagalRp;

    public String getTanggalMulai() {
        return tanggalMulai;
    }

    /**
     * tanggalMulai, tanggalAkhir, empty and errorMessage use the same ids (170, 169, 27, 28) as
     * the matching setters in RiwayatBonusViewModel.
     */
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

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        // Each status has a value setter and a total setter with separate ids. For example,
        // pending notifies 124 and totalPending notifies 179, so updating one does not refresh
        // views bound to the other.
        this.pending = pending;
        notifyPropertyChanged(124);
    }

    public String getTotalPending() {
        return totalPending;
    }

    public void setTotalPending(String totalPending) {
        this.totalPending = totalPending;
        notifyPropertyChanged(179);
    }

    public String getSukses() {
        return sukses;
    }

    public void setSukses(String sukses) {
        this.sukses = sukses;
        notifyPropertyChanged(166);
    }

    public String getTotalSukses() {
        return totalSukses;
    }

    public void setTotalSukses(String totalSukses) {
        this.totalSukses = totalSukses;
        notifyPropertyChanged(181);
    }

    public String getGagal() {
        return gagal;
    }

    public void setGagal(String gagal) {
        this.gagal = gagal;
        notifyPropertyChanged(34);
    }

    public String getTotalGagal() {
        return totalGagal;
    }

    public void setTotalGagal(String totalGagal) {
        this.totalGagal = totalGagal;
        notifyPropertyChanged(177);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        // Passes 138, the same id TambahPelangganKolektifViewModel uses for its query. The search
        // setter likewise shares 154 with that class.
        this.query = query;
        notifyPropertyChanged(138);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
        notifyPropertyChanged(154);
    }

    public boolean isSuksesRp() {
        return suksesRp;
    }

    public void setSuksesRp(boolean suksesRp) {
        // The three Rp flags are set one by one; no setter here derives one flag from another or
        // from the status values.
        this.suksesRp = suksesRp;
        notifyPropertyChanged(167);
    }

    public boolean isPendingRp() {
        return pendingRp;
    }

    public void setPendingRp(boolean pendingRp) {
        this.pendingRp = pendingRp;
        notifyPropertyChanged(125);
    }

    public boolean isGagalRp() {
        return gagalRp;
    }

    public void setGagalRp(boolean gagalRp) {
        this.gagalRp = gagalRp;
        notifyPropertyChanged(35);
    }

    /**
     * Overload with forceRefresh false, so existing MenuModel data from the resource suppresses
     * the request.
     */
    public LiveData<MenuModel> requestMenu(Map<String, String> header, Activity activity) {
        return requestMenu(false, header, activity);
    }

    /**
     * Returns a new LiveData on each call. shouldFetch requests when data is null or forceRefresh
     * is true; for example, true with cached data still fetches.
     */
    public LiveData<MenuModel> requestMenu(boolean forceRefresh, Map<String, String> header, Activity activity) {
        return new NetworkBoundResource<MenuModel>(MenuModel.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable MenuModel data) {
                // Ada data atau enggak lakukan request ulang bila refresh berbeda
                return data == null || forceRefresh;
            }

            @NonNull
            @Override
            protected Call<MenuModel> createCall() {
                // The endpoint is the activity's URL prefix plus "/menu", sent with the caller's
                // headers.
                return RetrofitApiSingleton.getInstance().getApi().requestMenu(MainApplication.getUrlPrefix(activity) + "/menu", header);
            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged; errorMessage is not set here.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }

        }.getAsLiveData();
    }

    public LiveData<PagedList<Transaksi>> getTransaksiPagedList() {
        return transaksiPagedList;
    }

    // Bila refresh dipanggil maka pagination list akan dimuat ulang
    public void refresh() {
        // When the factory is null this does nothing instead of throwing.
        if (transaksiDataSourceFactory != null) transaksiDataSourceFactory.refresh();
    }

    public void setSemuaTransaksiBody(SemuaTransaksiBody semuaTransaksiBody) {
        // No null check, unlike refresh; this relies on the constructor having created the
        // factory.
        transaksiDataSourceFactory.setSemuaTransaksiBody(semuaTransaksiBody);
    }

    /**
     * The header map and the first body go only into the factory; this class keeps no copy, so
     * later body changes go through setSemuaTransaksiBody.
     */
    public SemuaTransaksiViewModel(Activity activity, Map<String, String> header, SemuaTransaksiBody semuaTransaksiBody
    ) {

        transaksiDataSourceFactory = new SemuaTransaksiDataSourceFactory(activity, header, this, semuaTransaksiBody);
        transaksiDataSource = transaksiDataSourceFactory.getTransaksiLiveData();

        // Untuk komfigurasi paged list
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10) // maksimal berapa hasil per request
                .setPageSize(10) // jumlah ukuran data yang diambil
                .build();

        // Same paging setup as the bonus list: placeholders on, initial hint and page size 10, so
        // the first load asks for 10 items rather than the default of three pages.
        transaksiPagedList = new LivePagedListBuilder<>(transaksiDataSourceFactory, config).build();

    }
}
