/*
 * Backs the member (downline) list in two ways. It offers a one-off LiveData fetch of "/downline"
 * through NetworkBoundResource, and a paged list that the constructor builds from a
 * MemberDataSourceFactory. The factory is given the activity, headers, request body, this view
 * model and a MemberViewModel. refresh and setBody forward to that factory, which holds the
 * current body.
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

public class DataMemberViewModel extends BaseObservableViewModel {
    /**
     * Created once in the constructor and used later by refresh and setBody.
     */
    MemberDataSourceFactory memberDataSourceFactory;
    LiveData<PageKeyedDataSource<Integer, Downline>> memberDataSource;
    LiveData<PagedList<Downline>> memberPagedList;

    @Bindable
    String query;
    @Bindable
    boolean search, empty;
    @Bindable
    String errorMessage;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
        notifyPropertyChanged(138);
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(27);
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
        notifyPropertyChanged(154);
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(28);
    }

    public LiveData<DataMemberModel> getDataMember(Map<String, String> headers, Activity activity) {
        return getDataMember(false, headers, activity);
    }

    /**
     * The refresh flag is captured by the anonymous resource. When it is true, shouldFetch returns
     * true even for non-null data.
     */
    public LiveData<DataMemberModel> getDataMember(boolean refresh, Map<String, String> headers, Activity activity) {
        return new NetworkBoundResource<DataMemberModel>(DataMemberModel.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable DataMemberModel data) {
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

    /**
     * The factory is created first because both the data-source LiveData and the paged list come
     * from it.
     */
    public DataMemberViewModel(Activity activity, Map<String, String> headers, DataMemberBody body, MemberViewModel memberViewModel) {
        memberDataSourceFactory = new MemberDataSourceFactory(activity, headers, this, body, memberViewModel);
        memberDataSource = memberDataSourceFactory.getDownlineLiveData();

        // With placeholders on, an initial load hint of 10 and a page size of 10, the first load
        // asks for about ten downlines and each later page asks for ten more. For example, the
        // second page covers items 10 to 19.
        PagedList.Config config = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(10)
                .build();
        // LivePagedListBuilder emits a new PagedList each time the current data source is
        // invalidated and the factory supplies a new one.
        memberPagedList = (new LivePagedListBuilder<>(memberDataSourceFactory, config)).build();
    }

    public LiveData<PagedList<Downline>> getDownlinePagedList() {
        return memberPagedList;
    }


    /**
     * The null check guards the delegation, and the factory decides how the list reloads.
     */
    public void refresh() {
        if (memberDataSourceFactory != null) {
            memberDataSourceFactory.refresh();
        }
    }

    /**
     * Swaps the request body held by the factory. It has no null check, so it relies on the
     * factory set by the constructor.
     */
    public void setBody(DataMemberBody body) {
        memberDataSourceFactory.setBody(body);
    }
}
