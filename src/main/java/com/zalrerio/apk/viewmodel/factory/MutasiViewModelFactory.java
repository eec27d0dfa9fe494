/*
 * Supplies a ViewModelProvider with a MutasiViewModel built from the stored activity and mutation
 * request body.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.mutasi.MutasiBody;
import com.zalrerio.apk.viewmodel.MutasiViewModel;

public class MutasiViewModelFactory implements ViewModelProvider.Factory {
    private MutasiBody mutasiBody;
    private Activity activity;

    public MutasiViewModelFactory(Activity activity, MutasiBody mutasiBody) {
        this.activity = activity;
        this.mutasiBody = mutasiBody;

    }

    /**
     * Every requested class yields a MutasiViewModel, so the unchecked cast depends on the caller
     * asking for that type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MutasiViewModel(activity, mutasiBody);
    }


}
