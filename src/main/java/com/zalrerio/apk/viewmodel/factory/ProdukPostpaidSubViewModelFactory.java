/*
 * Supplies a ViewModelProvider with a PopupSubProdukViewModel. It is built from the activity,
 * headers, a ProdukPrepaidBody request and a ProdukPostpaidSubDataSource data-receive listener.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.ui.adapter.produk_postpaid_sub.ProdukPostpaidSubDataSource;
import com.zalrerio.apk.viewmodel.PopupSubProdukViewModel;

import java.util.Map;

public class ProdukPostpaidSubViewModelFactory implements ViewModelProvider.Factory {
    private ProdukPrepaidBody produkPrepaidBody;
    private Activity activity;
    private Map<String, String> headers;
    private ProdukPostpaidSubDataSource.OnDataRecieveListener onDataRecieveListener;

    public ProdukPostpaidSubViewModelFactory(Activity activity, Map<String, String> headers, ProdukPrepaidBody produkPrepaidBody, ProdukPostpaidSubDataSource.OnDataRecieveListener onDataRecieveListener) {
        this.activity = activity;
        this.headers = headers;
        this.produkPrepaidBody = produkPrepaidBody;
        this.onDataRecieveListener = onDataRecieveListener;
    }

    /**
     * The caller's listener reference is passed on unchanged, so data callbacks go back to it.
     * Whatever class is requested, a PopupSubProdukViewModel is returned, and the unchecked cast
     * holds only when that matches.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PopupSubProdukViewModel(activity, headers, produkPrepaidBody, onDataRecieveListener);
    }


}
