/*
 * Loads the log of earlier destinations page by page for a paged list. loadInitial asks for page 1
 * and loadAfter asks for the key it is given, and both go through call, which writes the page into
 * the shared body and sends it with the stored headers. The page and total page in each result
 * decide the next key. A status other than ok goes to error, which sets the view model's empty
 * state and message for the empty-result codes and shows an alert for any other code.
 */
package com.zalrerio.apk.ui.adapter.log_pelanggan;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.log_pelanggan.Log;
import com.zalrerio.apk.model.log_pelanggan.LogPelangganBody;
import com.zalrerio.apk.model.log_pelanggan.LogPelangganResponse;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

/**
 * Page-keyed source for the log of earlier destinations. Keys are 1-based page numbers, sent as the
 * body's page to "/log-pelanggan".
 */
public class LogPelangganDataSource extends PageKeyedDataSource<Integer, Log> {
    private Activity activity;
    /**
     * Fixed at construction and sent unchanged with every page.
     */
    private Map<String, String> headers;
    private RetrofitApi api;
    /**
     * The page field of this body is rewritten before each request, so it holds the page last
     * requested.
     */
    private LogPelangganBody body;
    private LogPelangganViewModel viewModel;

    public LogPelangganDataSource(LogPelangganViewModel viewModel, Activity activity, Map<String, String> headers, LogPelangganBody body) {
        this.viewModel = viewModel;
        this.activity = activity;
        // The API is fetched from the singleton once per source.
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Log> callback) {
        new RequestObservableAPI<LogPelangganResponse>(viewModel, LogPelangganResponse.class, true, false) {
            @Override
            public void onResult(LogPelangganResponse response) {
                // The status is lowercased before the compare, so "OK" and "Ok" both count as
                // success.
                if (response.getStatus().toLowerCase().equals("ok")) {
                    // Clears an empty state left by an earlier load, so the list shows again once
                    // results arrive.
                    viewModel.setEmpty(false);
                    // There is no previous key before page 1. The next key is page + 1 while pages
                    // remain, and null after the last page, which ends paging.
                    callback.onResult(response.getResult().getLog(), null,
                            response.getResult().getPage() < response.getResult().getTotalPage() ? response.getResult().getPage() + 1 : null);
                } else {
                    // An empty first page with null keys shows nothing and stops paging.
                    callback.onResult(new ArrayList<>(), null, null);
                    error(response);
                }
            }

            @Override
            public Call<LogPelangganResponse> createCall() {
                // Always starts at page 1 and ignores the requested initial key in params.
                return call(1);
            }
        };
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Log> callback) {
        // Never called: paging starts at page 1, which has no previous key.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Log> callback) {
        new RequestObservableAPI<LogPelangganResponse>(viewModel, LogPelangganResponse.class, true, true) {
            @Override
            public void onResult(LogPelangganResponse response) {
                // A request that failed gives null: an empty page with no key ends paging.
                if (response != null && response.getStatus().toLowerCase().equals("ok")) {
                    // The next key comes from params.key, not from the response's page. For
                    // example, key 4 with totalPage 5 gives 5, and key 5 gives null.
                    callback.onResult(response.getResult().getLog(), params.key < response.getResult().getTotalPage() ? params.key + 1 : null);
                } else {
                    // After a failure, this source loads no more pages.
                    callback.onResult(new ArrayList<>(), null);
                    if (response != null)
                        error(response);
                }
            }

            @Override
            public Call<LogPelangganResponse> createCall() {
                // params.key is the next key handed back by the previous onResult.
                return call(params.key);
            }
        };
    }

    private Call<LogPelangganResponse> call(int page) {
        // The page travels inside the body, so it must be set before the call is built.
        body.setPage(page);
        // The URL prefix is read from the activity on each call.
        return api.getLogPelanggan(MainApplication.getUrlPrefix(activity) + "/log-pelanggan", headers, body);
    }

    private void error(LogPelangganResponse response) {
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
