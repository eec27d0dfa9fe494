/*
 * Supplies a ViewModelProvider with a TransaksiPendingViewModel built from the stored activity and
 * request headers.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.viewmodel.TransaksiPendingViewModel;

import java.util.Map;

public class TransaksiPendingViewModelFactory  implements ViewModelProvider.Factory  {
    private Activity activity;
    private Map<String, String> headers;

    public TransaksiPendingViewModelFactory(Activity activity, Map<String, String> headers) {
        this.activity = activity;
        this.headers = headers;
    }

    /**
     * Each call builds a new view model, which sets up its own paged list and data source factory.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new TransaksiPendingViewModel(activity, headers);
    }
}
