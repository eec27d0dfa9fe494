/*
 * Supplies a ViewModelProvider with a DataMemberViewModel rather than a MemberViewModel. The
 * MemberViewModel given to the constructor is passed along with the activity, headers and member
 * body.
 */
package com.zalrerio.apk.viewmodel.factory;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.viewmodel.DataMemberViewModel;
import com.zalrerio.apk.viewmodel.MemberViewModel;

import java.util.Map;

public class MemberViewModelFactory implements ViewModelProvider.Factory {
    private Map<String, String> headers;
    private Activity activity;
    private DataMemberBody body;
    private MemberViewModel memberViewModel;

    public MemberViewModelFactory(Activity activity, Map<String, String> headers, DataMemberBody body, MemberViewModel memberViewModel) {
        this.activity = activity;
        this.body = body;
        this.headers = headers;
        this.memberViewModel = memberViewModel;
    }

    /**
     * The same MemberViewModel reference is handed over, so the new view model and its caller
     * share that one instance. The cast holds only for DataMemberViewModel or a supertype.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DataMemberViewModel(activity, headers, body, memberViewModel);
    }
}
