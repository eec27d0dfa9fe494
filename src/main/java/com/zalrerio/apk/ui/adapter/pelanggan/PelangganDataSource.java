package com.zalrerio.apk.ui.adapter.pelanggan;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.pelanggan.Pelanggan;
import com.zalrerio.apk.model.pelanggan.PelangganResponse;
import com.zalrerio.apk.model.pelanggan.body.PelangganBody;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.adapter.ErrorAlert;
import com.zalrerio.apk.viewmodel.DataPelangganViewModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

/**
 * Page-keyed source for the customer list of a collective group. Keys are 1-based page numbers,
 * sent as the body's page to "/kolektif".
 */
public class PelangganDataSource extends PageKeyedDataSource<Integer, Pelanggan> {
    private Activity activity;
    private Map<String, String> headers;
    private RetrofitApi api;
    private PelangganBody body;
    private DataPelangganViewModel viewModel;
    private Dialog dialog;

    public PelangganDataSource(DataPelangganViewModel viewModel, Activity activity, Map<String, String> headers, PelangganBody body, Dialog dialog) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.api = RetrofitApiSingleton.getInstance().getApi();
        this.headers = headers;
        this.body = body;
        this.dialog = dialog;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Pelanggan> callback) {
        // The initial load always fetches page 1, whatever key was requested.
        new RequestObservableAPI<PelangganResponse>(viewModel, PelangganResponse.class, true, false) {
            @Override
            public void onResult(PelangganResponse response) {
                // The dialog (may be null) is closed once the first page has answered.
                if (dialog != null)
                    dialog.dismiss();
                if (response.getStatus().toLowerCase().equals("ok")) {
                    viewModel.setEmpty(false);
                    viewModel.setNotFound(false);
                    // There is no previous key before page 1. The next key is page + 1 while pages
                    // remain, and null after the last page, which ends paging.
                    callback.onResult(response.getResult().getPelanggan(), null,
                            response.getResult().getPage() < response.getResult().getTotalPage() ? response.getResult().getPage() + 1 : null);
                } else {
                    callback.onResult(new ArrayList<>(), null, null);
                    error(response);
                }
            }

            @Override
            public Call<PelangganResponse> createCall() {
                return call(1);
            }
        };
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Pelanggan> callback) {
        // Never called: paging starts at page 1, which has no previous key.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Pelanggan> callback) {
        new RequestObservableAPI<PelangganResponse>(viewModel, PelangganResponse.class, true, true) {
            @Override
            public void onResult(PelangganResponse response) {
                // A request that failed gives null: an empty page with no key ends paging.
                if (response != null && response.getStatus().toLowerCase().equals("ok")) {
                    callback.onResult(response.getResult().getPelanggan(), params.key < response.getResult().getTotalPage() ? params.key + 1 : null);
                } else {
                    callback.onResult(new ArrayList<>(), null);
                    if (response != null)
                        error(response);
                }
            }

            @Override
            public Call<PelangganResponse> createCall() {
                return call(params.key);
            }
        };
    }

    private Call<PelangganResponse> call(int page) {
        body.setPage(page);
        return api.getPelanggan(MainApplication.getUrlPrefix(activity) + "/kolektif", headers, body);
    }

    private void error(PelangganResponse response) {
        // 242 means no customer, shown inline as in KolektifTab; any other code raises the alert.
        if (response.getErrorCode() == 242) {
            viewModel.setEmpty(true);
            viewModel.setErrorMessage(response.getDescription());
            viewModel.setNotFound(true);
        } else {
            ErrorAlert.show(activity, response.getDescription(), response.getErrorCode());
        }
    }
}
