/*
 * Supplies a ViewModelProvider with a SemuaTransaksiViewModel built from the activity, request
 * headers and transaction list body stored at construction.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.semua_transaksi.SemuaTransaksiBody;
import com.zalrerio.apk.viewmodel.SemuaTransaksiViewModel;

import java.util.Map;

public class SemuaTransaksiViewModelFactory implements ViewModelProvider.Factory {
    private SemuaTransaksiBody semuaTransaksiBody;
    private Activity activity;
    private Map<String, String> headers;

    public SemuaTransaksiViewModelFactory(Activity activity, Map<String, String> headers, SemuaTransaksiBody semuaTransaksiBody) {
        this.activity = activity;
        this.headers = headers;
        this.semuaTransaksiBody = semuaTransaksiBody;
    }

    /**
     * Returns a SemuaTransaksiViewModel for any requested class, so the unchecked cast holds only
     * for that type or a supertype.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SemuaTransaksiViewModel(activity, headers, semuaTransaksiBody);
    }
}
