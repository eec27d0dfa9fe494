/*
 * Feeds push messages to MyFirebaseMessagingService by calling its callbacks directly, then checks
 * what follows: the cached text, the posted notifications and the intents their taps would start,
 * or a local broadcast when an activity is in the foreground. Each message carries a JSON string
 * under the data key whose payload object holds a type, a title, a message and fields specific to
 * that type. Notifications are read through Robolectric's shadow of the NotificationManager, and
 * the token test waits on a cache entry instead.
 */
package com.zalrerio.apk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.firebase.MyFirebaseMessagingService;
import com.zalrerio.apk.ui.activity.SplashScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MyFirebaseMessagingService as the messaging client drives it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The payload is inserted unquoted, so it must itself be a JSON object literal; the result
     * sits under the data key as an object with a single payload field.
     */
    private static RemoteMessage message(String payload) {
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"payload\":" + payload + "}");
        return new RemoteMessage(bundle);
    }

    /**
     * A fresh service run through Robolectric's create step for each call, so each message here
     * gets its own instance.
     */
    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /**
     * Taken from MainApplication's context; every assertion on posted notifications goes through
     * it.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) MainApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void newsInTheBackgroundIsCachedAndItsNotificationOpensTheSplashScreen() {
        // No activity is built in this test, so the message arrives with nothing in the
        // foreground.
        service().onMessageReceived(message("{\"type\":\"Berita\",\"title\":\"Promo akhir tahun\",\"message\":\"Diskon pulsa 10%\"}"));

        // Only containment of the message text is checked, not the format of the cached value.
        assertTrue(MainApplication.getFromCache("notification_berita").contains("Diskon pulsa 10%"));
        // 8795 is the id the test expects the news notification under; RegressionTest reads the
        // same id.
        Notification notification = shadowOf(notifications()).getNotification(8795);
        // The intent saved inside the content PendingIntent is the one a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        // notif names the kind of screen to open, while news carries the type from the payload.
        assertEquals("news", tap.getStringExtra("notif"));
        assertEquals("Berita", tap.getStringExtra("news"));
    }

    /** A later message in the background leaves an earlier notification's tap as it was. */
    @Test
    public void eachNotificationInTheBackgroundKeepsItsOwnTap() {
        // Two different types, Trx then Saldo, each sent through its own service instance.
        service().onMessageReceived(message("{\"type\":\"Trx\",\"status\":\"Sukses\",\"kode\":4711,\"title\":\"Transaksi sukses\",\"message\":\"Pulsa 10.000\",\"waktu\":1,\"tujuan\":\"0812\"}"));
        service().onMessageReceived(message("{\"type\":\"Saldo\",\"title\":\"Saldo masuk\",\"message\":\"Rp 50.000\",\"jumlah\":50000,\"timestamp\":1,\"jenis\":\"Deposit\"}"));

        // The title tells which message a notification came from; it is also the assertion
        // message, so a failure names the notification at fault.
        for (Notification notification : shadowOf(notifications()).getAllNotifications()) {
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            assertEquals(title, title.equals("Transaksi sukses") ? "trx" : "saldo", tap.getStringExtra("notif"));
        }
        // Two notifications means the Saldo one did not replace the Trx one.
        assertEquals(2, shadowOf(notifications()).size());
    }

    @Test
    public void aTransactionInTheForegroundIsBroadcastWithoutNotification() {
        // A set-up activity puts the app in the foreground before the message arrives.
        Robolectric.buildActivity(Activity.class).setup();
        List<Intent> received = new ArrayList<>();
        // Registered for the transaction-success action before the message is sent, so the
        // broadcast cannot be missed.
        LocalBroadcastManager.getInstance(MainApplication.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("data_mpn_broadcast_trx_sukses"));

        service().onMessageReceived(message("{\"type\":\"Trx\",\"status\":\"Sukses\",\"kode\":4711,\"title\":\"Transaksi sukses\",\"message\":\"Pulsa 10.000\",\"waktu\":1,\"tujuan\":\"0812\"}"));
        // LocalBroadcastManager delivers through a main-thread handler, so the main looper is
        // idled before the checks.
        shadowOf(getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("Transaksi sukses", received.get(0).getStringExtra("message"));
        // The payload's kode arrives as the long extra id_trx; 0 is only the default for a missing
        // extra.
        assertEquals(4711L, received.get(0).getLongExtra("id_trx", 0));
        // In the foreground the transaction is broadcast instead of posted as a notification.
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void aNewTokenReachesTheServer() throws Exception {
        // Sign-in comes before the token; the wait ends once update_firebase in the cache reads 1.
        Backend.signIn();
        service().onNewToken("token-1");
        TestUtil.idleUntil(() -> "1".equals(MainApplication.getFromCache("update_firebase")));
    }
}
