/*
 * Supplies a ViewModelProvider with a ProdukPrepaidViewModel built from the activity, headers,
 * prepaid product body and a LogPelangganViewModel held by this factory.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;
import com.zalrerio.apk.viewmodel.ProdukPrepaidViewModel;

import java.util.Map;

public class ProdukPrepaidViewModelFactory implements ViewModelProvider.Factory {
    private ProdukPrepaidBody produkPrepaidBody;
    private Activity activity;
    private Map<String, String> headers;
    private LogPelangganViewModel logViewModel;

    public ProdukPrepaidViewModelFactory(Activity activity, Map<String, String> headers, ProdukPrepaidBody produkPrepaidBody, LogPelangganViewModel logViewModel) {
        this.activity = activity;
        this.headers = headers;
        this.produkPrepaidBody = produkPrepaidBody;
        this.logViewModel = logViewModel;
    }

    /**
     * The LogPelangganViewModel is handed over by reference, so the new view model shares it with
     * the caller. Any requested class gets a ProdukPrepaidViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ProdukPrepaidViewModel(activity, headers, produkPrepaidBody, logViewModel);
    }


}
