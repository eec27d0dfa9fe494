package com.zalrerio.apk.ui.adapter.mutasi;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.mutasi.Mutasi;
import com.zalrerio.apk.model.mutasi.MutasiBody;
import com.zalrerio.apk.model.mutasi.MutasiResponse;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.MutasiViewModel;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Page-keyed source for the balance mutations. Keys are 1-based page numbers, sent as the body's
 * page to "/mutasi".
 */
public class MutasiDataSource extends PageKeyedDataSource<Integer, Mutasi> {
    private Activity activity;
    private RetrofitApi api;
    private MutasiBody body;
    private MutasiViewModel viewModel;

    public MutasiDataSource(MutasiViewModel viewModel, Activity activity, MutasiBody body) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.body = body;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Mutasi> callback) {
        // The initial load always fetches page 1, whatever key was requested.
        new RequestObservableAPI<MutasiResponse>(viewModel, MutasiResponse.class, true, false) {
            @Override
            public void onResult(MutasiResponse response) {
                if (response.getStatus().toLowerCase().equals("ok")) {
                    viewModel.setEmpty(false);
                    // There is no previous key before page 1. The next key is page + 1 while pages
                    // remain, and null after the last page, which ends paging.
                    callback.onResult(response.getResult().getMutasi(), null,
                            response.getResult().getPage() < response.getResult().getTotalPage() ? response.getResult().getPage() + 1 : null);
                } else {
                    callback.onResult(new ArrayList<>(), null, null);
                    error(response);
                }
            }

            @Override
            public Call<MutasiResponse> createCall() {
                return call(1);
            }
        };
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Mutasi> callback) {
        // Never called: paging starts at page 1, which has no previous key.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Mutasi> callback) {
        new RequestObservableAPI<MutasiResponse>(viewModel, MutasiResponse.class, true, true) {
            @Override
            public void onResult(MutasiResponse response) {
                // A request that failed gives null: an empty page with no key ends paging.
                if (response != null && response.getStatus().toLowerCase().equals("ok")) {
                    callback.onResult(response.getResult().getMutasi(), params.key < response.getResult().getTotalPage() ? params.key + 1 : null);
                } else {
                    callback.onResult(new ArrayList<>(), null);
                    if (response != null)
                        error(response);
                }
            }

            @Override
            public Call<MutasiResponse> createCall() {
                return call(params.key);
            }
        };
    }

    private Call<MutasiResponse> call(int page) {
        body.setPage(page);
        return api.getMutasi(MainApplication.getUrlPrefix(activity) + "/mutasi", HeadersUtil.getInstance(activity).getHeaders(), body);
    }

    private void error(MutasiResponse response) {
        // 230, 231 and 244 mean an empty result, shown inline; any other code raises the alert.
        if (response.getErrorCode() == 230 || response.getErrorCode() == 231 || response.getErrorCode() == 244) {
            viewModel.setEmpty(true);
            viewModel.setErrorMessage(response.getDescription());
        } else {
            ErrorAlert.show(activity, response.getDescription(), response.getErrorCode());
        }
    }
}
