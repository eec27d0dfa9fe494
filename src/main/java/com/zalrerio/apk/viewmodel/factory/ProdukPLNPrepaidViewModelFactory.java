/*
 * Supplies a ViewModelProvider with a ProdukPlnPrepaidViewModel. It receives the activity,
 * headers, prepaid product body, a data-receive listener from ProdukPLNPrepaidDataSource and a
 * LogPelangganViewModel, all kept as fields until creation.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.ui.adapter.produk_pln_prepaid.ProdukPLNPrepaidDataSource;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;
import com.zalrerio.apk.viewmodel.ProdukPlnPrepaidViewModel;

import java.util.Map;

public class ProdukPLNPrepaidViewModelFactory implements ViewModelProvider.Factory {
    private ProdukPrepaidBody produkPrepaidBody;
    private Activity activity;
    private Map<String, String> headers;
    private ProdukPLNPrepaidDataSource.OnDataRecieveListener onDataRecieveListener;
    private LogPelangganViewModel logViewModel;

    public ProdukPLNPrepaidViewModelFactory(Activity activity, Map<String, String> headers, ProdukPrepaidBody produkPrepaidBody, ProdukPLNPrepaidDataSource.OnDataRecieveListener onDataRecieveListener, LogPelangganViewModel logViewModel) {
        this.activity = activity;
        this.headers = headers;
        this.produkPrepaidBody = produkPrepaidBody;
        this.onDataRecieveListener = onDataRecieveListener;
        this.logViewModel = logViewModel;
    }

    /**
     * The listener and the LogPelangganViewModel go in as the same references the caller supplied,
     * so callbacks reach the caller's listener and the log view model is shared. The provider
     * calls this only when no stored instance exists, and the cast holds only for
     * ProdukPlnPrepaidViewModel or a supertype.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ProdukPlnPrepaidViewModel(activity, headers, produkPrepaidBody, onDataRecieveListener, logViewModel);
    }


}
