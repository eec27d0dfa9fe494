package com.zalrerio.apk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;

import com.google.gson.Gson;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.stub.BackendStub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.robolectric.Robolectric;

/** Steps the view model tests share: a screen's activity and headers, and waiting for what the server sent. */
final class Vm {
    private Vm() {
    }

    static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** As a screen without a factory gets its view model. */
    static <T extends ViewModel> T of(AppCompatActivity activity, Class<T> type) {
        return new ViewModelProvider(activity).get(type);
    }

    static Map<String, String> headers(Activity activity) {
        return HeadersUtil.getInstance(activity).getHeaders();
    }

    /** A stand-in of its own, for a value other tests change (the saldo); the URL prefix points at it. */
    static BackendStub freshBackend() throws IOException {
        BackendStub own = BackendStub.start(0);
        MainApplication.putToCache("urlprefix", new Gson().toJson(Collections.singletonList(own.url().replaceAll("/$", ""))), true);
        return own;
    }

    /** Observes as a screen does and waits for the first value. */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        live.observeForever(value -> {
        });
        TestUtil.idleUntil(() -> live.getValue() != null);
        return live.getValue();
    }

    /** Observes the paged list, scrolls to its end as a list view would, until it holds size items. */
    static <T> PagedList<T> await(LiveData<PagedList<T>> live, int size) throws InterruptedException {
        live.observeForever(value -> {
        });
        TestUtil.idleUntil(() -> {
            PagedList<T> list = live.getValue();
            if (list == null || list.isEmpty()) return false;
            list.loadAround(list.size() - 1);
            return list.size() == size;
        });
        return live.getValue();
    }

    static <T, R> List<R> map(List<T> items, Function<T, R> field) {
        List<R> out = new ArrayList<>();
        for (T item : items) out.add(field.apply(item));
        return out;
    }
}
