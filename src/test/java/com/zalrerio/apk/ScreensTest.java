/*
 * Starts each screen with the intent extras it is opened with, waits until its asynchronous loads
 * show, then reads views, list rows, titles, toasts, cached values or the next started activity.
 * Screens are launched through one helper that turns name and value pairs into extras and runs the
 * full setup lifecycle; list content is read from RecyclerView holders, so rows beyond the visible
 * area are scrolled to first. Balance texts are compared against the amount fetched from the
 * server at that moment instead of a fixed figure. Most tests call Backend.signIn() first, the
 * splash tests start the backend themselves, and the failure test puts Canned responses in front.
 */
package com.zalrerio.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.model.request_saldo.RequestSaldoModel;
import com.zalrerio.apk.ui.activity.Berita;
import com.zalrerio.apk.ui.activity.DataMember;
import com.zalrerio.apk.ui.activity.DetailDownline;
import com.zalrerio.apk.ui.activity.MainActivity;
import com.zalrerio.apk.ui.activity.Mutasi;
import com.zalrerio.apk.ui.activity.PrepaidReceipt;
import com.zalrerio.apk.ui.activity.ResetPin;
import com.zalrerio.apk.ui.activity.SplashScreen;
import com.zalrerio.apk.ui.activity.Transfer;
import com.zalrerio.apk.viewmodel.DataMemberViewModel;
import com.zalrerio.apk.viewmodel.DetailDownlineViewModel;
import com.zalrerio.apk.viewmodel.ResetPinViewModel;
import com.zalrerio.stub.BackendStub;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each screen as the start opens it, with its extras, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Extras come in name and value pairs, even indexes keys and odd ones values; an odd count
     * throws ArrayIndexOutOfBoundsException on the last key. A null value is put as a null String
     * extra, which the splash test uses for the case with no notif.
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup runs the activity through create, start, resume and visible, so the screen is
        // showing when returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of view id in the row at position, or null while that row is not shown. */
    static String row(Activity activity, int recycler, int position, int id) {
        // Only rows the RecyclerView has laid out have a holder, so tests scroll before reading
        // later positions.
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity, int recycler) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recycler)).getAdapter();
        // No adapter yet counts as zero rows, so a wait can poll before the screen sets one.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The reseller's balance as the stand-in has it now (payments lower it), formatted. */
    static String saldo(long less) throws Exception {
        // Reads the saldo endpoint with a plain URL stream, outside the app, and parses it with
        // the app's own RequestSaldoModel.
        try (Reader reader = new InputStreamReader(new URL(Backend.start().url() + "saldo").openStream())) {
            // less is subtracted before formatting with the app's formatter, so the text matches
            // what screens show; every caller here passes 0.
            return MainApplication.getFormat().format(new Gson().fromJson(reader, RequestSaldoModel.class).getResult().getSaldo() - less);
        }
    }

    @Test
    public void splashScreenCachesLocationAndPrefixThenOpensTheScreenOfItsNotification() throws Exception {
        BackendStub backend = Backend.start();
        // Permission and a last known GPS fix are set before any splash screen opens, so the
        // cached coordinates can be checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-6.2);
        location.setLongitude(106.8);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        // Each case pairs the notif extra with the screen expected next; null stands for a start
        // without a notification type.
        String[][] cases = {{null, MainActivity.class.getName()}, {"news", Berita.class.getName()},
                {"trx", PrepaidReceipt.class.getName()}, {"saldo", Mutasi.class.getName()}};
        for (String[] notif : cases) {
            // news and id_trx are the same in every case and must pass unchanged to whichever
            // screen comes next.
            SplashScreen splash = open(SplashScreen.class, "notif", notif[0], "news", "Promo", "id_trx", "[770001]");
            // Finishing marks the point where the splash screen has already started the next
            // screen.
            TestUtil.idleUntil(splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(notif[1], next.getComponent().getClassName());
            assertEquals("Promo", next.getStringExtra("news"));
            assertEquals("[770001]", next.getStringExtra("id_trx"));
        }
        // Expected as the decimal strings of the coordinates set above.
        assertEquals("-6.2", MainApplication.getFromCache("latitude"));
        assertEquals("106.8", MainApplication.getFromCache("longitude"));
        // The backend url without its last character; urlprefix must be a JSON array holding just
        // that string.
        String prefix = backend.url().substring(0, backend.url().length() - 1);
        assertEquals(new Gson().toJson(Collections.singletonList(prefix)), MainApplication.getFromCache("urlprefix"));
    }

    /** A failing server is tried twice, then a toast shows and the splash screen closes. */
    @Test
    public void splashScreenGivesUpOnTheSecondFailure() throws Exception {
        // Every URI gets null here, so each server request fails.
        Canned canned = new Canned(uri -> null);
        System.setProperty("main.url", MainApplication.getUrlPrefix() + "/");
        SplashScreen splash = open(SplashScreen.class);
        TestUtil.idleUntil(splash::isFinishing);
        assertEquals("Gagal terhubung ke server.", ShadowToast.getTextOfLatestToast());
        // Two calls in total; a third try would fail this.
        assertEquals(2, canned.calls.get());
        canned.stop();
        Backend.start();
    }

    @Test
    public void mainActivityShowsTheNewsAndCancelsItsNotification() throws Exception {
        Backend.signIn();
        NotificationManager notifications = (NotificationManager) MainApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification under id 77 exists before the screen opens, and the id_notif extra names
        // it.
        notifications.notify(77, new Notification());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id_notif", 77);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Checked right after setup, before any waiting, so the cancel must happen during startup.
        assertNull(shadowOf(notifications).getNotification(77));
        TestUtil.idleUntil(() -> "Jadwal Pemeliharaan Server".equals(row(activity, R.id.recycler, 0, R.id.txt_header)));
        // Seven news rows, the first marked new by its txt_baru being visible.
        assertEquals(7, rows(activity, R.id.recycler));
        assertEquals(View.VISIBLE, ((RecyclerView) activity.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_baru).getVisibility());
    }

    @Test
    public void beritaShowsTheNewsOfItsType() throws Exception {
        Backend.signIn();
        Berita activity = open(Berita.class, "news", "Promo");
        // Waiting on row 1 instead of row 0 makes sure at least two rows are bound.
        TestUtil.idleUntil(() -> "Bonus Ajak Teman".equals(row(activity, R.id.recycler_berita, 1, R.id.txt_header)));
        assertEquals("Promo", activity.getTitle());
        assertEquals(2, rows(activity, R.id.recycler_berita));
        assertEquals("Cashback Token PLN", row(activity, R.id.recycler_berita, 0, R.id.txt_header));
        // The empty-list text stays hidden once rows exist.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_empty).getVisibility());
    }

    /** Also the paged list: page 1, then (its end shown) page 2 of 2, then no more at the end. */
    @Test
    public void mutasiLoadsPageByPageUntilTheLast() throws Exception {
        BackendStub backend = Backend.signIn();
        Mutasi activity = open(Mutasi.class);
        // Waits for page 1's first row before reading its amount and balance.
        TestUtil.idleUntil(() -> "Transaksi S10 081234567801".equals(row(activity, R.id.recycler, 0, R.id.txt_keterangan)));
        // A debit shows as a negative amount in the app's format: 10850 becomes Rp -10.850.
        assertEquals("Rp -10.850", row(activity, R.id.recycler, 0, R.id.txt_jumlah_mutasi));
        assertEquals("Saldo: Rp 2.500.000", row(activity, R.id.recycler, 0, R.id.txt_saldo));
        // Fourteen rows in total once page 2 is in.
        TestUtil.idleUntil(() -> rows(activity, R.id.recycler) == 14);
        // Time of the last server exchange before scrolling; any further page request would change
        // it.
        long last = backend.lastExchangeNanos();
        ((RecyclerView) activity.findViewById(R.id.recycler)).scrollToPosition(13);
        // Scrolled to the last row, index 13, and waited until it is laid out.
        TestUtil.idleUntil(() -> row(activity, R.id.recycler, 13, R.id.txt_keterangan) != null);
        // Leaves time for any load the end of the list might trigger to reach the server before
        // the comparison.
        Thread.sleep(300);
        TestUtil.idleUntil(() -> true);
        // An unchanged exchange time and still 14 rows mean nothing was requested after page 2 of
        // 2.
        assertEquals(last, backend.lastExchangeNanos());
        assertEquals(14, rows(activity, R.id.recycler));
    }

    @Test
    public void prepaidReceiptShowsTheReceiptOfEachCode() throws Exception {
        Backend.signIn();
        // Two codes in one bracketed extra; the rows of each receipt follow those of the one
        // before in the same recycler.
        PrepaidReceipt activity = open(PrepaidReceipt.class, "id_trx", "[880013,770001]");
        TestUtil.idleUntil(() -> "880013".equals(row(activity, R.id.recycler, 0, R.id.txt_value)));
        assertEquals("Struk", activity.getTitle());
        assertEquals("Kode Transaksi", row(activity, R.id.recycler, 0, R.id.txt_key));
        // 880013 has 7 rows (code, Tanggal, Produk, Tujuan, Harga, Keterangan, Status); 770001 follows.
        ((RecyclerView) activity.findViewById(R.id.recycler)).scrollToPosition(9);
        // Row 9 lies two rows into the second receipt, so it is scrolled into view and waited for
        // before reading.
        TestUtil.idleUntil(() -> row(activity, R.id.recycler, 9, R.id.txt_value) != null);
        // Index 7, the first row after 880013's seven, holds the second code.
        assertEquals("770001", row(activity, R.id.recycler, 7, R.id.txt_value));
        assertEquals("Maya Sari", row(activity, R.id.recycler, 9, R.id.txt_value));
    }

    /** Also another upline's body set on its view model reloading the list. */
    @Test
    public void detailDownlineShowsTheMembersOfItsUpline() throws Exception {
        Backend.signIn();
        // upline is the code whose members are listed, and nama becomes the screen title.
        DetailDownline activity = open(DetailDownline.class, "upline", "ZR0103", "nama", "Mitra Pulsa");
        TestUtil.idleUntil(() -> "Dewi Phone".equals(row(activity, R.id.recycler, 0, R.id.txt_nama)));
        assertEquals("Mitra Pulsa", activity.getTitle());
        assertEquals(3, rows(activity, R.id.recycler));

        DataMemberBody body = new DataMemberBody();
        body.setKodeUpline("ZR0001");
        // Fetched with the activity as owner; the wait below expects the list to switch to
        // ZR0001's members after setBody.
        new ViewModelProvider(activity).get(DetailDownlineViewModel.class).setBody(body);
        TestUtil.idleUntil(() -> "Sinar Cell".equals(row(activity, R.id.recycler, 0, R.id.txt_nama)));
    }

    /** The member list, its markup edit reloading the list, and a new body reaching the next load. */
    @Test
    public void dataMemberShowsTheDownlineAndAnEditedMarkupReloadsIt() throws Exception {
        Backend.signIn();
        DataMember activity = open(DataMember.class);
        // Waiting on row 1 makes sure the first two rows are bound before row 0 and its balance
        // are read.
        TestUtil.idleUntil(() -> "Berkah Ponsel".equals(row(activity, R.id.recycler_member, 1, R.id.txt_nama)));
        assertEquals("Sinar Cell", row(activity, R.id.recycler_member, 0, R.id.txt_nama));
        assertEquals("Saldo: Rp 150.000", row(activity, R.id.recycler_member, 0, R.id.txt_saldo));
        // The commission and the top balance are waited on separately from the list rows.
        TestUtil.idleUntil(() -> text(activity, R.id.txt_komisi).equals("Komisi: Rp 75.000"));
        // The balance is fetched at this point, so the expected text matches whatever earlier
        // payments left.
        String saldo = "Saldo: Rp " + saldo(0);
        TestUtil.idleUntil(() -> text(activity, R.id.txt_saldo).equals(saldo));

        ((RecyclerView) activity.findViewById(R.id.recycler_member)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping row 1 opens a menu dialog whose edit button opens the mark-up dialog for that
        // member, ZR0102.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Edit Mark Up: ZR0102", ((TextView) edit.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_margin)).setText("80");
        // btn_tambah saves the new value; the list must reload and show Mark Up: Rp 80 in row 1.
        edit.findViewById(R.id.btn_tambah).performClick();
        TestUtil.idleUntil(() -> "Mark Up: Rp 80".equals(row(activity, R.id.recycler_member, 1, R.id.txt_markup)));

        DataMemberBody search = new DataMemberBody();
        search.setSearch("Mega");
        // A search body for Mega; the wait requires exactly one row, and that row must be Mega
        // Cell.
        new ViewModelProvider(activity).get(DataMemberViewModel.class).setBody(search);
        TestUtil.idleUntil(() -> rows(activity, R.id.recycler_member) == 1 && "Mega Cell".equals(row(activity, R.id.recycler_member, 0, R.id.txt_nama)));
    }

    /** Also a binding: the view model's tujuan shows, and the balance shows once it is set. */
    @Test
    public void transferShowsTheMemberAndTheBalance() throws Exception {
        Backend.signIn();
        // tujuan is the member code of the transfer, expected in the binding as Tujuan: ZR0101.
        Transfer activity = open(Transfer.class, "tujuan", "ZR0101");
        String saldo = "Saldo Anda: Rp " + saldo(0);
        TestUtil.idleUntil(() -> text(activity, R.id.txt_saldo).equals(saldo));
        assertEquals("Transfer Saldo", activity.getTitle());
        assertEquals("Tujuan: ZR0101", text(activity, R.id.txt_tujuan));
        // The balance progress indicator must be gone once the balance has been shown.
        TestUtil.idleUntil(() -> activity.findViewById(R.id.progress_saldo).getVisibility() == View.GONE);
    }

    @Test
    public void resetPinAsksForTheNewPin() throws Exception {
        // No Backend.signIn() call precedes this screen, unlike the other screens here.
        ResetPin activity = open(ResetPin.class);
        TestUtil.idleUntil(() -> text(activity, R.id.txt_sub_title).equals("Masukkan PIN baru Anda."));
        assertEquals("Reset PIN", activity.getTitle());
        ((EditText) activity.findViewById(R.id.edt_pin)).setText("654321");
        // Text typed into edt_pin is expected on the view model, read back through the activity's
        // ViewModelProvider.
        assertEquals("654321", new ViewModelProvider(activity).get(ResetPinViewModel.class).getPin());
    }
}
