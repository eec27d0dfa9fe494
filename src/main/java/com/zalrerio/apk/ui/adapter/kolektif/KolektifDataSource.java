/*
 * Loads the collective groups page by page for a paged list. loadInitial asks for page 1 and
 * loadAfter asks for the key it is given, and both build their request through call, which writes
 * the page into the shared body and sends it with the stored headers. The page and total page in
 * each result decide the next key. A status other than ok goes to error, which either marks the
 * view model empty with the server's description or shows an alert.
 */
package com.zalrerio.apk.ui.adapter.kolektif;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.kolektif.Kolektif;
import com.zalrerio.apk.model.kolektif.KolektifBody;
import com.zalrerio.apk.model.kolektif.KolektifResponse;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.KolektifViewModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

/**
 * Page-keyed source for the collective groups. Keys are 1-based page numbers, sent as the body's
 * page to "/kolektif".
 */
public class KolektifDataSource extends PageKeyedDataSource<Integer, Kolektif> {
    private Activity activity;
    /**
     * Fixed at construction and reused for every page request.
     */
    private Map<String, String> headers;
    private RetrofitApi api;
    /**
     * The page field of this body is rewritten before every request, so it holds the page last
     * requested.
     */
    private KolektifBody body;
    private KolektifViewModel viewModel;

    public KolektifDataSource(KolektifViewModel viewModel, Activity activity, Map<String, String> headers, KolektifBody body) {
        this.viewModel = viewModel;
        this.activity = activity;
        // The API is fetched from the singleton once per source.
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Kolektif> callback) {
        new RequestObservableAPI<KolektifResponse>(viewModel, KolektifResponse.class, true, false) {
            @Override
            public void onResult(KolektifResponse response) {
                // The status is lowercased first, so "OK" and "Ok" both count as success.
                if (response.getStatus().toLowerCase().equals("ok")) {
                    // Clears an empty state left by an earlier load, so the list shows again once
                    // results arrive.
                    viewModel.setEmpty(false);
                    // There is no previous key before page 1. The next key is page + 1 while pages
                    // remain, and null after the last page, which ends paging.
                    callback.onResult(response.getResult().getKolektif(), null,
                            response.getResult().getPage() < response.getResult().getTotalPage() ? response.getResult().getPage() + 1 : null);
                } else {
                    // An empty first page with no keys shows nothing and stops paging.
                    callback.onResult(new ArrayList<>(), null, null);
                    error(response);
                }
            }

            @Override
            public Call<KolektifResponse> createCall() {
                // Always starts at page 1 and ignores the requested initial key in params.
                return call(1);
            }
        };
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Kolektif> callback) {
        // Never called: paging starts at page 1, which has no previous key.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Kolektif> callback) {
        new RequestObservableAPI<KolektifResponse>(viewModel, KolektifResponse.class, true, true) {
            @Override
            public void onResult(KolektifResponse response) {
                // A request that failed gives null: an empty page with no key ends paging.
                if (response != null && response.getStatus().toLowerCase().equals("ok")) {
                    // The next key comes from params.key, not from the response's page. For
                    // example, key 2 with totalPage 3 gives 3, and key 3 gives null.
                    callback.onResult(response.getResult().getKolektif(), params.key < response.getResult().getTotalPage() ? params.key + 1 : null);
                } else {
                    // After a failure, this source loads no more pages.
                    callback.onResult(new ArrayList<>(), null);
                    if (response != null)
                        error(response);
                }
            }

            @Override
            public Call<KolektifResponse> createCall() {
                // params.key is the next key handed back by the previous onResult.
                return call(params.key);
            }
        };
    }

    private Call<KolektifResponse> call(int page) {
        // The page travels inside the body, so it must be set before the call is built.
        body.setPage(page);
        // The URL prefix is read from the activity on each call.
        return api.getKolektif(MainApplication.getUrlPrefix(activity) + "/kolektif", headers, body);
    }

    private void error(KolektifResponse response) {
        // 230, 231 and 244 mean an empty result, shown inline; any other code raises the alert.
        if (response.getErrorCode() == 230 || response.getErrorCode() == 231 || response.getErrorCode() == 244) {
            // Only the first load clears this flag again, so it stays set until a new load
            // succeeds.
            viewModel.setEmpty(true);
            viewModel.setErrorMessage(response.getDescription());
        } else {
            // Any other code shows an alert with the description and code, and the list stays
            // empty.
            ErrorAlert.show(activity, response.getDescription(), response.getErrorCode());
        }
    }
}
