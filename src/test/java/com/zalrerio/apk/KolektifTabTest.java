/*
 * Drives DetailKolektif and its KolektifTab the way a user would: each test opens the screen with
 * a JSON collective and a status, waits with TestUtil.idleUntil until the list shows the expected
 * rows, then clicks through buttons and dialogs. Progress through dialogs is followed by comparing
 * ShadowDialog.getLatestDialog with the dialog seen before, and the main looper is advanced by
 * fixed durations to reach delayed popups and reloads. Tests needing data Backend does not hold
 * start a Canned server that answers with the GEDUNG template and stop it at the end.
 */
package com.zalrerio.apk;

import static android.os.Looper.getMainLooper;
import static com.zalrerio.apk.ScreensTest.row;
import static com.zalrerio.apk.ScreensTest.rows;
import static com.zalrerio.apk.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.ui.activity.DetailKolektif;
import com.zalrerio.apk.ui.activity.PrepaidReceipt;
import com.zalrerio.apk.ui.activity.RekapTagihan;
import com.zalrerio.apk.ui.fragment.KolektifTab;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * DetailKolektif's tab against the stand-in: the bill check on Rumah, the payment on Kos, receipts
 * and recap on Kantor (so no test changes another's customers).
 */
@RunWith(RobolectricTestRunner.class)
public class KolektifTabTest {
    /**
     * One format slot takes the customer array: with ROW it yields one customer, with "" an empty
     * list; balance is 2500000 on a single page.
     */
    private static final String GEDUNG = "{\"status\":\"ok\",\"error_code\":0,\"description\":\"Sukses\",\"result\":{\"pelanggan\":[%s],"
            + "\"saldo\":2500000,\"page\":1,\"total_page\":1}}";
    /**
     * The bill of 3000000 is above the template's balance of 2500000, which the refusal test
     * relies on.
     */
    private static final String ROW = "{\"id\":\"1\",\"nama\":\"Gedung Utama\",\"kode_produk\":\"PLNPASCA\",\"tagihan\":3000000,\"modal\":2998500,\"status\":\"Sukses\"}";

    @Before
    public void signIn() throws Exception {
        // The bill check needs a cached location, so every test starts with one; the GPS test
        // removes latitude to cover the other case.
        Backend.signIn();
        MainApplication.putToCache("latitude", "-6.2");
        MainApplication.putToCache("longitude", "106.8");
    }

    private static DetailKolektif open(String nama, String kodeGrupProduk, String status) {
        // The data extra is built by string concatenation, so names and group codes must not
        // contain quotes.
        return ScreensTest.open(DetailKolektif.class, "data", "{\"nama\":\"" + nama + "\",\"kode_grup_produk\":\"" + kodeGrupProduk + "\"}", "status", status);
    }

    private static void clickYes() {
        // Clicks yes on the newest alert dialog, then drains the looper so the click's work runs
        // before the caller continues.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for the ok answer (its loading dialog), then for the reload 30 s later to show no customer. */
    private static void answeredThenReloadedEmpty(DetailKolektif activity, Dialog before) throws InterruptedException {
        // A new latest dialog is taken as the sign that the answer arrived.
        TestUtil.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        // Advances the clock by the 30 s delay before the reload.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Waits for the empty label, since the reload finishes asynchronously.
        TestUtil.idleUntil(() -> activity.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        assertEquals("Data pelanggan tidak ditemukan", text(activity, R.id.txt_empty));
        assertEquals(0, rows(activity, R.id.recycler_customer));
    }

    /**
     * With no PIN held, the check's retry asks for it (again after a wrong one), and no spinner is
     * left. Also an error code (242) putting the list into its empty state.
     */
    @Test
    public void theBillCheckAsksThePinAndMovesTheTickedCustomersOutOfGagal() throws Exception {
        // The status decides the button: "Gagal" shows Cek Tagihan.
        DetailKolektif activity = open("Rumah", "BPJS", "Gagal");
        TestUtil.idleUntil(() -> "Keluarga Hartono".equals(row(activity, R.id.recycler_customer, 1, R.id.txt_nama)));
        assertEquals(2, rows(activity, R.id.recycler_customer));
        assertEquals("Cek Tagihan", text(activity, R.id.btn_submit));

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Apakah Anda yakin akan melanjutkan proses cek tagihan?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        Dialog confirmation = ShadowDialog.getLatestDialog();
        clickYes();
        // With no PIN held, the answer after confirming asks for one; "111111" is refused and asks
        // again, then "123456" is accepted.
        Dialog pin = typePin(askedPin(confirmation), "111111");
        answeredThenReloadedEmpty(activity, typePin(askedPin(pin), "123456"));
        // Each of the three scheduled reloads shows a spinner that its own answer closes.
        TestUtil.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Without a cached location the bill check asks for GPS and sends nothing (it threw). */
    @Test
    public void aBillCheckWithoutALocationAsksForGps() throws Exception {
        Prefs.remove("latitude");
        // Answers every request with the one-row template and counts them in calls.
        Canned canned = new Canned(uri -> String.format(GEDUNG, ROW));
        DetailKolektif activity = open("Gedung", "PLNPASCA", "Gagal");
        TestUtil.idleUntil(() -> rows(activity, R.id.recycler_customer) == 1);
        // Request count once the list has loaded; unchanged after the click means the check sent
        // nothing.
        int calls = canned.calls.get();
        activity.findViewById(R.id.btn_submit).performClick();
        clickYes();
        assertEquals("Harap nyalakan GPS Anda!", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, canned.calls.get());
        canned.stop();
    }

    /** Waits for the answer asking the PIN again, then for the PIN popup 2 s later. */
    private static Dialog askedPin(Dialog before) throws InterruptedException {
        TestUtil.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        // The PIN popup appears 2 s after the answer, so the looper is advanced that far.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog pin = ShadowDialog.getLatestDialog();
        // The popup must show the wrong-PIN message, both on the first ask and after a wrong PIN.
        assertEquals("PIN Anda salah!", ((TextView) pin.findViewById(R.id.txt_error_message)).getText().toString());
        return pin;
    }

    /**
     * Returns the same dialog so callers can pass it as the before marker of the next wait.
     */
    private static Dialog typePin(Dialog pin, String text) {
        ((EditText) pin.findViewById(R.id.edt_pin)).setText(text);
        pin.findViewById(R.id.btn_ok).performClick();
        return pin;
    }

    /** Also the PIN popup: the PIN typed there reaches the listener, which pays with it. */
    @Test
    public void thePaymentWithAPinPaysTheTickedCustomers() throws Exception {
        DetailKolektif activity = open("Kos", "PDAM", "Sukses");
        TestUtil.idleUntil(() -> "Rp 65.000".equals(row(activity, R.id.recycler_customer, 0, R.id.txt_nominal)));
        // Expected balance text, built by ScreensTest.saldo from 0 before paying and from 63500,
        // the summary's cost, after.
        String saldo = "Saldo: Rp " + ScreensTest.saldo(0);
        TestUtil.idleUntil(() -> text(activity, R.id.txt_saldo).equals(saldo));
        String paid = "Saldo: Rp " + ScreensTest.saldo(63500);

        activity.findViewById(R.id.btn_submit).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        // The summary rows fill asynchronously, so the cost is waited for before the others are
        // read.
        TestUtil.idleUntil(() -> "Rp 63.500".equals(value(summary, 1)));
        assertEquals("1", value(summary, 0));
        // Cost 63500 plus fee 1500 gives the 65000 bill shown as the total.
        assertEquals("Rp 1.500", value(summary, 2));
        assertEquals("Rp 65.000", ((TextView) summary.findViewById(R.id.txt_total_tagihan)).getText().toString());
        summary.findViewById(R.id.btn_bayar).performClick();
        clickYes();
        // The PIN popup is the newest dialog right after yes, with no error wait first.
        answeredThenReloadedEmpty(activity, typePin(ShadowDialog.getLatestDialog(), "123456"));
        TestUtil.idleUntil(() -> text(activity, R.id.txt_saldo).equals(paid));
    }

    private static String value(Dialog dialog, int position) {
        // The holder is null until its row is laid out; returning null lets idleUntil keep waiting
        // instead of throwing.
        RecyclerView.ViewHolder holder = ((RecyclerView) dialog.findViewById(R.id.recycler_konfirmasi)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.txt_value)).getText().toString();
    }

    /** The stand-in's balance covers every bill, so a local server gives one it does not cover. */
    @Test
    public void aBalanceBelowTheCostRefusesThePaymentWithoutAskingThePin() throws Exception {
        Canned canned = new Canned(uri -> String.format(GEDUNG, ROW));
        DetailKolektif activity = open("Gedung", "PLNPASCA", "Sukses");
        TestUtil.idleUntil(() -> rows(activity, R.id.recycler_customer) == 1);
        activity.findViewById(R.id.btn_submit).performClick();
        // The summary dialog's pay button is pressed without waiting for its rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bayar).performClick();
        clickYes();
        // One second lets the refusal appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saldo Tidak Cukup.", shadowOf(refusal).getMessage());
        // Still the latest dialog, so no PIN popup followed the refusal.
        assertEquals(refusal, ShadowDialog.getLatestDialog());
        assertTrue(refusal.isShowing());
        canned.stop();
    }

    /** An ok answer whose first page has no rows empties the list (it kept the old rows). */
    @Test
    public void aReloadWithAnEmptyFirstPageEmptiesTheList() throws Exception {
        Canned canned = new Canned(uri -> String.format(GEDUNG, ROW));
        DetailKolektif activity = open("Gedung", "PLNPASCA", "Sukses");
        TestUtil.idleUntil(() -> rows(activity, R.id.recycler_customer) == 1);
        // The answer is swapped after the first load, so the next request returns an empty array.
        canned.answer = uri -> String.format(GEDUNG, "");
        ((KolektifTab) activity.getSupportFragmentManager().getFragments().get(0)).getAllPelanggan(1);
        TestUtil.idleUntil(() -> activity.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(activity, R.id.recycler_customer));
        canned.stop();
    }

    @Test
    public void theReceiptsOpenPrepaidReceiptWithTheTickedIds() throws Exception {
        DetailKolektif activity = open("Kantor", "PLNPASCA", "Lunas");
        TestUtil.idleUntil(() -> "Maya Sari".equals(row(activity, R.id.recycler_customer, 0, R.id.txt_nama)));
        assertEquals(4, rows(activity, R.id.recycler_customer));
        ((RecyclerView) activity.findViewById(R.id.recycler_customer)).findViewHolderForAdapterPosition(0).itemView.performClick();
        TestUtil.idleUntil(() -> text(activity, R.id.txt_total_data).equals("3 pelanggan dipilih"));
        assertEquals("Total: Rp 390.000", text(activity, R.id.txt_total_tagihan));

        activity.findViewById(R.id.btn_submit).performClick();
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepaidReceipt.class.getName(), receipt.getComponent().getClassName());
        // The ids of the still-ticked rows arrive as one JSON array string, in list order.
        assertEquals("[770002,770003,770004]", receipt.getStringExtra("id_trx"));
    }

    /** Also the tab's page loop (12 customers on 2 pages) and RekapTagihan as the tab opens it. */
    @Test
    public void theRecapSumsTheTickedBills() throws Exception {
        DetailKolektif activity = open("Kantor", "PLNPASCA", "Sukses");
        // Twelve rows are expected, which the tab loads over two pages.
        TestUtil.idleUntil(() -> rows(activity, R.id.recycler_customer) == 12);
        // Every row starts ticked, so the total covers all twelve bills.
        TestUtil.idleUntil(() -> text(activity, R.id.txt_total_tagihan).equals("Total: Rp 1.560.000"));
        assertEquals("12 pelanggan dipilih", text(activity, R.id.txt_total_data));

        activity.findViewById(R.id.btn_rekap).performClick();
        // Builds the RekapTagihan the tab started, from the intent it sent.
        RekapTagihan recap = Robolectric.buildActivity(RekapTagihan.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Kantor", recap.getTitle());
        // Thirteen rows: the twelve customers plus a Total row at index 12.
        assertEquals(13, rows(recap, R.id.recycler));
        TestUtil.idleUntil(() -> "Rina Marlina".equals(row(recap, R.id.recycler, 0, R.id.txt_key)));
        assertEquals("Rp 75.000", row(recap, R.id.recycler, 0, R.id.txt_value));
        ((RecyclerView) recap.findViewById(R.id.recycler)).scrollToPosition(12);
        TestUtil.idleUntil(() -> "Total".equals(row(recap, R.id.recycler, 12, R.id.txt_key)));
        assertEquals("Rp 1.560.000", row(recap, R.id.recycler, 12, R.id.txt_value));
    }
}
