/*
 * Supplies a ViewModelProvider with a ProdukViewModel built from the stored activity, headers and
 * product request body.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.viewmodel.ProdukViewModel;

import java.util.Map;

public class ProdukViewModelFactory implements ViewModelProvider.Factory {
    private ProdukBody body;
    private Activity activity;
    private Map<String, String> headers;

    public ProdukViewModelFactory(Activity activity, Map<String, String> headers, ProdukBody body) {
        this.activity = activity;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Always builds a ProdukViewModel, so the cast to T is sound only when the caller asks for
     * that class or a supertype.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ProdukViewModel(activity, headers, body);
    }


}
