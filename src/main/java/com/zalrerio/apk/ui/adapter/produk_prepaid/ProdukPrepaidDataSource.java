package com.zalrerio.apk.ui.adapter.produk_prepaid;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.produk_prepaid.Produk;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidResponse;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;
import com.zalrerio.apk.viewmodel.ProdukPrepaidViewModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

/**
 * Page-keyed source for the prepaid products. Keys are 1-based page numbers, sent as the body's
 * page to "/produk".
 */
public class ProdukPrepaidDataSource extends PageKeyedDataSource<Integer, Produk> {
    private Activity activity;
    private Map<String, String> headers;
    private RetrofitApi api;
    private ProdukPrepaidBody body;
    private ProdukPrepaidViewModel viewModel;
    private LogPelangganViewModel logPelangganViewModel;

    public ProdukPrepaidDataSource(ProdukPrepaidViewModel viewModel, Activity activity, Map<String, String> headers, ProdukPrepaidBody body, LogPelangganViewModel logPelangganViewModel) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.headers = headers;
        this.body = body;
        this.logPelangganViewModel = logPelangganViewModel;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Produk> callback) {
        // The initial load always fetches page 1, whatever key was requested.
        new RequestObservableAPI<ProdukPrepaidResponse>(viewModel, ProdukPrepaidResponse.class, true, false) {
            @Override
            public void onResult(ProdukPrepaidResponse response) {
                if (response.getStatus().toLowerCase().equals("ok")) {
                    logPelangganViewModel.setEmpty(false);
                    // There is no previous key before page 1. The next key is page + 1 while pages
                    // remain, and null after the last page, which ends paging.
                    callback.onResult(response.getResult().getProduk(), null,
                            response.getResult().getPage() < response.getResult().getTotalPage() ? response.getResult().getPage() + 1 : null);
                } else {
                    callback.onResult(new ArrayList<>(), null, null);
                    error(response);
                }
            }

            @Override
            public Call<ProdukPrepaidResponse> createCall() {
                return call(1);
            }
        };
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Produk> callback) {
        // Never called: paging starts at page 1, which has no previous key.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Produk> callback) {
        new RequestObservableAPI<ProdukPrepaidResponse>(viewModel, ProdukPrepaidResponse.class, true, true) {
            @Override
            public void onResult(ProdukPrepaidResponse response) {
                // A request that failed gives null: an empty page with no key ends paging.
                if (response != null && response.getStatus().toLowerCase().equals("ok")) {
                    callback.onResult(response.getResult().getProduk(), params.key < response.getResult().getTotalPage() ? params.key + 1 : null);
                } else {
                    callback.onResult(new ArrayList<>(), null);
                    if (response != null)
                        error(response);
                }
            }

            @Override
            public Call<ProdukPrepaidResponse> createCall() {
                return call(params.key);
            }
        };
    }

    private Call<ProdukPrepaidResponse> call(int page) {
        body.setPage(page);
        return api.getProdukPrepaid(MainApplication.getUrlPrefix(activity) + "/produk", headers, body);
    }

    private void error(ProdukPrepaidResponse response) {
        // Every error code also goes to the view model's error LiveData.
        viewModel.error.postValue(response.getErrorCode());
        // 230, 231 and 244 mean an empty result, shown inline through the log view model's
        // empty state; any other code raises the alert.
        if (response.getErrorCode() == 230 || response.getErrorCode() == 231 || response.getErrorCode() == 244) {
            logPelangganViewModel.setEmpty(true);
            logPelangganViewModel.setErrorMessage(response.getDescription());
        } else {
            ErrorAlert.show(activity, response.getDescription(), response.getErrorCode());
        }
    }
}
