/*
 * Supplies a ViewModelProvider with a DetailDownlineViewModel. It is built from the activity,
 * request headers and member body stored when this factory was constructed.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.viewmodel.DetailDownlineViewModel;

import java.util.Map;

public class DetailDonwlineViewModelFactory implements ViewModelProvider.Factory {
    private Map<String, String> headers;
    private Activity activity;
    private DataMemberBody body;

    public DetailDonwlineViewModelFactory(Activity activity, Map<String, String> headers, DataMemberBody body) {
        this.activity = activity;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Returns a new DetailDownlineViewModel whatever class is requested, so the unchecked cast
     * holds only when the caller asks for that class or a supertype.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DetailDownlineViewModel(activity, headers, body);
    }
}
