/*
 * Binds one provider row in ProviderAdapter, with name, description, product name and two flags,
 * and fetches that provider's prepaid products. The row's view holder is given at construction and
 * kept, so the fetch can act on the row's layout. getProduk wraps a Retrofit call in a
 * NetworkBoundResource and returns its LiveData. If the fetch fails, the holder's expandable
 * layout is collapsed.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidResponse;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.ProviderAdapter;

import java.util.Map;

import retrofit2.Call;

public class ProviderViewModel extends BaseObservableViewModel {

    @Bindable
    String namaProvider;

    @Bindable
    String description;

    @Bindable
    String namaProduk;

    @Bindable
    boolean produkChoosed;

    /**
     * The setter notifies with id 77 like the other bound properties. Who sets last is decided
     * outside this class.
     */
    @Bindable
    boolean last;

    /**
     * Kept for onFetchFailed, which reaches the row's binding through it. The holder must
     * therefore still be bound to this row when a fetch fails.
     */
    private ProviderAdapter.ProviderViewHolder holder;

    public ProviderViewModel(ProviderAdapter.ProviderViewHolder holder) {

        this.holder = holder;
    }

    public String getNamaProvider() {
        return namaProvider;
    }

    public void setNamaProvider(String namaProvider) {
        this.namaProvider = namaProvider;
        notifyPropertyChanged(108);
    }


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

    public boolean isProdukChoosed() {
        return produkChoosed;
    }

    public void setProdukChoosed(boolean produkChoosed) {
        this.produkChoosed = produkChoosed;
        notifyPropertyChanged(133);
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
        notifyPropertyChanged(77);
    }

    /**
     * Shorthand with refresh false, so a fetch happens only when shouldFetch gets no model.
     */
    public LiveData<ProdukPrepaidResponse> getProduk(Map<String, String> headers, Activity activity, ProdukPrepaidBody body) {
        return getProduk(false, headers, activity, body);
    }

    /**
     * With refresh true, shouldFetch returns true even when a model exists, so the products are
     * requested again.
     */
    public LiveData<ProdukPrepaidResponse> getProduk(boolean refresh, Map<String, String> headers, Activity activity, ProdukPrepaidBody body) {

        // Only the response class and this go to the constructor. Each call builds a new resource
        // and a new LiveData.
        return new NetworkBoundResource<ProdukPrepaidResponse>(ProdukPrepaidResponse.class, this) {
            @Override
            protected boolean shouldFetch(ProdukPrepaidResponse model) {
                return model == null || refresh;
            }

            @Override
            protected Call<ProdukPrepaidResponse> createCall() {
                return RetrofitApiSingleton.getInstance()
                        .getApi()
                        .getProdukPrepaid(MainApplication.getUrlPrefix(activity) + "/produk", headers, body);

            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
                // Collapsing with true closes the expanded row, so the user is not left with an
                // open panel that has no products. The holder here is the one captured at
                // construction.
                holder.getBinding().expandableLayout.collapse(true);

            }
        }.getAsLiveData();


    }

}
