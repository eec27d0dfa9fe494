/*
 * Wraps a ProdukDataSourceFactory in a LivePagedListBuilder and exposes the result as LiveData of
 * paged products. It loads 10 items per page with placeholders enabled. Construction wires the
 * factory, and refresh and setBody then act on that same factory.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.model.produk.Produk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.ui.adapter.produk.ProdukDataSourceFactory;

import java.util.Map;

public class ProdukViewModel extends BaseObservableViewModel {

    LiveData<PagedList<Produk>> produkPagedList;
    LiveData<PageKeyedDataSource<Integer, Produk>> produkDataSource;


    public LiveData<PagedList<Produk>> getProdukPagedList() {
        return produkPagedList;
    }

    public void refresh() {
        if (produkDataSourceFactory != null)
            produkDataSourceFactory.refresh();
    }

    ProdukDataSourceFactory produkDataSourceFactory;

    /**
     * This object is handed to the factory before the constructor ends, while produkPagedList is
     * still null.
     */
    public ProdukViewModel(Activity activity, Map<String, String> headers, ProdukBody body) {

        produkDataSourceFactory = new ProdukDataSourceFactory(activity, headers, this, body);

        produkDataSource = produkDataSourceFactory.getProdukLiveData();

        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();


        // Data sources come from the factory on first observation and again after each
        // invalidation, and each new source produces a new PagedList.
        produkPagedList = (new LivePagedListBuilder<>(produkDataSourceFactory, config)).build();

    }

    /**
     * There is no null guard here, unlike refresh. The body change reaches the factory only, and
     * this class holds no copy of it.
     */
    public void setBody(ProdukBody body) {
        produkDataSourceFactory.setBody(body);
    }


}
