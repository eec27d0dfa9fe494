package com.zalrerio.apk.ui.adapter.harga_produk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.harga_produk.HargaProdukBody;
import com.zalrerio.apk.model.harga_produk.HargaProdukResponse;
import com.zalrerio.apk.model.harga_produk.Produk;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.HargaProdukViewModel;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Page-keyed source for the price list of a provider. Keys are 1-based page numbers, sent as the
 * "page" query to "/harga-produk".
 */
public class HargaProdukDataSource extends PageKeyedDataSource<Integer, Produk> {
    private Activity activity;
    private RetrofitApi api;
    private HargaProdukBody body;
    private HargaProdukViewModel viewModel;

    public HargaProdukDataSource(HargaProdukViewModel viewModel, Activity activity, HargaProdukBody body) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.body = body;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Produk> callback) {
        // The initial load always fetches page 1, whatever key was requested.
        new RequestObservableAPI<HargaProdukResponse>(viewModel, HargaProdukResponse.class, true, false) {
            @Override
            public void onResult(HargaProdukResponse response) {
                if (response.getStatus().toLowerCase().equals("ok")) {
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
            public Call<HargaProdukResponse> createCall() {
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
        new RequestObservableAPI<HargaProdukResponse>(viewModel, HargaProdukResponse.class, true, true) {
            @Override
            public void onResult(HargaProdukResponse response) {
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
            public Call<HargaProdukResponse> createCall() {
                return call(params.key);
            }
        };
    }

    private Call<HargaProdukResponse> call(int page) {
        return api.getHargaProduk(MainApplication.getUrlPrefix(activity) + "/harga-produk", HeadersUtil.getInstance(activity).getHeaders(), body, page);
    }

    private void error(HargaProdukResponse response) {
        // 230, 231 and 244 mean an empty result: the list stays empty, with no alert.
        if (response.getErrorCode() != 230 && response.getErrorCode() != 231 && response.getErrorCode() != 244)
            ErrorAlert.show(activity, response.getDescription(), response.getErrorCode());
    }
}
