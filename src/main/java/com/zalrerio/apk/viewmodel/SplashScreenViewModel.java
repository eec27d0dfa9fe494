/*
 * Fetches the URL-prefix model at startup and a bantuan response, each through a
 * NetworkBoundResource that fetches when no data exists or a refresh is forced. The URL-prefix
 * request is built from MainApplication.getMainUrl, while bantuan is built from the activity's URL
 * prefix. If the URL-prefix fetch fails, the code reads a cached "main_url_order" value to choose
 * between retrying through loadDataRefresh and reporting failure to the registered listener plus a
 * centered toast.
 */
package com.zalrerio.apk.viewmodel;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.bantuan.BantuanResponse;
import com.zalrerio.apk.model.url_prefix.UrlPrefixModel;
import com.zalrerio.apk.network.NetworkBoundResource;

import retrofit2.Call;

public class SplashScreenViewModel extends BaseObservableViewModel {

    /**
     * Has to be set through setOnFetchFailedListener before a URL-prefix fetch can reach the
     * non-retry failure branch, because that branch calls it without a null check.
     */
    private OnFetchFailedListener onFetchFailedListener;

    /**
     * No overload without forceRefresh exists for this request, and a new resource is built on
     * each call.
     */
    public LiveData<UrlPrefixModel> loadData(boolean forceRefresh) {
        return new NetworkBoundResource<UrlPrefixModel>(UrlPrefixModel.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable UrlPrefixModel data) {
                return data == null || forceRefresh;
            }

            @NonNull
            @Override
            protected Call<UrlPrefixModel> createCall() {
                // Unlike the other requests here, the URL comes from the main URL plus "link.php",
                // with a fixed second argument and no header map.
                return RetrofitApiSingleton
                        .getInstance()
                        .getApi()
                        .getUrlPrefix(MainApplication.getMainUrl() + "link.php", "zalrerio");
            }

            @Override
            protected void onFetchFailed() {
                // Ulangi permintaan kecuali urutan URL tersimpan berisi nilai selain "2"
                String orderPref = MainApplication.getFromCache("main_url_order");
                // Worked cases: an order of null retries, "2" retries, and any other value such as
                // "1" logs, notifies the listener and shows the toast.
                if (orderPref != null) {
                    if (orderPref.equals("2")) loadDataRefresh();
                    else {
                        Log.i("NETWORK", "onFetchFailed: GAGAL");
                        onFetchFailedListener.onFetchFailedListener();
                        // The toast uses the application context rather than an activity, and
                        // Gravity.CENTER with zero offsets places it mid-screen.
                        Toast gagal = Toast.makeText(MainApplication.getContext(), "Gagal terhubung ke server.", Toast.LENGTH_SHORT);
                        gagal.setGravity(Gravity.CENTER, 0, 0);
                        gagal.show();
                    }
                } else loadDataRefresh();
            }


        }.getAsLiveData();
    }

    /**
     * Overload with forceRefresh false.
     */
    public LiveData<BantuanResponse> bantuan(Activity activity) {
        return bantuan(false, activity);
    }

    public LiveData<BantuanResponse> bantuan(boolean forceRefresh, Activity activity) {
        return new NetworkBoundResource<BantuanResponse>(BantuanResponse.class, this) {
            @Override
            protected boolean shouldFetch(@Nullable BantuanResponse data) {
                return data == null || forceRefresh;
            }

            @NonNull
            @Override
            protected Call<BantuanResponse> createCall() {
                // Sent without a header map, unlike the header-based requests in the other view
                // models.
                return RetrofitApiSingleton.getInstance().getApi().getBantuan(MainApplication.getUrlPrefix(activity) + "/bantuan");
            }

            @Override
            protected void onFetchFailed() {
                // A failed fetch is only logged; the failure listener is not called for this
                // request.
                Log.i("NETWORK", "onFetchFailed: GAGAL");
            }

        }.getAsLiveData();
    }

    public void setOnFetchFailedListener(OnFetchFailedListener onFetchFailedListener) {
        this.onFetchFailedListener = onFetchFailedListener;
    }

    public interface OnFetchFailedListener{
        void onFetchFailedListener();
    }
}
