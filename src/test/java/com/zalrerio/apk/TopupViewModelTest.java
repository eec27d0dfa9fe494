package com.zalrerio.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.model.daftar_tiket.DaftarTiketModel;
import com.zalrerio.apk.model.metode_pembayaran.MetodeResponse;
import com.zalrerio.apk.model.topup.Result;
import com.zalrerio.apk.others.Resource;
import com.zalrerio.apk.viewmodel.DaftarTiketViewModel;
import com.zalrerio.apk.viewmodel.TopupViewModel;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Top-up tickets and payment methods against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TopupViewModelTest {
    private AppCompatActivity activity;
    private TopupViewModel topup;

    /**
     * This runs before every test, so each test starts signed in with its own activity and its own
     * view model.
     */
    @Before
    public void setUp() throws Exception {
        Backend.signIn();
        activity = Vm.activity();
        topup = Vm.of(activity, TopupViewModel.class);
    }

    /**
     * Observing forever keeps the LiveData active so that its value gets set. The wait ends only
     * on a value that is not null and not LOADING, so a Loading value posted first does not count
     * as the answer.
     */
    private static <T> Resource<T> answer(LiveData<Resource<T>> live) throws InterruptedException {
        live.observeForever(value -> {
        });
        TestUtil.idleUntil(() -> live.getValue() != null && live.getValue().status != Resource.Status.LOADING);
        return live.getValue();
    }

    @Test
    public void ticketsOfOneMethod() throws Exception {
        DaftarTiketModel tiket = Vm.await(Vm.of(activity, DaftarTiketViewModel.class).getDaftarTiket(Vm.headers(activity), activity, "BCA"));
        assertEquals(Arrays.asList("Menunggu", "Sukses"), Vm.map(tiket.getResult(), r -> r.getStatus()));
        assertEquals(Arrays.asList(500123L, 500087L), Vm.map(tiket.getResult(), r -> r.getNominal()));
        assertEquals("Transfer ke BCA 1234567890 a.n. PT Zalrerio Indonesia", tiket.getResult().get(0).getDescription());
    }

    @Test
    public void paymentMethods() throws Exception {
        MetodeResponse metode = Vm.await(topup.getDaftarTiket(activity));
        assertEquals(Arrays.asList("BCA", "BRI", "VABNI", "ALFAMART"), Vm.map(metode.getResult(), m -> m.getKode()));
        assertEquals(Arrays.asList("Transfer", "Transfer", "VA", "Retail"), Vm.map(metode.getResult(), m -> m.getTipe()));
        assertEquals("Virtual Account BNI", metode.getResult().get(2).getNama());
    }

    @Test
    public void transferTicketParsesTheAmountAndCachesTheAccount() throws Exception {
        // The amount goes in as the text a screen shows. The assertion below expects the view
        // model to turn Rp10.000 into 10000.
        topup.getNominal().setValue("Rp10.000");
        topup.postTiket("123456", "BCA", activity);
        Resource<Result> tiket = answer(topup.getTiketLiveData());
        assertEquals(Resource.Status.SUCCESS, tiket.status);
        assertEquals(Long.valueOf(10000), tiket.data.getNominal());
        assertEquals("Transfer Rp 10.000 ke salah satu rekening Transfer Bank BCA", tiket.data.getDescription());
        assertEquals("1234567890", tiket.data.getRekening().get(0).getNoRek());
        // The cached value is JSON text, so the account number appears in it between quotes.
        assertTrue(MainApplication.getFromCache("rekening").contains("\"1234567890\""));
    }

    @Test
    public void virtualAccountTicket() throws Exception {
        topup.postVaTiket("123456", "VABNI", activity, 100000f);
        Resource<com.zalrerio.apk.model.topup.va_response.Result> tiket = answer(topup.getTiketVaLiveData());
        assertEquals(Resource.Status.SUCCESS, tiket.status);
        // The code is 8808 followed by the amount padded to eight digits: 100000 gives 00100000,
        // and so 880800100000.
        assertEquals("880800100000", tiket.data.getKodeBayar());
        assertEquals(Long.valueOf(100000), tiket.data.getNominal());
        assertEquals("Buka aplikasi BNI Mobile", tiket.data.getRincian().get(0));
        assertEquals(3, tiket.data.getRincian().size());
    }

    @Test
    public void aWrongPinGivesTheErrorAndItsCode() throws Exception {
        topup.getNominal().setValue("Rp10.000");
        topup.postTiket("000000", "BCA", activity);
        Resource<Result> tiket = answer(topup.getTiketLiveData());
        assertEquals(Resource.Status.ERROR, tiket.status);
        assertEquals(203, tiket.code);
        assertEquals("PIN Anda salah.", tiket.message);
        // An error answer must leave no account under rekening in the cache.
        assertNull(MainApplication.getFromCache("rekening"));
    }
}
