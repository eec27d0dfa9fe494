package com.zalrerio.apk.network;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.CacheObject;
import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.viewmodel.BaseObservableViewModel;

import java.io.IOException;

import okhttp3.Request;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves a request from the cache and from the server. The last good response is cached under the
 * request's path (with its query and body), for 24 hours, for expiredMillis, or without expiry;
 * a later resource for the same request starts with it, and shouldFetch decides whether the
 * server is asked again. Results are delivered on the main thread.
 */
public abstract class NetworkBoundResource<T> {

    private final MutableLiveData<T> result = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Class<T> type;
    private final BaseObservableViewModel viewModel;
    private final boolean withoutExpiredDate;
    private final int expiredMillis;

    public NetworkBoundResource(Class<T> type, BaseObservableViewModel viewModel) {
        this(type, viewModel, false, 0);
    }

    public NetworkBoundResource(Class<T> type, BaseObservableViewModel viewModel, int expiredMillis) {
        this(type, viewModel, false, expiredMillis);
    }

    public NetworkBoundResource(Class<T> type, BaseObservableViewModel viewModel, boolean withoutExpiredDate) {
        this(type, viewModel, withoutExpiredDate, 0);
    }

    /**
     * An expiredMillis above 0 sets the expiry; otherwise withoutExpiredDate keeps the entry
     * without one, and false gives 24 hours.
     */
    public NetworkBoundResource(Class<T> type, BaseObservableViewModel viewModel, boolean withoutExpiredDate, int expiredMillis) {
        this.type = type;
        this.viewModel = viewModel;
        this.withoutExpiredDate = withoutExpiredDate;
        this.expiredMillis = expiredMillis;
        // Started after the subclass is built, so createCall and shouldFetch see its state.
        handler.post(this::load);
    }

    private void load() {
        Call<T> call = createCall();
        T data = null;
        String cached = MainApplication.getFromCache(key(call.request()));
        if (cached != null) {
            data = new Gson().fromJson(cached, type);
            result.setValue(data);
        }
        if (shouldFetch(data)) fetch(call);
    }

    private void fetch(Call<T> call) {
        viewModel.setLoading(true);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                handler.post(() -> {
                    viewModel.setLoading(false);
                    T body = response.body();
                    if (response.isSuccessful() && body != null) {
                        save(call.request(), body);
                        result.setValue(body);
                    } else onFetchFailed();
                });
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                handler.post(() -> {
                    viewModel.setLoading(false);
                    onFetchFailed();
                });
            }
        });
    }

    private void save(Request request, T body) {
        String key = key(request);
        String json = new Gson().toJson(body);
        CacheObject cacheObject;
        if (expiredMillis > 0) cacheObject = new CacheObject(key, json, expiredMillis);
        else if (withoutExpiredDate) cacheObject = new CacheObject(key, json, true);
        else cacheObject = new CacheObject(key, json);
        Prefs.putString(key, cacheObject.toJson());
    }

    private static String key(Request request) {
        String key = request.url().encodedPath();
        if (request.url().encodedQuery() != null) key += "?" + request.url().encodedQuery();
        if (request.body() != null) {
            try (Buffer buffer = new Buffer()) {
                request.body().writeTo(buffer);
                key += buffer.readUtf8();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return key;
    }

    /**
     * Fetches again, whatever is held.
     */
    public void refreshData() {
        loadDataRefresh();
    }

    protected void loadDataRefresh() {
        fetch(createCall());
    }

    public LiveData<T> getAsLiveData() {
        return result;
    }

    protected abstract boolean shouldFetch(T data);

    @NonNull
    protected abstract Call<T> createCall();

    protected abstract void onFetchFailed();
}
