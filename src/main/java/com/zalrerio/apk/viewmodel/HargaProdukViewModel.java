/*
 * Backs a paged product-price list and a provider lookup. The constructor builds a
 * HargaProdukSourceFactory from the activity, this view model and the request body. It wraps that
 * factory in a LivePagedListBuilder, and getProdukPagedList exposes the resulting LiveData.
 * refresh and setHargaProdukBody forward to that same factory instead of building a new list. Each
 * getProvider call creates a new NetworkBoundResource and returns its LiveData.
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
import com.zalrerio.apk.model.harga_produk.HargaProdukBody;
import com.zalrerio.apk.model.harga_produk.Produk;
import com.zalrerio.apk.model.provider.ProviderResponse;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.harga_produk.HargaProdukSourceFactory;

import java.util.Map;

import retrofit2.Call;

public class HargaProdukViewModel extends BaseObservableViewModel {
    @Bindable
    String produk;
    private int loop = 0;
    HargaProdukSourceFactory hargaProdukDataSourceFactory;

    LiveData<PageKeyedDataSource<Integer, Produk>> hargaProdukDataSource;
    LiveData<PagedList<Produk>> hargaProdukPagedList;

    public HargaProdukViewModel(Activity activity, HargaProdukBody hargaProdukBody) {
        hargaProdukDataSourceFactory = new HargaProdukSourceFactory(activity, this, hargaProdukBody);
        hargaProdukDataSource = hargaProdukDataSourceFactory.getProdukLiveData();

        // Placeholders are on, and the first load and every later page each ask for 10 items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();

        // Built once in the constructor; later body changes reach the list only through the
        // factory, never by rebuilding this LiveData.
        hargaProdukPagedList = (new LivePagedListBuilder<>(hargaProdukDataSourceFactory, config)).build();
    }

    public String getProduk() {
        return produk;
    }

    public void setProduk(String produk) {
        this.produk = produk;
        // Stores the value and then notifies with a fixed id; setLoop below stores without any
        // notification.
        notifyPropertyChanged(132);
    }

    public int getLoop() {
        return loop;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public LiveData<ProviderResponse> getProvider(Map<String, String> headers, Activity activity) {
        return getProvider(false, headers, activity);
    }

    /**
     * Fetches only when the passed data is null or forceUpdate is true; the overload above always
     * passes false.
     */
    public LiveData<ProviderResponse> getProvider(boolean forceUpdate, Map<String, String> headers, Activity activity) {
        return new NetworkBoundResource<ProviderResponse>(ProviderResponse.class, this) {
            @Override
            protected boolean shouldFetch(ProviderResponse data) {
                return data == null || forceUpdate;
            }

            @Override
            protected Call<ProviderResponse> createCall() {
                // The URL is the activity-specific prefix from MainApplication followed by
                // /provider, sent with the caller's headers.
                return RetrofitApiSingleton.getInstance().getApi().getProvider(MainApplication.getUrlPrefix(activity) + "/provider", headers);
            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged here; nothing else happens in this method.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }

    public LiveData<PagedList<Produk>> getProdukPagedList() {
        return hargaProdukPagedList;
    }

    public void refresh() {
        if (hargaProdukDataSourceFactory != null) hargaProdukDataSourceFactory.refresh();
    }

    public void setHargaProdukBody(HargaProdukBody hargaProdukBody) {
        hargaProdukDataSourceFactory.setHargaProdukBody(hargaProdukBody);
    }
}
