/*
 * Drives the app's network and cache runtime under Robolectric against a loopback HttpServer that
 * always returns one fixed ok body with the status held in code, counting every hit in calls. Each
 * test gets a fresh server on a new port from setUp, which tearDown stops. Tests change code
 * between calls to steer the retry, prefix-rotation and error-broadcast paths, and read the cache
 * afterwards to check what the runtime left there.
 */
package com.zalrerio.apk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.CacheObject;
import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.bantuan.BantuanResponse;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.viewmodel.SplashScreenViewModel;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/** The core runtime against a local server whose answer code each test sets. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private HttpServer server;
    private final AtomicInteger calls = new AtomicInteger();
    /**
     * Volatile because the server thread reads it while the test thread changes it between calls.
     */
    private volatile int code = 200;
    private String url;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            calls.incrementAndGet();
            byte[] body = "{\"status\":\"ok\",\"result\":{\"WhatsApp_CS\":\"0812\"}}".getBytes(StandardCharsets.UTF_8);
            // The body stays the same for every status, so only the code tells one answer from
            // another.
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call(String prefix) throws Exception {
        // execute() blocks until the response arrives, so the asserts after it see the cache as
        // this request left it.
        RetrofitApiSingleton.getInstance().getApi().getBantuan(prefix + "/bantuan").execute();
    }

    @Test
    public void badGatewayIsRetriedThenItsPrefixMovesAndTheLastPrefixIsRefilled() throws Exception {
        // Same server, but a different string, giving the runtime a second distinct prefix to
        // rotate to.
        String other = url.replace("127.0.0.1", "localhost");
        MainApplication.putToCache("urlprefix", new Gson().toJson(Arrays.asList(url, other)), true);
        code = 502;
        call(url);
        // One call made four hits: the first 502 and three retries of it.
        assertEquals(4, calls.get());
        // After the retries, the failing prefix has moved from urlprefix to urlprefix_badgateway,
        // and getUrlPrefix now gives the remaining one.
        assertEquals(Arrays.asList(other), new Gson().fromJson(MainApplication.getFromCache("urlprefix"), List.class));
        assertEquals(Arrays.asList(url), new Gson().fromJson(MainApplication.getFromCache("urlprefix_badgateway"), List.class));
        assertEquals(other, MainApplication.getUrlPrefix());

        // The last prefix also gets 502s; the asserts show urlprefix refilled from the bad-gateway
        // list, leaving that list empty.
        call(other);
        assertEquals(Arrays.asList(url), new Gson().fromJson(MainApplication.getFromCache("urlprefix"), List.class));
        assertEquals(new ArrayList<>(), new Gson().fromJson(MainApplication.getFromCache("urlprefix_badgateway"), List.class));
    }

    @Test
    public void otherErrorsAreBroadcastButA401StaysQuietWhileError401IsCached() throws Exception {
        List<Integer> codes = new ArrayList<>();
        LocalBroadcastManager.getInstance(MainApplication.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getIntExtra("code", 0));
            }
        }, new IntentFilter("mpn_network_error"));
        code = 404;
        call(url);
        code = 401;
        call(url);
        // With error401 cached, the third call's 401 must not be broadcast, so only two codes are
        // expected.
        MainApplication.putToCache("error401", "1", true);
        call(url);
        // The broadcasts are delivered on the main looper; idling it runs the receiver before the
        // assert.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(404, 401), codes);
    }

    @Test
    public void aCachedValueReadsBackUntilItExpires() throws Exception {
        MainApplication.putToCache("no_hp", "0812", true);
        // Written straight to Prefs with a 1500 ms lifetime, shorter than the 1600 ms sleep below.
        Prefs.putString("imei", new CacheObject("imei", "35", 1500).toJson());
        assertEquals("0812", MainApplication.getFromCache("no_hp"));
        assertEquals("35", MainApplication.getFromCache("imei"));
        Thread.sleep(1600);
        assertNull(MainApplication.getFromCache("imei"));
        // Reading an expired entry also removes it from Prefs, not just from the returned value.
        assertNull(Prefs.getString("imei"));
    }

    @Test
    public void aResourceHoldingGoodDataFetchesOnlyWhenRefreshed() throws Exception {
        MainApplication.putToCache("urlprefix", new Gson().toJson(Arrays.asList(url)), true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashScreenViewModel viewModel = new SplashScreenViewModel();
        LiveData<BantuanResponse> first = viewModel.bantuan(activity);
        TestUtil.idleUntil(() -> first.getValue() != null);
        assertEquals("0812", first.getValue().getResult().getWhatsAppCS());

        LiveData<BantuanResponse> cached = viewModel.bantuan(activity);
        TestUtil.idleUntil(() -> cached.getValue() != null);
        // The sleep and idle give any extra request time to reach the server before the count is
        // checked.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, calls.get());

        // Passing true forces a refresh, so only this call may cause the second hit.
        viewModel.bantuan(true, activity);
        TestUtil.idleUntil(() -> calls.get() == 2);
    }

    @Test
    public void aRequestToADownServerCallsTheFailureListener() throws Exception {
        // Stopping the server first makes the connection fail instead of returning an HTTP error.
        server.stop(0);
        AtomicBoolean failed = new AtomicBoolean();
        RequestObservableAPI<BantuanResponse> request = new RequestObservableAPI<BantuanResponse>(MainApplication.getContext(), BantuanResponse.class, true) {
            @Override
            public void onResult(BantuanResponse data) {
            }

            @Override
            public Call<BantuanResponse> createCall() {
                return RetrofitApiSingleton.getInstance().getApi().getBantuan(url + "/bantuan");
            }
        };
        request.setRetryTime(0);
        request.setOnFailureListener(() -> failed.set(true));
        TestUtil.idleUntil(failed::get);
    }
}
