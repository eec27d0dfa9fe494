package com.zalrerio.apk.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalrerio.apk.viewmodel.BaseObservableViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one request as soon as it is built and hands the answer to onResult on the main thread.
 * A failed call (no answer, or an HTTP error without a body) is tried again retryTime more times
 * (3 unless set; 0 never, -1 until it succeeds), then the failure listener is called.
 */
public abstract class RequestObservableAPI<T> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BaseObservableViewModel viewModel;
    private boolean showError;
    private boolean withLoading;
    private boolean nullOnFailure;
    private int retryTime = 3;
    private OnFailureListener onFailureListener;

    /**
     * With showError, a failure shows a toast.
     */
    public RequestObservableAPI(Context context, Class<T> type, boolean showError) {
        this.context = context;
        this.showError = showError;
        handler.post(() -> send(createCall()));
    }

    /**
     * With withLoading, the view model shows loading while the request runs; with nullOnFailure,
     * a failure hands null to onResult.
     */
    public RequestObservableAPI(BaseObservableViewModel viewModel, Class<T> type, boolean withLoading, boolean nullOnFailure) {
        this.viewModel = viewModel;
        this.withLoading = withLoading;
        this.nullOnFailure = nullOnFailure;
        handler.post(() -> send(createCall()));
    }

    private void send(Call<T> call) {
        if (withLoading) viewModel.setLoading(true);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (response.body() != null) handler.post(() -> {
                    if (withLoading) viewModel.setLoading(false);
                    onResult(response.body());
                });
                else handler.post(() -> failed(call));
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                handler.post(() -> failed(call));
            }
        });
    }

    private void failed(Call<T> call) {
        if (retryTime != 0) {
            if (retryTime > 0) retryTime--;
            send(call.clone());
            return;
        }
        if (withLoading) viewModel.setLoading(false);
        if (showError) {
            Toast toast = Toast.makeText(context, "Terjadi kesalahan dengan jaringan Anda, Silakan coba beberapa saat lagi", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        if (onFailureListener != null) onFailureListener.onFailure();
        if (nullOnFailure) onResult(null);
    }

    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
    }

    public void setOnFailureListener(OnFailureListener onFailureListener) {
        this.onFailureListener = onFailureListener;
    }

    public abstract void onResult(T data);

    public abstract Call<T> createCall();

    public interface OnFailureListener {
        void onFailure();
    }
}
