/*
 * Supplies a ViewModelProvider with a HargaProdukViewModel built from the stored activity and
 * price request body.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.harga_produk.HargaProdukBody;
import com.zalrerio.apk.viewmodel.HargaProdukViewModel;

public class HargaProdukViewModelFactory implements ViewModelProvider.Factory {
    private HargaProdukBody hargaProdukBody;
    private Activity activity;

    public HargaProdukViewModelFactory(Activity activity, HargaProdukBody hargaProdukBody) {
        this.activity = activity;
        this.hargaProdukBody = hargaProdukBody;
    }

    /**
     * Always builds a HargaProdukViewModel, so the cast to T holds only when that class or a
     * supertype is requested.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new HargaProdukViewModel(activity, hargaProdukBody);
    }
}
