/*
 * Backs a product screen with bindable customer, price, balance and status fields, a paged product
 * list, and a one-shot product request. The constructor hands this view model, the request body, a
 * listener and a LogPelangganViewModel to ProdukPLNPrepaidSourceFactory, then builds the paged
 * list from it. requestProduk fetches a ModelProduk through NetworkBoundResource on its own,
 * separate from the paging. refresh and setProdukPrepaidBody both act on the factory, so the
 * request body can change while the same paged list stays bound.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.produk.ModelProduk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.model.produk_prepaid.Produk;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.produk_pln_prepaid.ProdukPLNPrepaidDataSource;
import com.zalrerio.apk.ui.adapter.produk_pln_prepaid.ProdukPLNPrepaidSourceFactory;

import java.util.Map;

import retrofit2.Call;

public class ProdukPlnPrepaidViewModel extends BaseObservableViewModel {

    @Bindable
    String idPelanggan;

    @Bindable
    String description;

    @Bindable
    String harga;

    @Bindable
    String hargaModal;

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
    boolean ada;

    @Bindable
    String saldo;

    @Bindable
    boolean showAmbilPelanggan;

    /**
     * retry starts at 0 and has no binding id, so setRetry changes it without notifying any view.
     */
    private int retry = 0;

    @Bindable
    boolean fromOutside;

    @Bindable
    boolean loadingBarcode;

    @Bindable
    boolean done;

    @Bindable
    boolean produkShowed;

    @Bindable
    String totalTagihan;

    /**
     * The factory and both LiveData fields are set only in the constructor, and the constructor is
     * the only one this class has.
     */
    ProdukPLNPrepaidSourceFactory produkPrepaidDataSourceFactory;
    LiveData<PageKeyedDataSource<Integer, Produk>> produkPrepaidDataSource;
    LiveData<PagedList<Produk>> produkPrepaidPagedList;

    public ProdukPlnPrepaidViewModel(Activity activity, Map<String, String> headers, ProdukPrepaidBody body, ProdukPLNPrepaidDataSource.OnDataRecieveListener onDataRecieveListener, LogPelangganViewModel logPelangganViewModel) {
        // The factory receives this view model and the LogPelangganViewModel alongside the body
        // and listener, so both view models are reachable from the data source it builds.
        produkPrepaidDataSourceFactory = new ProdukPLNPrepaidSourceFactory(activity, headers, this, body, onDataRecieveListener, logPelangganViewModel);
        produkPrepaidDataSource = produkPrepaidDataSourceFactory.getProdukPrepaidLiveData();
        // Placeholders are enabled, and both the initial load size hint and the page size are 10
        // items.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(true).setInitialLoadSizeHint(10).setPageSize(10).build();
        // The paged list asks the factory for each new data source, so the list follows whatever
        // source the factory currently builds.
        produkPrepaidPagedList = new LivePagedListBuilder<>(produkPrepaidDataSourceFactory, pagedListConfig).build();
    }

    public String getIdPelanggan() {
        return idPelanggan;
    }

    public void setIdPelanggan(String idPelanggan) {
        this.idPelanggan = idPelanggan;
        notifyPropertyChanged(51);
    }

    public String getTotalTagihan() {
        return totalTagihan;
    }

    /**
     * Prices, balance and totals are all Strings, so whatever text is passed in is shown as is; no
     * arithmetic, such as deriving laba from the two prices, is done here.
     */
    public void setTotalTagihan(String totalTagihan) {
        this.totalTagihan = totalTagihan;
        notifyPropertyChanged(182);
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
        notifyPropertyChanged(150);
    }

    public String getHargaModal() {
        return hargaModal;
    }

    public void setHargaModal(String hargaModal) {
        this.hargaModal = hargaModal;
        notifyPropertyChanged(40);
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

    public void setLaba(String laba) {
        this.laba = laba;
        notifyPropertyChanged(75);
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(21);
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
        notifyPropertyChanged(38);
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

    public boolean isShowAmbilPelanggan() {
        return showAmbilPelanggan;
    }

    public void setShowAmbilPelanggan(boolean showAmbilPelanggan) {
        this.showAmbilPelanggan = showAmbilPelanggan;
        notifyPropertyChanged(157);
    }

    public int getRetry() {
        return retry;
    }

    public boolean isFromOutside() {
        return fromOutside;
    }

    public void setFromOutside(boolean fromOutside) {
        this.fromOutside = fromOutside;
        notifyPropertyChanged(33);
    }

    /**
     * Unlike the bindable setters, this one calls no notifyPropertyChanged.
     */
    public void setRetry(int retry) {
        this.retry = retry;
    }

    public boolean isLoadingBarcode() {
        return loadingBarcode;
    }

    public void setLoadingBarcode(boolean loadingBarcode) {
        this.loadingBarcode = loadingBarcode;
        notifyPropertyChanged(80);
    }

    public boolean isProdukShowed() {
        return produkShowed;
    }

    public void setProdukShowed(boolean produkShowed) {
        this.produkShowed = produkShowed;
        notifyPropertyChanged(134);
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
        notifyPropertyChanged(22);
    }

    /**
     * Passes refresh as false, so a fetch happens only when shouldFetch is handed null data.
     */
    public LiveData<ModelProduk> requestProduk(Map<String, String> header, Activity activity, ProdukBody produkBody){
        return requestProduk(false, header, activity, produkBody);
    }

    /**
     * Every call builds its own NetworkBoundResource and LiveData, so two calls with the same body
     * send two independent requests.
     */
    public LiveData<ModelProduk> requestProduk(boolean refresh, Map<String, String> header, Activity activity, ProdukBody produkBody) {
        return new NetworkBoundResource<ModelProduk>(ModelProduk.class, this, true) {
            @Override
            protected boolean shouldFetch(ModelProduk data) {
                // refresh true forces the request even when data already exists.
                return data == null || refresh;
            }

            @Override
            protected Call<ModelProduk> createCall() {
                // The prefix is read from the activity when the call is created; the body and the
                // trailing literal 1 are passed to getProduk unchanged.
                return RetrofitApiSingleton.getInstance().getApi().getProduk(MainApplication.getUrlPrefix(activity) + "/produk", header, produkBody, 1);
            }

            @Override
            protected void onFetchFailed() {
                // Failure is only logged, leaving flags such as done and loadingBarcode at their
                // last values.
                Log.i("NETWORK","onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }

    public LiveData<PagedList<Produk>> getProdukPagedList() {
        return produkPrepaidPagedList;
    }

    /**
     * The null check guards the call, although the constructor always sets the factory here.
     */
    public void refresh() {
        if (produkPrepaidDataSourceFactory != null) produkPrepaidDataSourceFactory.refresh();
    }

    /**
     * Replaces the body on the factory without rebuilding the paged list; whether pages already
     * loaded are fetched again depends on the factory and refresh.
     */
    public void setProdukPrepaidBody(ProdukPrepaidBody body){
        produkPrepaidDataSourceFactory.setProdukPrepaidBody(body);
    }
}
