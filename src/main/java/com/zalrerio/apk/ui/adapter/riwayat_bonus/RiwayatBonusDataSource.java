/*
 * Loads the bonus history page by page for the paging library, and fills the view models with
 * totals and with the empty or error state. Each load hands an anonymous RequestObservableAPI
 * subclass two things: the call to make, built by call(page), and an onResult handler that turns
 * the reply into rows and a next key. loadInitial always asks for page 1 and also sets the
 * transaction and bonus totals. loadAfter asks for the key it was given. A reply whose status is
 * not "ok" ends paging with an empty page and goes to error(), which chooses between the inline
 * empty state and an alert.
 */
package com.zalrerio.apk.ui.adapter.riwayat_bonus;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.riwayat_bonus.Bonus;
import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusBody;
import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusModel;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.MemberViewModel;
import com.zalrerio.apk.viewmodel.RiwayatBonusViewModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

/**
 * Page-keyed source for the bonus history. Keys are 1-based page numbers, sent as the body's page
 * to "/bonus".
 */
public class RiwayatBonusDataSource extends PageKeyedDataSource<Integer, Bonus> {
    private Activity activity;
    private Map<String, String> headers;
    private RetrofitApi api;
    /**
     * Shared with the factory that built this source. call(page) writes the page number into it
     * before each request, so it holds the last page asked for.
     */
    private RiwayatBonusBody body;
    private RiwayatBonusViewModel viewModel;
    private MemberViewModel memberViewModel;

    public RiwayatBonusDataSource(RiwayatBonusViewModel viewModel, Activity activity, Map<String, String> headers, RiwayatBonusBody body, MemberViewModel memberViewModel) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.headers = headers;
        this.body = body;
        this.memberViewModel = memberViewModel;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Bonus> callback) {
        new RequestObservableAPI<RiwayatBonusModel>(viewModel, RiwayatBonusModel.class, true, false) {
            @Override
            public void onResult(RiwayatBonusModel response) {
                // The status check ignores case, so both "OK" and "ok" count as success.
                if (response.getStatus().toLowerCase().equals("ok")) {
                    // Clears an empty state left by an earlier load before the new rows arrive.
                    viewModel.setEmpty(false);
                    // The totals come from the first page only.
                    viewModel.setTotalTransaksi(MainApplication.getFormat().format(response.getResult().getTotalTransaksi()));
                    viewModel.setTotalBonus(MainApplication.getFormat().format(response.getResult().getTotalBonus()));
                    // The commission is set only when a MemberViewModel was passed in, and it gets
                    // the same formatted total bonus.
                    if (memberViewModel != null)
                        memberViewModel.setKomisi(MainApplication.getFormat().format(response.getResult().getTotalBonus()));
                    // There is no previous key before page 1. The next key is page + 1 while pages
                    // remain, and null after the last page, which ends paging.
                    callback.onResult(response.getResult().getBonus(), null,
                            response.getResult().getPage() < response.getResult().getTotalPage() ? response.getResult().getPage() + 1 : null);
                } else {
                    // The empty list with two null keys still completes the initial load, so the
                    // list shows nothing and asks for no further page.
                    callback.onResult(new ArrayList<>(), null, null);
                    error(response);
                }
            }

            @Override
            public Call<RiwayatBonusModel> createCall() {
                return call(1);
            }
        };
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Bonus> callback) {
        // Never called: paging starts at page 1, which has no previous key.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Bonus> callback) {
        new RequestObservableAPI<RiwayatBonusModel>(viewModel, RiwayatBonusModel.class, true, true) {
            @Override
            public void onResult(RiwayatBonusModel response) {
                // A request that failed gives null: an empty page with no key ends paging.
                if (response != null && response.getStatus().toLowerCase().equals("ok")) {
                    // The next key comes from params.key, not from the page in the reply. Example:
                    // key 2 with totalPage 3 gives next key 3, and key 3 with totalPage 3 gives
                    // null, so page 3 is the last one loaded.
                    callback.onResult(response.getResult().getBonus(), params.key < response.getResult().getTotalPage() ? params.key + 1 : null);
                } else {
                    callback.onResult(new ArrayList<>(), null);
                    if (response != null)
                        error(response);
                }
            }

            @Override
            public Call<RiwayatBonusModel> createCall() {
                return call(params.key);
            }
        };
    }

    private Call<RiwayatBonusModel> call(int page) {
        body.setPage(page);
        // The URL is this activity's prefix from MainApplication followed by "/bonus", and the
        // same headers go with every page.
        return api.getRiwayatBonus(MainApplication.getUrlPrefix(activity) + "/bonus", headers, body);
    }

    private void error(RiwayatBonusModel response) {
        // 230, 231 and 244 mean an empty result, shown inline; any other code raises the alert.
        if (response.getErrorCode() == 230 || response.getErrorCode() == 231 || response.getErrorCode() == 244) {
            viewModel.setEmpty(true);
            viewModel.setErrorMessage(response.getDescription());
        } else {
            ErrorAlert.show(activity, response.getDescription(), response.getErrorCode());
        }
    }
}
