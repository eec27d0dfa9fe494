/*
 * Checks the home, payment-review, splash, referral, sender and notification view models by
 * awaiting each request and comparing the decoded result. setUp keeps the URL returned by
 * Backend.signIn, because splashLoadsTheUrlPrefixes compares the prefixes it loads against that
 * URL. The two balance tests get their own backend from Vm.freshBackend and stop it in a finally
 * block, so it is stopped even when an assertion fails.
 */
package com.zalrerio.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrerio.apk.model.bantuan.Result;
import com.zalrerio.apk.model.list_pengirim.ListPengirimResponse;
import com.zalrerio.apk.model.menu.MenuModel;
import com.zalrerio.apk.model.notification.NotificationResponse;
import com.zalrerio.apk.model.referrer.ReferrerResponse;
import com.zalrerio.apk.model.request_saldo.RequestSaldoModel;
import com.zalrerio.apk.viewmodel.BerandaViewModel;
import com.zalrerio.apk.viewmodel.LinkMemberViewModel;
import com.zalrerio.apk.viewmodel.ListPengirimViewModel;
import com.zalrerio.apk.viewmodel.NotifikasiViewModel;
import com.zalrerio.apk.viewmodel.ReviewPembayaranViewModel;
import com.zalrerio.apk.viewmodel.SplashScreenViewModel;
import com.zalrerio.stub.BackendStub;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home, splash and account view models against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    /**
     * Base URL of the signed-in backend; the prefix test drops its last character before
     * comparing.
     */
    private String url;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // Only the URL is kept; headers are built inside each test that needs them.
        url = Backend.signIn().url();
        activity = Vm.activity();
    }

    @Test
    public void berandaMenuHasBothSections() throws Exception {
        // The menu has two sections, prepaid at index 0 and postpaid at index 1.
        MenuModel menu = Vm.await(Vm.of(activity, BerandaViewModel.class).requestMenu(Vm.headers(activity), activity));
        assertEquals(Arrays.asList("Produk Prabayar", "Produk Pascabayar"), Vm.map(menu.getResult(), r -> r.getNama()));
        assertEquals(Arrays.asList("Pulsa", "Paket Data", "Token PLN"), Vm.map(menu.getResult().get(0).getMenu(), m -> m.getNama()));
        assertEquals("PDAM", menu.getResult().get(1).getMenu().get(2).getKodeGrupProduk());
    }

    @Test
    public void berandaBalanceIsTheResellers() throws Exception {
        // The balance is read from the backend Vm.freshBackend returns; the finally block stops it
        // whatever the assertions do.
        BackendStub own = Vm.freshBackend();
        try {
            com.zalrerio.apk.model.request_saldo.Result saldo =
                    Vm.await(Vm.of(activity, BerandaViewModel.class).requestSaldo(Vm.headers(activity), activity)).getResult();
            assertEquals("ZR0001", saldo.getKodereseller());
            assertEquals("Konter Maju Jaya", saldo.getNama());
            assertEquals(Long.valueOf(2500000), saldo.getSaldo());
            assertEquals(Long.valueOf(75000), saldo.getKomisi());
            // Points are a float compared with zero tolerance, which works because 120.5 is
            // exactly representable.
            assertEquals(120.5f, saldo.getPoin(), 0f);
        } finally {
            own.stop();
        }
    }

    @Test
    public void reviewPembayaranBalance() throws Exception {
        BackendStub own = Vm.freshBackend();
        try {
            RequestSaldoModel saldo = Vm.await(Vm.of(activity, ReviewPembayaranViewModel.class).requestSaldo(Vm.headers(activity), activity));
            assertEquals(Long.valueOf(2500000), saldo.getResult().getSaldo());
        } finally {
            own.stop();
        }
    }

    @Test
    public void splashHelpContacts() throws Exception {
        // bantuan takes only the activity, no headers.
        Result bantuan = Vm.await(Vm.of(activity, SplashScreenViewModel.class).bantuan(activity)).getResult();
        assertEquals("@zalrerio_cs", bantuan.getTelegramCS());
        assertEquals("0215551234", bantuan.getTelponCS());
        assertEquals("6281200001111", bantuan.getWhatsAppCS());
        assertEquals("6281200002222", bantuan.getWaCenter());
        assertEquals("zalrerio.id", bantuan.getInstagram());
        assertEquals("ZalrerioChannel", bantuan.getYoutube());
    }

    @Test
    public void splashLoadsTheUrlPrefixes() throws Exception {
        // loadData is called with false and no headers.
        com.zalrerio.apk.model.url_prefix.Result links = Vm.await(Vm.of(activity, SplashScreenViewModel.class).loadData(false)).getResult();
        // Exactly one prefix is expected: the sign-in URL without its final character, e.g.
        // substring(0, n - 1) for a URL of length n.
        assertEquals(Collections.singletonList(url.substring(0, url.length() - 1)), links.getUrlprefix());
        assertEquals("ZR0001", links.getIdreferral());
    }

    @Test
    public void referralLinks() throws Exception {
        ReferrerResponse links = Vm.await(Vm.of(activity, LinkMemberViewModel.class).getReferrer(Vm.headers(activity), activity));
        // Two referral codes in order; the second one's link and markup are checked next.
        assertEquals(Arrays.asList("MAJU50", "MAJU100"), Vm.map(links.getResult(), r -> r.getKodeReferral()));
        assertEquals("https://zalrerio.example/daftar?ref=MAJU100", links.getResult().get(1).getLink());
        assertEquals(Long.valueOf(100), links.getResult().get(1).getMarkup());
    }

    @Test
    public void senders() throws Exception {
        ListPengirimResponse senders = Vm.await(Vm.of(activity, ListPengirimViewModel.class).getListPengirim(Vm.headers(activity), activity));
        // Types and addresses are compared position by position, so each address belongs to the
        // type at the same index.
        assertEquals(Arrays.asList("SMS", "WhatsApp", "Telegram"), Vm.map(senders.getResult(), r -> r.getTipePengirim()));
        assertEquals(Arrays.asList("081234567890", "6281234567890", "@kontermajujaya"), Vm.map(senders.getResult(), r -> r.getPengirim()));
    }

    @Test
    public void notifications() throws Exception {
        NotificationResponse notif = Vm.await(Vm.of(activity, NotifikasiViewModel.class).getNotifikasi(Vm.headers(activity), activity));
        // Four notifications; index 1 is unread, and indexes 0 and 3 carry fixed message texts.
        assertEquals(4, notif.getResult().size());
        assertEquals("Transaksi S10 ke 081234567801 sukses. SN: 5551000", notif.getResult().get(0).getPesan());
        assertFalse(notif.getResult().get(1).isRead());
        assertEquals("Selamat datang di Zalrerio!", notif.getResult().get(3).getPesan());
    }
}
