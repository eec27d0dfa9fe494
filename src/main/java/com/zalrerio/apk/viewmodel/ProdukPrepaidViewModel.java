/*
 * Backs a paged product list and a form of bindable strings and flags. It also issues a separate
 * provider request. The constructor builds a ProdukPrepaidSourceFactory from the activity,
 * headers, request body and a LogPelangganViewModel, passing this object in as well. It then wraps
 * the factory in a LivePagedListBuilder with pages of 10. The resulting LiveData, read through
 * getProdukPagedList, gets new PagedLists as the factory's data sources load. refresh and
 * setProdukPrepaidBody both act through that one factory. getProvider is a one-off
 * NetworkBoundResource request that is separate from the paging path.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.produk_prepaid.Produk;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.model.provider.ProviderBody;
import com.zalrerio.apk.model.provider.ProviderResponse;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.produk_prepaid.ProdukPrepaidSourceFactory;

import java.util.Map;

import retrofit2.Call;

public class ProdukPrepaidViewModel extends BaseObservableViewModel {


    LiveData<PagedList<Produk>> produkPrepaidPagedList;
    /**
     * Taken from the factory once in the constructor, so it is whatever LiveData the factory
     * exposes for its data source.
     */
    LiveData<PageKeyedDataSource<Integer, Produk>> produkPrepaidDataSource;

    public MutableLiveData<Integer> error = new MutableLiveData<>();

    /**
     * Unlike the bindable fields, loop is a plain int whose setter sends no notification, so bound
     * views are never told when it changes.
     */
    private int loop;

    public String getKodeProduk() {
        return kodeProduk;
    }

    public void setKodeProduk(String kodeProduk) {
        this.kodeProduk = kodeProduk;
        // The getter and setter come before the kodeProduk field they use, which is legal Java
        // because field order does not matter for methods.
        notifyPropertyChanged(70);
    }

    @Bindable
    String kodeProduk;


    @Bindable
    String noHP;

    @Bindable
    String hintTujuan;

    @Bindable
    boolean showLog;

    @Bindable
    String nomorPemilik;

    @Bindable
    boolean ada;

    @Bindable
    String description;

    @Bindable
    String nominal;

    @Bindable
    String harga;

    @Bindable
    String hargaJual;

    @Bindable
    String saldo;

    @Bindable
    String totalHarga;

    @Bindable
    boolean result;

    @Bindable
    boolean produkChoosed;

    @Bindable
    String laba;

    @Bindable
    boolean hasFocus;

    @Bindable
    String namaProduk;

    @Bindable
    boolean nohp;

    @Bindable
    boolean provider;

    @Bindable
    boolean prepaid;

    @Bindable
    boolean close;

    @Bindable
    boolean done;

    @Bindable
    boolean showProduct;

    @Bindable
    boolean fromOutside;

    public String getNoHP() {
        return noHP;
    }

    public void setNoHP(String noHP) {
        this.noHP = noHP;
        notifyPropertyChanged(112);
    }

    public String getHintTujuan() {
        return hintTujuan;
    }

    public void setHintTujuan(String hintTujuan) {
        this.hintTujuan = hintTujuan;
        notifyPropertyChanged(48);
    }

    public boolean isShowLog() {
        return showLog;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
        notifyPropertyChanged(158);
    }

    public String getNomorPemilik() {
        return nomorPemilik;
    }

    public void setNomorPemilik(String nomorPemilik) {
        this.nomorPemilik = nomorPemilik;
        notifyPropertyChanged(119);
    }

    public boolean isAda() {
        return ada;
    }

    public void setAda(boolean ada) {
        this.ada = ada;
        notifyPropertyChanged(1);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(21);
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
        notifyPropertyChanged(116);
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

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        notifyPropertyChanged(150);
    }

    public String getTotalHarga() {
        return totalHarga;
    }

    public void setTotalHarga(String totalHarga) {
        this.totalHarga = totalHarga;
        notifyPropertyChanged(178);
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

    public String getLaba() {
        return laba;
    }

    public void setLaba(String laba) {
        this.laba = laba;
        notifyPropertyChanged(75);
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
        notifyPropertyChanged(42);
    }

    public String getNamaProduk() {
        return namaProduk;
    }

    public void setNamaProduk(String namaProduk) {
        this.namaProduk = namaProduk;
        notifyPropertyChanged(107);
    }

    public boolean isNohp() {
        return nohp;
    }

    public void setNohp(boolean nohp) {
        this.nohp = nohp;
        notifyPropertyChanged(115);
    }

    public boolean isProvider() {
        return provider;
    }

    public void setProvider(boolean provider) {
        this.provider = provider;
        notifyPropertyChanged(135);
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public void setPrepaid(boolean prepaid) {
        this.prepaid = prepaid;
        notifyPropertyChanged(131);
    }

    public int getLoop() {
        return loop;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
        notifyPropertyChanged(16);
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
        notifyPropertyChanged(22);
    }

    public boolean isFromOutside() {
        return fromOutside;
    }

    public void setFromOutside(boolean fromOutside) {
        this.fromOutside = fromOutside;
        notifyPropertyChanged(33);
    }

    /**
     * Shorthand with refresh false, so the provider fetch happens only when there is no model.
     */
    public LiveData<ProviderResponse> getProvider(Map<String, String> headers, Activity activity, ProviderBody body) {
        return getProvider(false, headers, activity, body);
    }

    /**
     * The path is the same "/produk" used for product requests. Only the body type and the API
     * method, getProvider, differ.
     */
    public LiveData<ProviderResponse> getProvider(boolean refresh, Map<String, String> headers, Activity activity, ProviderBody body) {

        // Only the response class and this are passed here. The postpaid and saldo requests pass
        // extra constructor arguments, so this resource runs with whatever defaults the
        // two-argument constructor sets.
        return new NetworkBoundResource<ProviderResponse>(ProviderResponse.class, this) {
            @Override
            protected boolean shouldFetch(ProviderResponse model) {
                return model == null || refresh;
            }

            @Override
            protected Call<ProviderResponse> createCall() {

                return RetrofitApiSingleton.getInstance()
                        .getApi()
                        .getProvider(MainApplication.getUrlPrefix(activity) + "/produk", headers, body);

            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();


    }

    /**
     * Set once in the constructor and never replaced. refresh and setProdukPrepaidBody both act on
     * this same instance.
     */
    ProdukPrepaidSourceFactory produkPrepaidDataSourceFactory;

    public boolean isShowProduct() {
        return showProduct;
    }

    public void setShowProduct(boolean showProduct) {
        this.showProduct = showProduct;
        notifyPropertyChanged(160);
    }

    /**
     * The factory is handed this view model and logPelangganViewModel along with the activity,
     * headers and body. It is created once and kept for the life of this object, so every data
     * source comes from it.
     */
    public ProdukPrepaidViewModel(Activity activity, Map<String, String> headers, ProdukPrepaidBody body, LogPelangganViewModel logPelangganViewModel) {

        // This object is passed to the factory while its own constructor is still running. Field
        // initializers such as error have already run, but produkPrepaidPagedList has not been
        // assigned yet.
        produkPrepaidDataSourceFactory = new ProdukPrepaidSourceFactory(activity, headers, this, body,logPelangganViewModel);

        produkPrepaidDataSource = produkPrepaidDataSourceFactory.getProdukPrepaidLiveData();

        // The initial load and each later page both ask for 10 items. With placeholders enabled,
        // the list can hold null slots for items not yet loaded, provided the data source reports
        // a total count.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();


        // The builder asks the factory for a data source when the LiveData is first observed. It
        // builds a new data source and PagedList each time the current source is invalidated.
        produkPrepaidPagedList = (new LivePagedListBuilder<>(produkPrepaidDataSourceFactory, config)).build();

    }

    /**
     * Returns the same LiveData on every call, so observers added later share the list built in
     * the constructor.
     */
    public LiveData<PagedList<Produk>> getProdukPagedList() {
        return produkPrepaidPagedList;
    }

    public void refresh() {
        // The constructor always assigns the factory, so the null check only matters if the field
        // is cleared elsewhere in the package.
        if (produkPrepaidDataSourceFactory != null)
            produkPrepaidDataSourceFactory.refresh();
    }

    public void setProdukPrepaidBody(ProdukPrepaidBody body) {
        // The body is handed straight to the factory, and this view model keeps no copy of it.
        // Which loads use the new body is decided by the factory.
        produkPrepaidDataSourceFactory.setProdukPrepaidBody(body);
    }


}
