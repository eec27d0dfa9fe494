/*
 * Checks the customer, customer-log and collective view models by letting each fetch its data and
 * comparing the decoded results with fixed expected values. setUp signs in through Backend, then
 * builds a Robolectric activity and the request headers taken from it, and every test hands both
 * to a view model. That view model is built either by a factory with a request body or by Vm.of.
 * Paged lists are read through Vm.await with an item count, while single responses are awaited and
 * then unpacked with getResult.
 */
package com.zalrerio.apk;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedList;

import com.zalrerio.apk.model.group_produk.ModelGroupProduk;
import com.zalrerio.apk.model.kolektif.Kolektif;
import com.zalrerio.apk.model.kolektif.KolektifBody;
import com.zalrerio.apk.model.log_pelanggan.Log;
import com.zalrerio.apk.model.log_pelanggan.LogPelangganBody;
import com.zalrerio.apk.model.pelanggan.Pelanggan;
import com.zalrerio.apk.model.pelanggan.body.PelangganBody;
import com.zalrerio.apk.model.produk.ModelProduk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.viewmodel.DataPelangganViewModel;
import com.zalrerio.apk.viewmodel.KolektifViewModel;
import com.zalrerio.apk.viewmodel.LayoutFilterViewModel;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;
import com.zalrerio.apk.viewmodel.TambahKolektifViewModel;
import com.zalrerio.apk.viewmodel.TambahPelangganKolektifViewModel;
import com.zalrerio.apk.viewmodel.TambahPelangganViewModel;
import com.zalrerio.apk.viewmodel.factory.KolektifViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.LogPelangganViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.PelangganViewModelFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Customers, their log and the collectives against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerViewModelTest {
    /**
     * Expected group codes in response order; tests compare whole lists, so order and count both
     * matter.
     */
    private static final List<String> ALL_GROUPS = Arrays.asList("PULSA", "DATA", "PLN", "PLNPASCA", "BPJS", "PDAM");
    /**
     * The last three entries of ALL_GROUPS, in the same order; the collective screens' group
     * requests must return only these.
     */
    private static final List<String> POSTPAID_GROUPS = Arrays.asList("PLNPASCA", "BPJS", "PDAM");
    private AppCompatActivity activity;
    private Map<String, String> headers;

    @Before
    public void setUp() throws Exception {
        Backend.signIn();
        activity = Vm.activity();
        headers = Vm.headers(activity);
    }

    /**
     * Reduces a group response to its codes in order, so one list assertion catches a missing,
     * extra or reordered group.
     */
    private static List<String> codes(ModelGroupProduk groups) {
        return Vm.map(groups.getResult(), g -> g.getKodeGrupProduk());
    }

    @Test
    public void pagedCustomersOfACollective() throws Exception {
        // The expected rows depend on all four filter values: type, name, group and status.
        PelangganBody body = new PelangganBody();
        body.setTipe("GETPELANGGAN");
        body.setNama("Kantor");
        body.setKodeGrupProduk("PLNPASCA");
        body.setStatus("Sukses");
        DataPelangganViewModel viewModel = new PelangganViewModelFactory(activity, headers, body, null).create(DataPelangganViewModel.class);
        // Waits for 12 items because the assertions read up to index 11.
        PagedList<Pelanggan> pelanggan = Vm.await(viewModel.getPelangganPagedList(), 12);
        assertEquals("531000000004", pelanggan.get(0).getId());
        assertEquals("Rina Marlina", pelanggan.get(0).getNama());
        assertEquals("Rudi Hartono", pelanggan.get(11).getNama());
        // Bill and cost of this customer differ by 1500 (185000 minus 183500).
        assertEquals(Long.valueOf(185000), pelanggan.get(11).getTagihan());
        assertEquals(Long.valueOf(183500), pelanggan.get(11).getModal());
    }

    @Test
    public void dataPelangganProductGroups() throws Exception {
        ModelGroupProduk groups = Vm.await(Vm.of(activity, DataPelangganViewModel.class).requestProduk(headers, activity));
        assertEquals(ALL_GROUPS, codes(groups));
        // Index 3 is PLNPASCA in ALL_GROUPS, so its display name is checked there.
        assertEquals("PLN Pascabayar", groups.getResult().get(3).getNama());
    }

    @Test
    public void tambahPelangganProductGroups() throws Exception {
        ModelGroupProduk groups = Vm.await(Vm.of(activity, TambahPelangganViewModel.class).requestProduk(headers, activity));
        assertEquals(ALL_GROUPS, codes(groups));
        // Only the sixth group, PDAM, reports sub-products.
        assertEquals(Arrays.asList(false, false, false, false, false, true), Vm.map(groups.getResult(), g -> g.isSubProduk()));
    }

    @Test
    public void pagedCustomerLog() throws Exception {
        // An empty LogPelangganBody sets no filter; five entries are expected back.
        LogPelangganViewModel viewModel = new LogPelangganViewModelFactory(activity, headers, new LogPelangganBody()).create(LogPelangganViewModel.class);
        PagedList<Log> log = Vm.await(viewModel.getPelangganPagedList(), 5);
        // Log::getNama is mapped over the paged list itself, so the order asserted is the page
        // order.
        assertEquals(Arrays.asList("Ibu", "Pak RT", "Adik", "Rumah Utama", "Toko"), Vm.map(log, Log::getNama));
        assertEquals("32010012345", log.get(3).getTujuan());
    }

    @Test
    public void pagedCollectives() throws Exception {
        KolektifViewModel viewModel = new KolektifViewModelFactory(activity, headers, new KolektifBody()).create(KolektifViewModel.class);
        // The getter is used as spelled on the view model.
        PagedList<Kolektif> kolektif = Vm.await(viewModel.getKolketifPagedList(), 3);
        assertEquals(Arrays.asList("Kantor", "Rumah", "Kos"), Vm.map(kolektif, Kolektif::getNama));
        // Customer counts arrive as strings, not numbers.
        assertEquals(Arrays.asList("21", "4", "1"), Vm.map(kolektif, Kolektif::getJumlahPelanggan));
        assertEquals("PLN Pascabayar", kolektif.get(0).getGrupProduk());
        assertEquals(true, kolektif.get(2).isSubProduk());
    }

    @Test
    public void tambahKolektifPostpaidGroups() throws Exception {
        ModelGroupProduk groups = Vm.await(Vm.of(activity, TambahKolektifViewModel.class).requestProduk(headers, activity));
        assertEquals(POSTPAID_GROUPS, codes(groups));
    }

    @Test
    public void filterProductGroupsAllAndPostpaid() throws Exception {
        // One view model serves both the full and the postpaid group lists, checked in sequence.
        LayoutFilterViewModel viewModel = Vm.of(activity, LayoutFilterViewModel.class);
        assertEquals(ALL_GROUPS, codes(Vm.await(viewModel.requestProduk(headers, activity))));
        assertEquals(POSTPAID_GROUPS, codes(Vm.await(viewModel.requestProdukKolektif(headers, activity))));
    }

    @Test
    public void tambahPelangganKolektifProducts() throws Exception {
        // Only the group code is set; for PDAM the request yields three products.
        ProdukBody body = new ProdukBody();
        body.setKodeGrupProduk("PDAM");
        ModelProduk produk = Vm.await(Vm.of(activity, TambahPelangganKolektifViewModel.class).requestProduk(headers, activity, body));
        assertEquals(Arrays.asList("PDAMBDG", "PDAMSBY", "PDAMJKT"), Vm.map(produk.getResult().getProduk(), p -> p.getKode()));
        assertEquals("PAM Jaya Jakarta", produk.getResult().getProduk().get(2).getNama());
        // The price is a Long, so the expected value is boxed for equality.
        assertEquals(Long.valueOf(2500), produk.getResult().getProduk().get(2).getHarga());
    }
}
