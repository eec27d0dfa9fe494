/*
 * Builds each product-related view model through its factory or constructor, with an activity, the
 * header map and a request body, then waits on the LiveData or call it exposes and checks codes,
 * names and prices in the result. setUp calls Backend.signIn() and then creates the shared
 * activity and headers, which every factory and request in this class receives. The small helpers
 * build request bodies: one sets group and provider, the other sets only the group. The expected
 * lists are the fixed responses the tests assume for these group and provider codes, compared in
 * order.
 */
package com.zalrerio.apk;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedList;

import com.zalrerio.apk.model.harga_produk.HargaProdukBody;
import com.zalrerio.apk.model.log_pelanggan.LogPelangganBody;
import com.zalrerio.apk.model.produk.ModelProduk;
import com.zalrerio.apk.model.produk.ProdukBody;
import com.zalrerio.apk.model.produk_prepaid.Produk;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.model.provider.ProviderBody;
import com.zalrerio.apk.model.provider.ProviderResponse;
import com.zalrerio.apk.ui.adapter.ProviderAdapter;
import com.zalrerio.apk.viewmodel.HargaProdukViewModel;
import com.zalrerio.apk.viewmodel.LogPelangganViewModel;
import com.zalrerio.apk.viewmodel.PopupSubProdukViewModel;
import com.zalrerio.apk.viewmodel.ProdukPlnPrepaidViewModel;
import com.zalrerio.apk.viewmodel.ProdukPostpaidSubViewModel;
import com.zalrerio.apk.viewmodel.ProdukPostpaidViewModel;
import com.zalrerio.apk.viewmodel.ProdukPrepaidViewModel;
import com.zalrerio.apk.viewmodel.ProdukViewModel;
import com.zalrerio.apk.viewmodel.ProviderViewModel;
import com.zalrerio.apk.viewmodel.factory.HargaProdukViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.LogPelangganViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.ProdukPLNPrepaidViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.ProdukPostpaidSubViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.ProdukPrepaidViewModelFactory;
import com.zalrerio.apk.viewmodel.factory.ProdukViewModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Providers, prices and products against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductViewModelTest {
    /**
     * Reassigned in setUp before each test; every factory and request below receives this
     * activity.
     */
    private AppCompatActivity activity;
    /**
     * Headers derived from the activity in setUp; passed both to factories and again to the
     * individual request methods.
     */
    private Map<String, String> headers;

    @Before
    public void setUp() throws Exception {
        // Called before the activity and headers are obtained, so both are created after sign-in.
        Backend.signIn();
        activity = Vm.activity();
        headers = Vm.headers(activity);
    }

    /**
     * Body with group and provider code; a null provider is passed through as is, which the
     * number-lookup, PLN and PDAM tests use.
     */
    private static ProdukPrepaidBody prepaid(String kodeGrupProduk, String kodeProvider) {
        ProdukPrepaidBody body = new ProdukPrepaidBody();
        body.setKodeGrupProduk(kodeGrupProduk);
        body.setKodeProvider(kodeProvider);
        return body;
    }

    /**
     * Body carrying only the group code, used for the paged product list and the requestProduk
     * calls.
     */
    private static ProdukBody produk(String kodeGrupProduk) {
        ProdukBody body = new ProdukBody();
        body.setKodeGrupProduk(kodeGrupProduk);
        return body;
    }

    /**
     * A new log view model with an empty LogPelangganBody for each call; the prepaid and PLN
     * factories take it as their last argument, while the sub-product factory takes none.
     */
    private LogPelangganViewModel log() {
        return new LogPelangganViewModelFactory(activity, headers, new LogPelangganBody()).create(LogPelangganViewModel.class);
    }

    /**
     * Product codes of a ModelProduk result in list order, so a whole response can be compared
     * with one list.
     */
    private static List<String> kode(ModelProduk produk) {
        return Vm.map(produk.getResult().getProduk(), p -> p.getKode());
    }

    @Test
    public void priceListProviders() throws Exception {
        // An empty body is enough here, since this test only reads providers through getProvider.
        HargaProdukViewModel viewModel = new HargaProdukViewModelFactory(activity, new HargaProdukBody()).create(HargaProdukViewModel.class);
        ProviderResponse providers = Vm.await(viewModel.getProvider(headers, activity));
        // Order is checked as well as content: index 2 is XL, whose display name the next line
        // checks.
        assertEquals(Arrays.asList("TSEL", "ISAT", "XL", "PLN", "BPJS", "PDAM"), Vm.map(providers.getResult(), p -> p.getKodeProvider()));
        assertEquals("XL Axiata", providers.getResult().get(2).getNamaProvider());
    }

    @Test
    public void pagedPricesOfAProvider() throws Exception {
        HargaProdukBody body = new HargaProdukBody();
        // Restricted to TSEL: the eight expected codes mix that provider's pulse (S) and data (SD)
        // products.
        body.setKodeProvider("TSEL");
        HargaProdukViewModel viewModel = new HargaProdukViewModelFactory(activity, body).create(HargaProdukViewModel.class);
        // Fully qualified because this class also imports produk_prepaid.Produk, a different type
        // with the same simple name.
        PagedList<com.zalrerio.apk.model.harga_produk.Produk> harga = Vm.await(viewModel.getProdukPagedList(), 8);
        assertEquals(Arrays.asList("S5", "S10", "S20", "S25", "S50", "S100", "SD2", "SD8"), Vm.map(harga, p -> p.getKode()));
        // Index 1 is S10: its price of 10850 differs from the 10.000 in its name, so name and
        // price are checked separately.
        assertEquals("Telkomsel 10.000", harga.get(1).getNama());
        assertEquals(Long.valueOf(10850), harga.get(1).getHarga());
        assertEquals("Telkomsel", harga.get(1).getNamaProvider());
    }

    @Test
    public void pagedProductsOfAGroup() throws Exception {
        // The PULSA group spans providers: index 0 is a Telkomsel code while index 12 is an XL
        // product.
        ProdukViewModel viewModel = new ProdukViewModelFactory(activity, headers, produk("PULSA")).create(ProdukViewModel.class);
        // Again the produk.Produk type, qualified to keep it apart from the imported prepaid
        // Produk.
        PagedList<com.zalrerio.apk.model.produk.Produk> produk = Vm.await(viewModel.getProdukPagedList(), 13);
        assertEquals("S5", produk.get(0).getKode());
        assertEquals("XL 25.000", produk.get(12).getNama());
        assertEquals(Long.valueOf(25500), produk.get(12).getHarga());
    }

    @Test
    public void pagedPrepaidProductsOfAProvider() throws Exception {
        // Group and provider both set, so only the four ISAT codes are expected; log() supplies
        // the log view model the factory requires.
        ProdukPrepaidViewModel viewModel = new ProdukPrepaidViewModelFactory(activity, headers, prepaid("PULSA", "ISAT"), log()).create(ProdukPrepaidViewModel.class);
        PagedList<Produk> produk = Vm.await(viewModel.getProdukPagedList(), 4);
        assertEquals(Arrays.asList("I5", "I10", "I25", "I50"), Vm.map(produk, Produk::getKode));
        // I50 keeps three amounts apart: nominal 50000, price 50100, and 2 points compared as a
        // float with zero tolerance.
        assertEquals(Long.valueOf(50000), produk.get(3).getNominal());
        assertEquals(Long.valueOf(50100), produk.get(3).getHarga());
        assertEquals(2f, produk.get(3).getPoin(), 0f);
        assertEquals("Indosat", produk.get(3).getNamaProvider());
    }

    @Test
    public void prepaidProviderOfANumber() throws Exception {
        // The view model's own body has no provider; here the provider comes from the destination
        // number in the ProviderBody instead.
        ProdukPrepaidViewModel viewModel = new ProdukPrepaidViewModelFactory(activity, headers, prepaid("PULSA", null), log()).create(ProdukPrepaidViewModel.class);
        ProviderBody body = new ProviderBody();
        body.setKodeGrupProduk("PULSA");
        // For this number the result is expected to hold exactly one provider, Indosat.
        body.setTujuan("085712345678");
        ProviderResponse providers = Vm.await(viewModel.getProvider(headers, activity, body));
        assertEquals(Collections.singletonList("Indosat"), Vm.map(providers.getResult(), p -> p.getNamaProvider()));
    }

    @Test
    public void pagedPlnProductsReachTheListener() throws Exception {
        List<Produk> received = new ArrayList<>();
        // received::addAll is the listener, so every list the view model hands it is appended to
        // received for the last assertion.
        ProdukPlnPrepaidViewModel viewModel = new ProdukPLNPrepaidViewModelFactory(activity, headers, prepaid("PLN", null), received::addAll, log())
                .create(ProdukPlnPrepaidViewModel.class);
        PagedList<Produk> produk = Vm.await(viewModel.getProdukPagedList(), 4);
        assertEquals(Arrays.asList("PLN20", "PLN50", "PLN100", "PLN200"), Vm.map(produk, Produk::getKode));
        assertEquals(Long.valueOf(200600), produk.get(3).getHarga());
        // Same codes in the same order: the listener got the same rows the paged list holds.
        assertEquals(Vm.map(produk, Produk::getKode), Vm.map(received, Produk::getKode));
    }

    @Test
    public void plnProductsRequested() throws Exception {
        // A listener that ignores its input, since this test reads the result of requestProduk
        // directly.
        ProdukPlnPrepaidViewModel viewModel = new ProdukPLNPrepaidViewModelFactory(activity, headers, prepaid("PLN", null), produk -> {
        }, log()).create(ProdukPlnPrepaidViewModel.class);
        // requestProduk takes its own ProdukBody for PLN, separate from the prepaid body given to
        // the factory.
        ModelProduk produk = Vm.await(viewModel.requestProduk(headers, activity, produk("PLN")));
        assertEquals(Arrays.asList("PLN20", "PLN50", "PLN100", "PLN200"), kode(produk));
        assertEquals("Token PLN 100.000", produk.getResult().getProduk().get(2).getNama());
    }

    @Test
    public void postpaidProducts() throws Exception {
        // No factory is used for the postpaid view model; headers, activity and body all go
        // straight to requestProduk.
        ModelProduk produk = Vm.await(Vm.of(activity, ProdukPostpaidViewModel.class).requestProduk(headers, activity, produk("BPJS")));
        assertEquals(Collections.singletonList("BPJSKS"), kode(produk));
        assertEquals("BPJS Kesehatan", produk.getResult().getProduk().get(0).getNama());
    }

    @Test
    public void postpaidSubProducts() throws Exception {
        // PDAM yields three sub-products, checked by code, then the first by name and price.
        ModelProduk produk = Vm.await(Vm.of(activity, ProdukPostpaidSubViewModel.class).requestProduk(headers, activity, produk("PDAM")));
        assertEquals(Arrays.asList("PDAMBDG", "PDAMSBY", "PDAMJKT"), kode(produk));
        assertEquals("PDAM Kota Bandung", produk.getResult().getProduk().get(0).getNama());
        assertEquals(Long.valueOf(2000), produk.getResult().getProduk().get(0).getHarga());
    }

    @Test
    public void pagedSubProductsReachTheListener() throws Exception {
        List<Produk> received = new ArrayList<>();
        // The sub-product factory takes the body and a listener but no log view model, unlike the
        // prepaid and PLN factories.
        PopupSubProdukViewModel viewModel = new ProdukPostpaidSubViewModelFactory(activity, headers, prepaid("PDAM", null), received::addAll)
                .create(PopupSubProdukViewModel.class);
        PagedList<Produk> produk = Vm.await(viewModel.getProdukPagedList(), 3);
        assertEquals(Arrays.asList("PDAM Kota Bandung", "PDAM Kota Surabaya", "PAM Jaya Jakarta"), Vm.map(produk, Produk::getNama));
        // Only the count reaching the listener is checked, three like the paged list.
        assertEquals(3, received.size());
    }

    @Test
    public void subProductGroups() throws Exception {
        PopupSubProdukViewModel viewModel = new ProdukPostpaidSubViewModelFactory(activity, headers, prepaid("PDAM", null), produk -> {
        }).create(PopupSubProdukViewModel.class);
        // This requestProduk takes no body, and its result is a list of product groups rather than
        // products.
        List<com.zalrerio.apk.model.group_produk.Result> groups = Vm.await(viewModel.requestProduk(headers, activity)).getResult();
        // Six groups, with PDAM last at index 5 and flagged as having sub-products.
        assertEquals(6, groups.size());
        assertEquals("PDAM", groups.get(5).getKodeGrupProduk());
        assertEquals(true, groups.get(5).isSubProduk());
    }

    @Test
    public void prepaidProductsOfAProviderRow() throws Exception {
        // ProviderViewModel is built from a view holder, so one is created through an adapter over
        // an empty list with a plain FrameLayout parent and view type 0.
        ProviderAdapter.ProviderViewHolder holder = new ProviderAdapter(new ArrayList<>()).onCreateViewHolder(new FrameLayout(activity), 0);
        // DATA with TSEL yields only the two SD codes, the data subset of the TSEL price list
        // above.
        List<Produk> produk = Vm.await(new ProviderViewModel(holder).getProduk(headers, activity, prepaid("DATA", "TSEL"))).getResult().getProduk();
        assertEquals(Arrays.asList("SD2", "SD8"), Vm.map(produk, Produk::getKode));
        assertEquals("Telkomsel Data 8GB 30 Hari", produk.get(1).getNama());
        assertEquals(Long.valueOf(68000), produk.get(1).getHarga());
    }
}
