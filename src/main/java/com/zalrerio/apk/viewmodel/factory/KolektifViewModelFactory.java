/*
 * Supplies a ViewModelProvider with a KolektifViewModel built from the activity, headers and
 * kolektif body kept by this factory.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.kolektif.KolektifBody;
import com.zalrerio.apk.viewmodel.KolektifViewModel;

import java.util.Map;

public class KolektifViewModelFactory implements ViewModelProvider.Factory {
    private KolektifBody kolektifBody;
    private Activity activity;
    private Map<String, String> headers;

    public KolektifViewModelFactory(Activity activity, Map<String, String> headers, KolektifBody kolektifBody) {
        this.activity = activity;
        this.kolektifBody = kolektifBody;
        this.headers = headers;
    }

    /**
     * Arguments go in the view model's order (activity, headers, body), which differs from the
     * field order. Any requested class gets a KolektifViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new KolektifViewModel(activity, headers, kolektifBody);
    }
}
