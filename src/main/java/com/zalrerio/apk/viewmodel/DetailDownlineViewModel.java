/*
 * Pages a downline's own member list from a MemberDataSourceFactory, and also offers a one-off
 * fetch of "/downline" through NetworkBoundResource. The factory is given this view model and the
 * request body, with null where a MemberViewModel would go. Only an empty flag is exposed to data
 * binding. refresh and setBody forward to the factory, which holds the body used for later loads.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.model.data_member.DataMemberModel;
import com.zalrerio.apk.model.data_member.Downline;
import com.zalrerio.apk.network.NetworkBoundResource;
import com.zalrerio.apk.ui.adapter.data_member.MemberDataSourceFactory;

import java.util.Map;

import retrofit2.Call;

public class DetailDownlineViewModel extends BaseObservableViewModel {
    MemberDataSourceFactory memberDataSourceFactory;
    LiveData<PageKeyedDataSource<Integer, Downline>> memberDataSource;
    LiveData<PagedList<Downline>> memberPagedList;

    @Bindable
    boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }

    public LiveData<DataMemberModel> getDataMember(Map<String, String> headers, Activity activity) {
        // Defaults refresh to false, so a fetch happens only when shouldFetch gets null data.
        return getDataMember(false, headers, activity);
    }

    public LiveData<DataMemberModel> getDataMember(boolean refresh, Map<String, String> headers, Activity activity) {
        return new NetworkBoundResource<DataMemberModel>(DataMemberModel.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable DataMemberModel data) {
                // A true refresh forces the request even when data already exists.
                return data == null || refresh;
            }

            @NonNull
            @Override
            protected Call<DataMemberModel> createCall() {
                String url = MainApplication.getUrlPrefix(activity);
                return RetrofitApiSingleton.getInstance().getApi().getDataMember(url + "/downline", headers);
            }

            @Override
            protected void onFetchFailed() {
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }
        }.getAsLiveData();
    }

    public DetailDownlineViewModel(Activity activity, Map<String, String> headers, DataMemberBody body) {
        // Passes null as the fifth argument, so any factory code using a MemberViewModel receives
        // null here.
        memberDataSourceFactory = new MemberDataSourceFactory(activity, headers, this, body, null);
        memberDataSource = memberDataSourceFactory.getDownlineLiveData();

        // The initial load hint and the page size are both 10, so the first request and every
        // later page each ask for about ten downlines.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();
        // LivePagedListBuilder emits a new PagedList whenever the current data source is
        // invalidated.
        memberPagedList = (new LivePagedListBuilder<>(memberDataSourceFactory, config)).build();
    }

    public LiveData<PagedList<Downline>> getDownlinePagedList() {
        return memberPagedList;
    }


    /**
     * The null check guards the delegation, and the factory performs the reload.
     */
    public void refresh() {
        if (memberDataSourceFactory != null) {
            memberDataSourceFactory.refresh();
        }
    }

    /**
     * No null check here. It relies on the factory that the constructor always creates.
     */
    public void setBody(DataMemberBody body) {
        memberDataSourceFactory.setBody(body);
    }
}
