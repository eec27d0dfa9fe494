/*
 * Receives push messages from Firebase Cloud Messaging. It turns each message's JSON payload into
 * a system notification or an in-app local broadcast, and it reports refreshed registration tokens
 * to the backend. onMessageReceived parses the payload, appends news-type and chat messages to
 * JSON lists kept in MainApplication's cache, then hands off to showNotifications. That method
 * picks the target intent, group name and notification ID by payload type. Depending on type and
 * app state, it then posts through sendNotif or broadcasts instead. Group, ID and cached lists
 * live in fields, so showNotifications must set them before sendNotif reads them.
 */
package com.zalrerio.apk.helper.firebase;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.helper.Utils;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.NotificationGroup;
import com.zalrerio.apk.model.update_firebase.FirebaseBody;
import com.zalrerio.apk.model.update_firebase.FirebaseResponse;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.activity.Berita;
import com.zalrerio.apk.ui.activity.MainActivity;
import com.zalrerio.apk.ui.activity.Mutasi;
import com.zalrerio.apk.ui.activity.PrepaidReceipt;
import com.zalrerio.apk.ui.activity.SplashScreen;
import com.zalrerio.apk.viewmodel.BaseObservableViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The fields are written while a message is handled and read later in the same call chain by
 * sendNotif, so the order of those calls matters.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Assigned in showNotifications before setupChannels runs; setupChannels creates nothing while
     * this is null. sendNotif fetches its own manager.
     */
    private NotificationManager manager;
    /**
     * Group key of the notification being built. It selects which cached list sendNotif renders
     * and also becomes the inbox summary text. The values written are BERITA, CHAT and NOTIFIKASI.
     */
    private String NOTIFICATION_GROUP = "";
    /**
     * Used both as the PendingIntent request code and as the notify ID. The fixed values (8795 for
     * news, 2341 for chat, 9873 for other) make a new notification replace the previous one of
     * that kind. Trx and Saldo draw from Utils.randomInteger(0,9999), so each can get its own
     * entry.
     */
    private int NOTIFICATION_ID = 0;
    /**
     * Whole news, guide and promo history, rebuilt from the cache, so the inbox lists every stored
     * message and not only the latest. It is set only for Berita, Panduan and Promo messages.
     */
    private List<NotificationGroup> notificationBerita;
    /**
     * Whole chat history from the cache. It is set only for Chat messages, which are the only ones
     * that get the CHAT group.
     */
    private List<NotificationGroup> notificationChat;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("FCM", "From: " + remoteMessage.getFrom());
        // Only data messages are processed. The JSON string sits under the data key, and every
        // field used below is nested in its payload object.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FCM", "Message data payload: " + remoteMessage.getData());
            Log.d("FCM", "Message data payload: " + remoteMessage.getData().get("data") + remoteMessage.getData().get("message"));
            try {
                // Malformed JSON or a missing payload object throws JSONException, which is caught
                // below, so such a message shows nothing.
                JSONObject data = new JSONObject(remoteMessage.getData().get("data"));
                JSONObject payload = data.getJSONObject("payload");
                int group = -1;
                // Maps the type to a storage group: 0–2 share the news list and 4 is chat. Trx (3)
                // and any other type, such as Saldo, which stays -1, are not stored. A payload
                // without a type throws here.
                switch (payload.getString("type")) {
                    case "Berita":
                        group = 0;
                        break;
                    case "Panduan":
                        group = 1;
                        break;
                    case "Promo":
                        group = 2;
                        break;
                    case "Trx":
                        group = 3;
                        break;
                    case "Chat":
                        group = 4;
                        break;
                }

                switch (group) {
                    case 0:
                    case 1:
                    case 2:
                        // Starts empty and is replaced by the cached list when one exists. For
                        // example, cache [A] plus incoming B gives [A, B], which is written back
                        // so the next notification lists both.
                        notificationBerita = new ArrayList<>();
                        if (MainApplication.getFromCache("notification_berita") != null) {
                            Type type = new TypeToken<List<NotificationGroup>>() {
                            }.getType();
                            notificationBerita = new Gson().fromJson(MainApplication.getFromCache("notification_berita"), type);
                        }
                        // The entry keeps its own type, so Berita, Panduan and Promo messages
                        // interleave in one shared list.
                        NotificationGroup notificationGroup = new NotificationGroup(payload.getString("type"), payload.getString("title"), payload.getString("message"));
                        notificationBerita.add(notificationGroup);
                        // Saved before showNotifications runs, so sendNotif's inbox already
                        // includes this message.
                        MainApplication.putToCache("notification_berita",
                                new Gson().toJson(notificationBerita), true);
                        break;
                    case 4:
                        // Same load, append and save cycle as the news list, under its own cache
                        // key.
                        notificationChat = new ArrayList<>();
                        if (MainApplication.getFromCache("notification_chat") != null) {
                            Type type = new TypeToken<List<NotificationGroup>>() {
                            }.getType();
                            notificationChat = new Gson().fromJson(MainApplication.getFromCache("notification_chat"), type);
                        }
                        NotificationGroup notificationsChat = new NotificationGroup(payload.getString("type"), payload.getString("title"), payload.getString("message"));
                        notificationChat.add(notificationsChat);
                        MainApplication.putToCache("notification_chat",
                                new Gson().toJson(notificationChat), true);
                        break;
                }

                // For Trx, Saldo and unknown types this is the first read of title and message; a
                // missing one throws and nothing is shown.
                showNotifications(payload.getString("title"), payload.getString("message"), payload);
            } catch (JSONException e) {
                // Any JSON failure is logged and swallowed, and showNotifications is not reached
                // for this message.
                e.printStackTrace();
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("FCM", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Works in two passes. The first switch sets default intents that open screens directly. The
     * second, chosen by app state, either reroutes through SplashScreen (background) or swaps the
     * notification for a local broadcast (foreground).
     */
    private void showNotifications(String title, String message, JSONObject payload) {
        // Must be assigned before setupChannels, which skips channel creation while manager is
        // null.
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from Android 8.0. sendNotif posts to the market_pulsa
        // channel created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels();
        }
        Intent intent;
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        try {
            // First pass. In the foreground these intents are used as-is for news types and Saldo;
            // in the background they remain only for Chat and unknown types.
            switch (payload.getString("type")) {
                case "Berita":
                    intent = new Intent(this, Berita.class).putExtra("notif", "news").putExtra("news", "Berita");
                    NOTIFICATION_GROUP = "BERITA";
                    NOTIFICATION_ID = 8795;
                    break;
                case "Panduan":
                    intent = new Intent(this, Berita.class).putExtra("notif", "news").putExtra("news", "Panduan");
                    NOTIFICATION_GROUP = "BERITA";
                    NOTIFICATION_ID = 8795;
                    break;
                case "Promo":
                    intent = new Intent(this, Berita.class).putExtra("notif", "news").putExtra("news", "Promo");
                    NOTIFICATION_GROUP = "BERITA";
                    NOTIFICATION_ID = 8795;
                    break;
                case "Trx":
                    NOTIFICATION_ID = Utils.randomInteger(0,9999);
                    NOTIFICATION_GROUP = "NOTIFIKASI";
                    // Status is compared case-insensitively, so SUKSES and Sukses both count as
                    // success. The receipt screen takes a JSON array of IDs, so a kode of 123 is
                    // sent as [123].
                    if (payload.getString("status").toLowerCase().equals("sukses")) {
                        List<Long> transactionIds = new ArrayList<>();
                        transactionIds.add(payload.getLong("kode"));
                        intent = new Intent(this, PrepaidReceipt.class).putExtra("id_trx", new Gson().toJson(transactionIds)).putExtra("id_notif",NOTIFICATION_ID);
                    } else {
                        intent = new Intent(this, MainActivity.class).putExtra("trx", "sukses").putExtra("id_notif",NOTIFICATION_ID);
                    }
                    break;
                case "Chat":
                    // Chat opens through SplashScreen even in this pass, carrying kode as a
                    // string.
                    intent = new Intent(this, SplashScreen.class).putExtra("notif", "chat").putExtra("kode", payload.getString("kode"));
                    NOTIFICATION_GROUP = "CHAT";
                    NOTIFICATION_ID = 2341;
                    break;
                case "Saldo":
                    NOTIFICATION_ID = Utils.randomInteger(0,9999);
                    NOTIFICATION_GROUP = "NOTIFIKASI";
                    intent = new Intent(this, Mutasi.class)
                            .putExtra("notif", "saldo")
                            .putExtra("jumlah", payload.getDouble("jumlah"))
                            .putExtra("timestamp", payload.getLong("timestamp"))
                            .putExtra("jenis", payload.getString("jenis"))
                            .putExtra("id_notif",NOTIFICATION_ID);
                    break;
                default:
                    // Unknown types all share ID 9873, so each one replaces the last.
                    NOTIFICATION_ID = 9873;
                    NOTIFICATION_GROUP = "NOTIFIKASI";
                    intent = new Intent(this, MainActivity.class).putExtra("id_notif",NOTIFICATION_ID);
                    break;
            }

            // The foreground branch runs only when isBackground is false and isForeground is true;
            // any other combination takes this branch.
            if (MainApplication.isBackground() || !MainApplication.isForeground()) {
                switch (payload.getString("type")) {
                    case "Berita":
                    case "Panduan":
                    case "Promo":
                        // News types reopen the app through SplashScreen with background=true and
                        // the news type, instead of opening Berita directly.
                        intent = new Intent(this, SplashScreen.class).putExtra("notif", "news").putExtra("background", true).putExtra("news", payload.getString("type"));
                        NOTIFICATION_GROUP = "BERITA";
                        NOTIFICATION_ID = 8795;
                        break;
                    case "Trx":
                        // A new random ID replaces the one drawn in the first pass, and neither
                        // intent below carries an id_notif extra.
                        NOTIFICATION_ID = Utils.randomInteger(0,9999);
                        NOTIFICATION_GROUP = "NOTIFIKASI";
                        if (payload.getString("status").toLowerCase().equals("sukses")) {
                            List<Long> transactionIds = new ArrayList<>();
                            transactionIds.add(payload.getLong("kode"));
                            intent = new Intent(this, SplashScreen.class).putExtra("notif", "trx").putExtra("id_trx", new Gson().toJson(transactionIds)).putExtra("trx", "sukses").putExtra("jenis", payload.getString("status")).putExtra("notifikasi", true).putExtra("waktu", payload.getLong("waktu")).putExtra("tujuan", payload.getString("tujuan"));
                        } else {
                            intent = new Intent(this, SplashScreen.class).putExtra("notif", "trx").putExtra("trx", "sukses").putExtra("jenis", payload.getString("status")).putExtra("notifikasi", true).putExtra("waktu", payload.getLong("waktu")).putExtra("tujuan", payload.getString("tujuan"));
                        }
                        break;
                    case "Saldo":
                        // Same extras as the Mutasi intent, but routed through SplashScreen, with
                        // another random ID drawn.
                        intent = new Intent(this, SplashScreen.class)
                                .putExtra("notif", "saldo")
                                .putExtra("jumlah", payload.getDouble("jumlah"))
                                .putExtra("timestamp", payload.getLong("timestamp"))
                                .putExtra("jenis", payload.getString("jenis"));
                        NOTIFICATION_ID = Utils.randomInteger(0,9999);
                        NOTIFICATION_GROUP = "NOTIFIKASI";
                        break;
                }
                // Other types keep the intent chosen above
                sendNotif(intent, title, message, notificationSound);
            } else {
                // Foreground pass. Trx and Chat post no notification and only broadcast inside the
                // app. News types and Saldo post a notification. Any other type produces nothing.
                switch (payload.getString("type")) {
                    case "Trx":
                        NOTIFICATION_ID = Utils.randomInteger(0,9999);
                        NOTIFICATION_GROUP = "NOTIFIKASI";
                        if (payload.getString("status").toLowerCase().equals("sukses")) {
                            // On success, the title goes out as message and kode as a long. On
                            // failure, below, the message text and kode as a string are sent.
                            Intent broadcast = new Intent("data_mpn_broadcast_trx_sukses");
                            broadcast.putExtra("message", title);
                            broadcast.putExtra("id_trx", payload.getLong("kode"));
                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                        } else {
                            Intent broadcast = new Intent("data_mpn_broadcast_trx_gagal");
                            broadcast.putExtra("message", message);
                            broadcast.putExtra("kode", payload.getString("kode"));
                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                        }
                        break;
                    case "Chat":
                        NOTIFICATION_GROUP = "CHAT";
                        NOTIFICATION_ID = 2341;
                        // Carries the CHAT group and ID 2341 along with the text. Here kode is
                        // read as a long, while the first-pass Chat intent reads it as a string.
                        Intent broadcast = new Intent("data_mpn_broadcast_chat");
                        broadcast.putExtra("kode", payload.getLong("kode"));
                        broadcast.putExtra("title", title);
                        broadcast.putExtra("msg", message);
                        broadcast.putExtra("grup", NOTIFICATION_GROUP);
                        broadcast.putExtra("grup_id", NOTIFICATION_ID);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                        break;
                    case "Berita":
                    case "Promo":
                    case "Panduan":
                        // Same group and ID as the first pass, so the posted notification replaces
                        // any earlier news notification.
                        NOTIFICATION_GROUP = "BERITA";
                        NOTIFICATION_ID = 8795;
                        sendNotif(intent, title, message, notificationSound);
                        break;

                    case "Saldo":
                        // Keeps the ID drawn above, which the Mutasi intent carries as id_notif.
                        NOTIFICATION_GROUP = "NOTIFIKASI";
                        sendNotif(intent, title, message, notificationSound);
                        // Sent after the notification, and carries the same amount, timestamp and
                        // jenis as the Mutasi intent.
                        Intent intentBroadcastSaldo = new Intent("data_mpn_broadcast_saldo");
                        intentBroadcastSaldo.putExtra("notif", "saldo").putExtra("jumlah", payload.getDouble("jumlah")).putExtra("timestamp", payload.getLong("timestamp")).putExtra("jenis", payload.getString("jenis"));
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intentBroadcastSaldo);
                        break;
                }
            }
        } catch (JSONException e) {
            // A missing field ends processing at that point, so nothing after the throw is posted
            // or broadcast for this message.
            e.printStackTrace();
        }
    }

    /**
     * Wraps the intent in a PendingIntent keyed by NOTIFICATION_ID and posts it under
     * NOTIFICATION_GROUP; the caller must have set both.
     */
    private void sendNotif(Intent intent, String title, String message, Uri notificationSound) {
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require every PendingIntent to state its mutability. The
            // notification's ID is the request code, so each notification keeps its own extras.
            pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
            // target and notification ID.
            pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Every notification is flagged as its group's summary and is dismissed on tap. The
        // channel ID must match the one created in setupChannels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "market_pulsa")
                .setContentText(message)
                .setContentTitle(title)
                .setTicker(title)
                .setContentIntent(pendingIntent)
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setGroup(NOTIFICATION_GROUP)
                .setGroupSummary(true)
                .setSound(notificationSound);
        // For BERITA and CHAT, the expanded view lists each cached message in stored order;
        // NOTIFIKASI shows no lines. The lists are non-null here because onMessageReceived filled
        // them for the same types that set these groups.
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        if (NOTIFICATION_GROUP.equals("BERITA")) {
            for (NotificationGroup notification : notificationBerita) {
                inboxStyle.addLine(notification.getMessage());
            }
        } else if (NOTIFICATION_GROUP.equals("CHAT")) {
            for (NotificationGroup notification : notificationChat) {
                inboxStyle.addLine(notification.getMessage());
            }
        }
        inboxStyle.setBigContentTitle(title);
        // The group name itself, for example BERITA, appears as the summary text.
        inboxStyle.setSummaryText(NOTIFICATION_GROUP);

        builder.setStyle(inboxStyle);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Log.i("NOTIF INFO", "sendNotif: " + NOTIFICATION_GROUP + " " + NOTIFICATION_ID);
        // Reusing an ID replaces the existing notification with that ID, which is how the fixed
        // IDs collapse news and chat into one entry each.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private int getNotificationIcon() {
        return R.mipmap.ic_launcher;
    }

    /**
     * Runs on every notification. Android keeps an existing channel's importance, light and
     * vibration settings when a channel with the same ID is created again.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void setupChannels() {
        NotificationChannel channel = new NotificationChannel("market_pulsa",
                "market_pulsa",
                NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Market Pulsa");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);

        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Firebase calls this when the registration token changes, and the token is forwarded at once.
     */
    @Override
    public void onNewToken(String token) {
        Log.d("Token", "Refreshed token");

        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        sendRegistrationToServer(token);
    }

    /**
     * Sends the token only when the URL prefix, imei and reseller code are all cached. With no
     * prefix or no imei, it stores update_firebase=0 and the token instead. With prefix and imei
     * but no reseller code, nothing is sent or stored.
     */
    private void sendRegistrationToServer(String token) {

        RetrofitApi retrofitApi = RetrofitApiSingleton.getInstance().getApi();

        FirebaseBody firebaseBody = new FirebaseBody();
        firebaseBody.setToken(token);
        String url_prefix = MainApplication.getUrlPrefix();
        if (url_prefix != null && MainApplication.getFromCache("imei") != null) {
            // Header values are read from the same MainApplication cache that holds the imei and
            // reseller code.
            HashMap<String, String> hashmapHeaders = new HashMap<>();
            hashmapHeaders.put("Authorization", MainApplication.getAuth());
            hashmapHeaders.put("Imei", MainApplication.getFromCache("imei"));
            hashmapHeaders.put("NomorHP", MainApplication.getFromCache("no_hp"));
            hashmapHeaders.put("Version", "0.164.0001");


            String kode_reseller = MainApplication.getFromCache("kodereseller");

            if (kode_reseller != null) {
                hashmapHeaders.put("KodeReseller", kode_reseller);
                // The request is defined by this anonymous subclass, and no further call is made
                // on it here. createCall builds the Retrofit call to the prefix plus /firebase,
                // and onResult receives the parsed response.
                new RequestObservableAPI<FirebaseResponse>(new BaseObservableViewModel(), FirebaseResponse.class, true, true) {
                    @Override
                    public Call<FirebaseResponse> createCall() {
                        return retrofitApi.updateFirebase(MainApplication.getUrlPrefix() + "/firebase", hashmapHeaders, firebaseBody);
                    }

                    @Override
                    public void onResult(FirebaseResponse data) {
                        // Marks the token as delivered and removes the stored /firebase entry from
                        // Prefs.
                        MainApplication.putToCache("update_firebase", "1", true);
                        Prefs.remove("/firebase");
                    }
                };
            }
        } else {
            // Marks the token as not delivered and keeps it in the cache.
            MainApplication.putToCache("update_firebase", "0", true);
            MainApplication.putToCache("token", token, true);
        }

    }

}
