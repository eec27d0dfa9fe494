/*
 * Loads a member's downline list page by page from the "/downline" endpoint for the paging
 * library. Integer page numbers starting at 1 serve as keys. Each load builds a
 * RequestObservableAPI whose createCall posts the shared headers and the current filter body with
 * a page number. Its onResult hands the records and the neighbouring page key to the paging
 * callback. A non-ok status yields an empty page with null keys, which ends paging in that
 * direction, and is passed to error(). error() either switches a DataMemberViewModel to its empty
 * state or shows a blocking alert. Commission totals go to the optional MemberViewModel.
 */
package com.zalrerio.apk.ui.adapter.data_member;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.model.data_member.DataMemberModel;
import com.zalrerio.apk.model.data_member.Downline;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.activity.SplashScreen;
import com.zalrerio.apk.viewmodel.BaseObservableViewModel;
import com.zalrerio.apk.viewmodel.DataMemberViewModel;
import com.zalrerio.apk.viewmodel.MemberViewModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

public class MemberDataSource extends PageKeyedDataSource<Integer, Downline> {
    Activity activity;
    Map<String, String> headers;
    RetrofitApi api;
    DataMemberBody body;
    /**
     * Passed to every RequestObservableAPI; the empty and loading updates apply only when it is a
     * DataMemberViewModel.
     */
    private BaseObservableViewModel viewModel;
    /**
     * May be null; each use checks before setting the commission text.
     */
    private MemberViewModel memberViewModel;

    public MemberDataSource(BaseObservableViewModel viewModel, Activity activity, Map<String, String> headers, DataMemberBody body, MemberViewModel memberViewModel) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.headers = headers;
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.body = body;
        this.memberViewModel = memberViewModel;
    }

    /**
     * Replaces the filter, resets the empty and loading state, and invalidates, so the paging
     * library asks the factory for a new source. Only a DataMemberViewModel has the loading state.
     */
    public void setBody(DataMemberBody body) {
        this.body = body;
        if (viewModel instanceof DataMemberViewModel) {
            ((DataMemberViewModel) viewModel).setEmpty(false);
            ((DataMemberViewModel) viewModel).setLoading(true);
        }
        invalidate();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Downline> callback) {
        // Always requests page 1, whatever the requested load size.
        RequestObservableAPI<DataMemberModel> request = new RequestObservableAPI<DataMemberModel>(viewModel, DataMemberModel.class, true, false) {
            @Override
            public void onResult(DataMemberModel response) {
                if (response.getStatus().toLowerCase().equals("ok")) {
                    if (memberViewModel != null)
                        memberViewModel.setKomisi(MainApplication.getFormat().format(response.getResult().getKomisi()));
                    if (viewModel instanceof DataMemberViewModel) {
                        ((DataMemberViewModel) viewModel).setEmpty(false);
                    }
                    // The previous key is always null. The next key follows the server's page
                    // count: page 1 of 3 gives 2, page 3 of 3 gives null, which ends loading.
                    callback.onResult(response.getResult().getDownline(), null,
                            response.getResult().getPage() < response.getResult().getTotalPage() ? response.getResult().getPage() + 1 : null);
                } else {
                    // Empty list with null keys ends paging both ways before error() reports why.
                    callback.onResult(new ArrayList<>(), null, null);
                    error(response);
                }
            }

            @Override
            public Call<DataMemberModel> createCall() {
                return api.getDataMember(MainApplication.getUrlPrefix(activity) + "/downline", headers, 1, body);
            }
        };
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Downline> callback) {
        // Because loadInitial passes null as the previous key, the paging library has no key to
        // start this loader with.
        RequestObservableAPI<DataMemberModel> request = new RequestObservableAPI<DataMemberModel>(viewModel, DataMemberModel.class, true, true) {
            @Override
            public void onResult(DataMemberModel response) {

                // One page back while above page 1: key 3 gives 2, key 1 gives null.
                Integer adjacentKey = params.key > 1 ? params.key - 1 : null;
                if (response != null) {
                    if (response.getStatus().toLowerCase().equals("ok")) {
                        callback.onResult(response.getResult().getDownline(), adjacentKey);
                    } else {
                        callback.onResult(new ArrayList<>(), null);
                        error(response);
                    }
                } else {
                    // A null response is treated as an empty page with no further key.
                    callback.onResult(new ArrayList<>(), null);
                }
            }

            @Override
            public Call<DataMemberModel> createCall() {
                return api.getDataMember(MainApplication.getUrlPrefix(activity) + "/downline", headers, params.key, body);
            }
        };
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Downline> callback) {
        RequestObservableAPI<DataMemberModel> request = new RequestObservableAPI<DataMemberModel>(viewModel, DataMemberModel.class, true, true) {
            @Override
            public void onResult(DataMemberModel response) {

                if (response != null) {
                    if (response.getStatus().toLowerCase().equals("ok")) {
                        // Key 2 of 3 total pages gives 3; key 3 gives null and stops appending.
                        Integer key = (params.key < response.getResult().getTotalPage()) ? params.key + 1 : null;
                        callback.onResult(response.getResult().getDownline(), key);
                    } else {
                        callback.onResult(new ArrayList<>(), null);
                        error(response);
                    }
                } else {
                    callback.onResult(new ArrayList<>(), null);
                }
            }

            @Override
            public Call<DataMemberModel> createCall() {
                return api.getDataMember(MainApplication.getUrlPrefix(activity) + "/downline", headers, params.key, body);
            }
        };
    }

    /**
     * Codes 230, 231 and 244 are treated as an empty result shown in the view model, not as a
     * failure.
     */
    private void error(DataMemberModel response) {

        if (response.getErrorCode() == 230 || response.getErrorCode() == 231 || response.getErrorCode() == 244) {
            if (viewModel instanceof DataMemberViewModel) {
                ((DataMemberViewModel) viewModel).setEmpty(true);
                ((DataMemberViewModel) viewModel).setErrorMessage(response.getDescription());
                // On these codes the commission is read from the response's top level, since the
                // result may be absent.
                if (memberViewModel != null)
                    memberViewModel.setKomisi(MainApplication.getFormat().format(response.getKomisi()));
            }

        } else {
            // Every other code shows a non-cancelable alert whose OK button applies the same 401
            // and 206 handling as the markup edit.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Peringatan!");
            builder.setMessage(response.getDescription());
            builder.setPositiveButton("OK", (dialog, which) -> {
                if (response.getErrorCode() == 401) {
                    Prefs.clear();
                    activity.startActivity(new Intent(activity, SplashScreen.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else if (response.getErrorCode() == 206) {
                    activity.finishAffinity();
                }
            });
            builder.setCancelable(false);
            // The alert is not shown once the activity is finishing.
            if (!activity.isFinishing())
                builder.show();

        }
    }

}
