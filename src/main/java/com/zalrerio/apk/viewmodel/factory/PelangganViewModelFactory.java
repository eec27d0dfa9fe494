/*
 * Supplies a ViewModelProvider with a DataPelangganViewModel. It is built from the activity,
 * headers, customer request body and a Dialog, all held by this factory.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.pelanggan.body.PelangganBody;
import com.zalrerio.apk.viewmodel.DataPelangganViewModel;

import java.util.Map;

public class PelangganViewModelFactory implements ViewModelProvider.Factory {
    private PelangganBody pelangganBody;
    private Activity activity;
    private Dialog dialog;
    private Map<String, String> headers;

    public PelangganViewModelFactory(Activity activity, Map<String, String> headers, PelangganBody pelangganBody, Dialog dialog) {
        this.activity = activity;
        this.headers = headers;
        this.pelangganBody = pelangganBody;
        this.dialog = dialog;
    }

    /**
     * The stored dialog and activity references are passed on unchanged, so the new view model
     * works with the caller's own dialog. Any requested class gets a DataPelangganViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DataPelangganViewModel(activity, headers, pelangganBody, dialog);
    }


}
