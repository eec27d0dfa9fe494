/*
 * Creates MemberDataSource instances for the paging library and keeps the newest one reachable.
 * The paging library calls create() when paging starts and again after every invalidation. Each
 * call builds a source from the stored activity, headers, view models and filter body, keeps it
 * and posts it to a LiveData. setBody and refresh both act on that kept source and lead to its
 * invalidation, which makes the paging library call create() again.
 */
package com.zalrerio.apk.ui.adapter.data_member;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.model.data_member.Downline;
import com.zalrerio.apk.viewmodel.BaseObservableViewModel;
import com.zalrerio.apk.viewmodel.MemberViewModel;

import java.util.Map;

public class MemberDataSourceFactory extends DataSource.Factory<Integer, Downline> {

    /**
     * Observers get the current source from here; postValue delivers it on the main thread after
     * create() returns.
     */
    private MutableLiveData<PageKeyedDataSource<Integer, Downline>> memberLiveData = new MutableLiveData<>();
    MemberDataSource memberDataSource;
    DataMemberBody body;
    Activity activity;
    Map<String, String> headers;
    private BaseObservableViewModel viewModel;
    MemberViewModel memberViewModel;

    public MemberDataSourceFactory(Activity activity, Map<String, String> headers, BaseObservableViewModel viewModel, DataMemberBody body, MemberViewModel memberViewModel) {
        this.activity = activity;
        this.headers = headers;
        this.viewModel = viewModel;
        this.body = body;
        this.memberViewModel = memberViewModel;
    }

    /**
     * Needs create() to have run first, since the kept source is dereferenced unchecked. The body
     * is stored before invalidating so the next create() builds its source with the new filter.
     */
    public void setBody(DataMemberBody body) {
        this.body = body;
        memberDataSource.setBody(body);
    }

    @NonNull
    @Override
    public DataSource<Integer, Downline> create() {
        memberDataSource = new MemberDataSource(viewModel, activity, headers, body, memberViewModel);
        memberLiveData.postValue(memberDataSource);
        return memberDataSource;
    }

    public void refresh() {
        // Copies the field to a local before the null check. Invalidating reloads from page 1 with
        // the same body.
        MemberDataSource memberDataSource = this.memberDataSource;
        if (memberDataSource != null)
            memberDataSource.invalidate();
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Downline>> getDownlineLiveData() {
        return memberLiveData;
    }

}
