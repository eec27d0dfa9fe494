/*
 * Loads pending transactions page by page for the paging library and sets the empty state on the
 * view model. It keeps no request body: call(page) passes the page number straight to the API, so
 * the only thing each load shares is the headers. loadInitial always fetches page 1. loadAfter
 * fetches the key it was given and returns key + 1 while pages remain. Replies whose status is not
 * "ok" end paging with an empty page and go to error(), which sorts them into an empty state or an
 * alert.
 */
package com.zalrerio.apk.ui.adapter.transaksi_pending;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.transaksi_pending.Transaksi;
import com.zalrerio.apk.model.transaksi_pending.TransaksiPendingResponse;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.TransaksiPendingViewModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

/**
 * Page-keyed source for the pending transactions. Keys are 1-based page numbers, sent as the "page"
 * query to "/transaksi-pending".
 */
public class TransaksiPendingDataSource extends PageKeyedDataSource<Integer, Transaksi> {
    private Activity activity;
    private Map<String, String> headers;
    private RetrofitApi api;
    private TransaksiPendingViewModel viewModel;

    public TransaksiPendingDataSource(TransaksiPendingViewModel viewModel, Activity activity, Map<String, String> headers) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.headers = headers;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Transaksi> callback) {
        new RequestObservableAPI<TransaksiPendingResponse>(viewModel, TransaksiPendingResponse.class, true, false) {
            @Override
            public void onResult(TransaksiPendingResponse response) {
                // The status check ignores case, so both "OK" and "ok" count as success.
                if (response.getStatus().toLowerCase().equals("ok")) {
                    // Clears an empty state left by an earlier load. This reply supplies only the
                    // rows and the page counts; no totals are read from it.
                    viewModel.setEmpty(false);
                    // There is no previous key before page 1. The next key is page + 1 while pages
                    // remain, and null after the last page, which ends paging.
                    callback.onResult(response.getResult().getTransaksi(), null,
                            response.getResult().getPage() < response.getResult().getTotalPage() ? response.getResult().getPage() + 1 : null);
                } else {
                    // Completing with an empty list and no keys still ends the initial load, so
                    // the list settles empty instead of waiting.
                    callback.onResult(new ArrayList<>(), null, null);
                    error(response);
                }
            }

            @Override
            public Call<TransaksiPendingResponse> createCall() {
                return call(1);
            }
        };
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Transaksi> callback) {
        // Never called: paging starts at page 1, which has no previous key.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Transaksi> callback) {
        new RequestObservableAPI<TransaksiPendingResponse>(viewModel, TransaksiPendingResponse.class, true, true) {
            @Override
            public void onResult(TransaksiPendingResponse response) {
                // A request that failed gives null: an empty page with no key ends paging.
                if (response != null && response.getStatus().toLowerCase().equals("ok")) {
                    // Example: key 2 with totalPage 2 gives null, so the second page is the last.
                    // Key 1 never reaches this method, because page 1 comes from loadInitial.
                    callback.onResult(response.getResult().getTransaksi(), params.key < response.getResult().getTotalPage() ? params.key + 1 : null);
                } else {
                    callback.onResult(new ArrayList<>(), null);
                    if (response != null)
                        error(response);
                }
            }

            @Override
            public Call<TransaksiPendingResponse> createCall() {
                return call(params.key);
            }
        };
    }

    private Call<TransaksiPendingResponse> call(int page) {
        // The page goes to the API as its own argument. The URL is this activity's prefix followed
        // by "/transaksi-pending".
        return api.getTransaksiPending(MainApplication.getUrlPrefix(activity) + "/transaksi-pending", headers, page);
    }

    private void error(TransaksiPendingResponse response) {
        // 230, 231 and 244 mean an empty result, shown inline; any other code raises the alert.
        if (response.getErrorCode() == 230 || response.getErrorCode() == 231 || response.getErrorCode() == 244) {
            // Only the empty flag is set for these codes; no message is passed on.
            viewModel.setEmpty(true);
        } else {
            ErrorAlert.show(activity, response.getDescription(), response.getErrorCode());
        }
    }
}
