/*
 * Checks the bonus history, all-transactions and pending-transaction view models against the data
 * Backend serves once signed in. setUp prepares the activity and headers, and the helpers bonus
 * and transaksi build the two factory-made view models that several tests share. Paged tests await
 * a list of a given size and then read totals the view model keeps alongside its pages, while
 * bonusSummary and transactionMenu await a single response.
 */
package com.zalrerio.apk;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedList;

import com.zalrerio.apk.model.menu.MenuModel;
import com.zalrerio.apk.model.riwayat_bonus.Bonus;
import com.zalrerio.apk.model.riwayat_bonus.RiwayatBonusBody;
import com.zalrerio.apk.model.semua_transaksi.SemuaTransaksiBody;
import com.zalrerio.apk.model.semua_transaksi.Transaksi;
import com.zalrerio.apk.viewmodel.MemberViewModel;
import com.zalrerio.apk.viewmodel.RiwayatBonusViewModel;
import com.zalrerio.apk.viewmodel.SemuaTransaksiViewModel;
import com.zalrerio.apk.viewmodel.TransaksiPendingViewModel;
import com.zalrerio.apk.viewmodel.factory.RiwayatBonusViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.SemuaTransaksiViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.TransaksiPendingViewModelFactory;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bonus history, transactions and pending transactions against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HistoryViewModelTest {
    private AppCompatActivity activity;
    private Map<String, String> headers;

    @Before
    public void setUp() throws Exception {
        Backend.signIn();
        activity = Vm.activity();
        headers = Vm.headers(activity);
    }

    /**
     * The member argument may be null, as bonusSummary passes; pagedBonusHistoryWithItsTotals
     * passes one to see its commission follow the bonus total.
     */
    private RiwayatBonusViewModel bonus(MemberViewModel member) {
        return new RiwayatBonusViewModelFactory(activity, headers, new RiwayatBonusBody(), member).create(RiwayatBonusViewModel.class);
    }

    private SemuaTransaksiViewModel transaksi() {
        SemuaTransaksiBody body = new SemuaTransaksiBody();
        // Status "Semua" asks for transactions of every status; the counts checked later cover
        // successes, pending and failures.
        body.setStatus("Semua");
        return new SemuaTransaksiViewModelFactory(activity, headers, body).create(SemuaTransaksiViewModel.class);
    }

    @Test
    public void pagedBonusHistoryWithItsTotals() throws Exception {
        MemberViewModel member = Vm.of(activity, MemberViewModel.class);
        RiwayatBonusViewModel viewModel = bonus(member);
        // Waits for five entries, the whole bonus history.
        PagedList<Bonus> bonus = Vm.await(viewModel.getBonusPagedList(), 5);
        assertEquals(Arrays.asList(990001L, 990002L, 990003L, 990004L, 990005L), Vm.map(bonus, Bonus::getIdTrx));
        assertEquals("ZR0103", bonus.get(1).getDownline());
        assertEquals(Long.valueOf(100), bonus.get(1).getJumlah());
        // Totals come back from the view model as strings.
        assertEquals("5", viewModel.getTotalTransaksi());
        assertEquals("300", viewModel.getTotalBonus());
        // After paging, the member's commission equals the bonus total, 300.
        assertEquals("300", member.getKomisi());
    }

    @Test
    public void bonusSummary() throws Exception {
        // Fully qualified because several model packages declare a Result class.
        com.zalrerio.apk.model.riwayat_bonus.Result summary = Vm.await(bonus(null).getRiwayatBonus(headers, activity)).getResult();
        assertEquals(Long.valueOf(5), summary.getTotalTransaksi());
        assertEquals(Long.valueOf(300), summary.getTotalBonus());
        assertEquals(Long.valueOf(990005), summary.getBonus().get(4).getIdTrx());
    }

    @Test
    public void pagedTransactionsWithTheirCounts() throws Exception {
        SemuaTransaksiViewModel viewModel = transaksi();
        // Thirteen transactions, newest first: index 0 holds code 880013 and index 12 code 880001.
        PagedList<Transaksi> transaksi = Vm.await(viewModel.getTransaksiPagedList(), 13);
        assertEquals(Long.valueOf(880013), transaksi.get(0).getKode());
        assertEquals(Long.valueOf(880001), transaksi.get(12).getKode());
        assertEquals("Pending", transaksi.get(2).getStatus());
        // Counts and sums are formatted strings with dot separators; 9 successes, 2 pending and 2
        // failures add up to the 13 rows loaded.
        assertEquals(Arrays.asList("9", "404.400"), Arrays.asList(viewModel.getSukses(), viewModel.getTotalSukses()));
        assertEquals(Arrays.asList("2", "126.100"), Arrays.asList(viewModel.getPending(), viewModel.getTotalPending()));
        assertEquals(Arrays.asList("2", "63.000"), Arrays.asList(viewModel.getGagal(), viewModel.getTotalGagal()));
    }

    @Test
    public void transactionMenu() throws Exception {
        MenuModel menu = Vm.await(transaksi().requestMenu(headers, activity));
        // Index 1 of the menu is the postpaid section, three entries in order.
        assertEquals(Arrays.asList("PLN Pascabayar", "BPJS Kesehatan", "PDAM"), Vm.map(menu.getResult().get(1).getMenu(), m -> m.getNama()));
        assertEquals("Postpaid", menu.getResult().get(1).getMenu().get(0).getTipe());
    }

    @Test
    public void pagedPendingTransactions() throws Exception {
        // This factory takes no body, only the activity and headers.
        TransaksiPendingViewModel viewModel = new TransaksiPendingViewModelFactory(activity, headers).create(TransaksiPendingViewModel.class);
        // Fully qualified since the all-transactions Transaksi is the one imported.
        PagedList<com.zalrerio.apk.model.transaksi_pending.Transaksi> pending = Vm.await(viewModel.getTransaksiPagedList(), 2);
        assertEquals(Arrays.asList("X25", "PLN100"), Vm.map(pending, t -> t.getKodeProduk()));
        assertEquals(Long.valueOf(880011), pending.get(0).getKode());
        assertEquals("32010012346", pending.get(1).getTujuan());
        // Price of the second pending entry, compared as a boxed Long.
        assertEquals(Long.valueOf(100600), pending.get(1).getHarga());
    }
}
