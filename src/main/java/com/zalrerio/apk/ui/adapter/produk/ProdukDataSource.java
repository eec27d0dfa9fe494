package com.zalrerio.apk.ui.adapter.produk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.produk.ModelProduk;
import com.zalrerio.apk.model.produk.Produk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.ProdukViewModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

/**
 * Page-keyed source for the products of a product group. Keys are 1-based page numbers, sent as the
 * "page" query to "/produk".
 */
public class ProdukDataSource extends PageKeyedDataSource<Integer, Produk> {
    private Activity activity;
    private Map<String, String> headers;
    private RetrofitApi api;
    private ProdukBody body;
    private ProdukViewModel viewModel;

    public ProdukDataSource(ProdukViewModel viewModel, Activity activity, Map<String, String> headers, ProdukBody body) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Produk> callback) {
        // The initial load always fetches page 1, whatever key was requested.
        new RequestObservableAPI<ModelProduk>(viewModel, ModelProduk.class, true, false) {
            @Override
            public void onResult(ModelProduk response) {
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
            public Call<ModelProduk> createCall() {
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
        new RequestObservableAPI<ModelProduk>(viewModel, ModelProduk.class, true, true) {
            @Override
            public void onResult(ModelProduk response) {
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
            public Call<ModelProduk> createCall() {
                return call(params.key);
            }
        };
    }

    private Call<ModelProduk> call(int page) {
        return api.getProduk(MainApplication.getUrlPrefix(activity) + "/produk", headers, body, page);
    }

    private void error(ModelProduk response) {
        // 230, 231 and 244 mean an empty result: the list stays empty, with no alert.
        if (response.getErrorCode() != 230 && response.getErrorCode() != 231 && response.getErrorCode() != 244)
            ErrorAlert.show(activity, response.getDescription(), response.getErrorCode());
    }
}
