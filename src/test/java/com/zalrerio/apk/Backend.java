package com.zalrerio.apk;

import com.google.gson.Gson;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.stub.BackendStub;

import java.io.IOException;
import java.util.Collections;

/** The backend stand-in, started once, with the app pointed at it. */
public final class Backend {
    private static BackendStub server;

    private Backend() {
    }

    /** Starts the stand-in (once) and sets the main URL setting to it. */
    public static synchronized BackendStub start() throws IOException {
        if (server == null) server = BackendStub.start(0);
        System.setProperty("main.url", server.url());
        return server;
    }

    /** As the splash screen and the sign-in leave the cache: the URL prefix and the reseller's keys. */
    public static BackendStub signIn() throws IOException {
        BackendStub backend = start();
        String prefix = backend.url().substring(0, backend.url().length() - 1);
        MainApplication.putToCache("urlprefix", new Gson().toJson(Collections.singletonList(prefix)), true);
        MainApplication.putToCache("imei", "358240051111110", true);
        MainApplication.putToCache("no_hp", "081234567890", true);
        MainApplication.putToCache("kodereseller", "ZR0001", true);
        MainApplication.putToCache("auth", "Bearer test", true);
        return backend;
    }
}
