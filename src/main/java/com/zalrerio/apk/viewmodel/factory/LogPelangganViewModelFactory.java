/*
 * Supplies a ViewModelProvider with a LogPelangganViewModel built from the stored activity,
 * headers and log request body.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.log_pelanggan.LogPelangganBody;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;

import java.util.Map;

public class LogPelangganViewModelFactory implements ViewModelProvider.Factory {
    private LogPelangganBody pelangganBody;
    private Activity activity;
    private Map<String, String> headers;

    public LogPelangganViewModelFactory(Activity activity, Map<String, String> headers, LogPelangganBody pelangganBody) {
        this.activity = activity;
        this.headers = headers;
        this.pelangganBody = pelangganBody;
    }

    /**
     * ViewModelProvider calls this only when its store has no instance for the key, so these
     * stored values shape only the first creation.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LogPelangganViewModel(activity, headers, pelangganBody);
    }
}
