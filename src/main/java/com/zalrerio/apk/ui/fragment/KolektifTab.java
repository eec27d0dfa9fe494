/*
 * Shows the customers of one collective group for a single status tab (Gagal, Sukses or Lunas),
 * taken from the fragment arguments, and runs that tab's bulk action on the rows the user selects.
 * getAllPelanggan posts the shared pelangganBody page by page and collects the rows in pelanggans
 * before handing them to the adapter, whose selection callback keeps the bill and capital totals.
 * The submit button either sends a bill check through confirm, sends a payment through trx after a
 * PIN prompt, or opens receipts. confirm and trx both read the data list, which must be filled
 * from the selection first. After an ok check or payment, the list reloads from page 1 after a
 * delay.
 */
package com.zalrerio.apk.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.dewinjm.monthyearpicker.MonthFormat;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.KolektifTabBinding;
import com.zalrerio.apk.databinding.PopupKonfirmasiTransaksiBinding;
import com.zalrerio.apk.helper.AskPinHelper;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.helper.Utils;
import com.zalrerio.apk.helper.api.RetrofitApi;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.kolektif.Kolektif;
import com.zalrerio.apk.model.pelanggan.Pelanggan;
import com.zalrerio.apk.model.pelanggan.PelangganResponse;
import com.zalrerio.apk.model.pelanggan.body.PelangganBody;
import com.zalrerio.apk.model.transaksi.TransaksiResponse;
import com.zalrerio.apk.model.transaksi.body.Datum;
import com.zalrerio.apk.model.transaksi.body.TransaksiBody;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.activity.PrepaidReceipt;
import com.zalrerio.apk.ui.activity.RekapTagihan;
import com.zalrerio.apk.ui.activity.SplashScreen;
import com.zalrerio.apk.ui.adapter.KonfirmasiAdapter;
import com.zalrerio.apk.ui.adapter.pelanggan.KolektifTabAllAdapter;
import com.zalrerio.apk.viewmodel.DataPelangganViewModel;
import com.zalrerio.apk.viewmodel.KeyValueViewModel;
import com.zalrerio.apk.viewmodel.KolektifTabViewModel;
import com.zalrerio.apk.viewmodel.PopupKonfirmasiTransaksiViewModel;
import com.zalrerio.apk.viewmodel.factory.PelangganViewModelFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class KolektifTab extends Fragment {

    private KolektifTabBinding binding;
    private KolektifTabAllAdapter adapter;
    private RetrofitApi api;
    private KolektifTabViewModel viewModel;
    private AskPinHelper askPinHelper;
    /**
     * The one loading dialog shared by list loading, checking and paying; several paths replace it
     * with a new dialog, and later dismiss calls act on whichever dialog the field holds at that
     * moment.
     */
    private Dialog loading;
    /**
     * Rows gathered across all pages of one load; created or cleared only when page 1 arrives,
     * then handed whole to the adapter after the last page.
     */
    private List<Pelanggan> pelanggans;
    /**
     * Request body for the customer list, built once here and then changed in place by the period
     * picker and by the page number in getAllPelanggan, so every later request sends its current
     * state.
     */
    private PelangganBody pelangganBody;
    private DataPelangganViewModel dataPelangganViewModel;
    private Kolektif kolektif;
    private boolean selectAllClicked = true;
    /**
     * Period for the picker, with a zero-based month as Calendar.MONTH gives it (0 is January);
     * display and request code add one.
     */
    private int month;
    private int year;
    /**
     * Counts ok check responses for the retry limit in confirm; it starts at 0 and is only ever
     * incremented in this class.
     */
    private int loop = 0;
    /**
     * Product code and customer id pairs for the next check or payment; rebuilt from the selection
     * right before confirm or the PIN prompt, and read when the request body is built.
     */
    private List<Datum> data = new ArrayList<>();
    /**
     * Sum of getModal over the selected rows in the Sukses tab; the payment path compares it with
     * saldo.
     */
    private Float modal = new Float(0);
    /**
     * Sum of getTagihan over the selected rows, set by the adapter callback; the payment popup
     * shows tagihan minus modal as profit.
     */
    private Float tagihan = new Float(0);
    /**
     * Balance from the last customer page that had rows, kept as a number for the balance check
     * before paying.
     */
    private Float saldo = new Float(0);

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * tab's inputs come from getArguments instead.
     */
    public KolektifTab() {
    }

    /**
     * Needs arguments holding "status", "data" (a Kolektif as JSON) and the boolean "active"; it
     * wires the views and listeners, builds the first request body, and loads the list only when
     * "active" is set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.kolektif_tab, container, false);
        viewModel = new ViewModelProvider(this).get(KolektifTabViewModel.class);
        binding.setViewmodel(viewModel);
        api = RetrofitApiSingleton.getInstance().getApi();
        askPinHelper = AskPinHelper.getInstance().getAskPin();
        Bundle bundle = getArguments();
        // Exactly one of the three flags is true for Gagal, Sukses or Lunas; any other status
        // leaves all three false, so the submit button gets an empty label and does nothing except
        // show the toast when nothing is selected.
        viewModel.setGagal(bundle.getString("status").equals("Gagal"));
        viewModel.setSukses(bundle.getString("status").equals("Sukses"));
        viewModel.setLunas(bundle.getString("status").equals("Lunas"));
        viewModel.setTotalData("0");
        viewModel.setSaldo("0");
        viewModel.setSubTitle(bundle.getString("status").equals("Gagal") ? "Data pelanggan akan berpindah sesuai statusnya, tab ini hanya menampilkan pelanggan yang belum dicek tagihan." : "Data pelanggan akan berpindah sesuai statusnya, tab ini hanya menampilkan pelanggan yang belum dibayar.");
        kolektif = new Gson().fromJson(bundle.getString("data"), Kolektif.class);
        pelangganBody = new PelangganBody();
        // The Lunas tab asks for past customers of the current month with GETPELANGGANLAMA and a
        // month/year period; the other tabs filter by status instead. The month is zero-padded:
        // Calendar.MONTH 2 becomes 3 and then "03/" plus the year, while 9 becomes "10/" with no
        // padding.
        if (viewModel.isLunas()) {
            Calendar calendar = Calendar.getInstance();
            pelangganBody.setBulan((((calendar.get(Calendar.MONTH) + 1) > 9) ? "" : "0") + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
            pelangganBody.setTipe("GETPELANGGANLAMA");
        } else {
            pelangganBody.setTipe("GETPELANGGAN");
            pelangganBody.setStatus(bundle.getString("status"));
            pelangganBody.setJenis("Transaksi");
        }
        pelangganBody.setNama(kolektif.getNama());
        pelangganBody.setKodeGrupProduk(kolektif.getKodeGrupProduk());
        // These locals shadow the month and year fields; here month is already one-based, which is
        // what intToMonthFull is given, just as the picker path passes month + 1.
        if (viewModel.isLunas()) {
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            binding.btnBulan.setText(Utils.intToMonthFull(month) + " " + year);
        }
        // Called with the current selection and recomputes both totals from zero each time. Gagal
        // rows add nothing, Lunas adds only bills, and Sukses adds bills and capital: two rows
        // with bills 50000 and 70000 and capital 48000 and 67000 give tagihan 120000 and modal
        // 115000. It uses dataPelangganViewModel, which is assigned further down, so it must not
        // fire before that line.
        adapter = new KolektifTabAllAdapter(bundle.getString("status"), this, viewModel.isSelectAll(), new ArrayList<>(), selectedPelanggan -> {
            tagihan = new Float(0);
            modal = new Float(0);
            for (Pelanggan pelanggan : selectedPelanggan) {
                if (viewModel.isSukses() || viewModel.isLunas()) {
                    tagihan = tagihan + pelanggan.getTagihan();
                    if (viewModel.isSukses()) modal = modal + pelanggan.getModal();
                }
            }
            viewModel.setTotalTagihan(MainApplication.getFormat().format(tagihan));
            dataPelangganViewModel.setTotalData(MainApplication.getFormat().format(selectedPelanggan.size()));
        });
        binding.recyclerCustomer.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerCustomer.setAdapter(adapter);
        // The list view model comes from a factory given the headers and the request body;
        // getAllPelanggan hands it to the request helper, and the payment popup reads its total
        // count.
        dataPelangganViewModel = new ViewModelProvider(this, new PelangganViewModelFactory(getActivity(), HeadersUtil.getInstance(getActivity()).getHeaders(), pelangganBody, null)).get(DataPelangganViewModel.class);
        binding.setPelangganViewmodel(dataPelangganViewModel);

        // The label follows the status: check, pay or print; any other status gets an empty label.
        binding.btnSubmit.setText(bundle.getString("status").equals("Gagal") ? "Cek Tagihan" : bundle.getString("status").equals("Sukses") ? "Bayar Tagihan" : bundle.getString("status").equals("Lunas") ? "Cetak Struk" : "");

        // Flips the shared flag and pushes it to the adapter so all rows are checked or unchecked
        // together; getAllPelanggan also reads this flag after each load.
        binding.checkboxSelectAll.setOnClickListener(view -> {
            viewModel.setSelectAll(!viewModel.isSelectAll());
            adapter.setSelectAll(viewModel.isSelectAll());
        });

        // Runs the listener once at startup, so the starting state is the opposite of the view
        // model's initial flag, and the adapter is told before any data arrives.
        binding.checkboxSelectAll.performClick();

        // The fields hold the zero-based month so the picker opens on the current period and
        // reopens on the last chosen one.
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        Log.i("BULAN", "onCreateView: " + month);

        binding.btnBulan.setOnClickListener(view -> {
            MonthYearPickerDialogFragment dialogFragment = MonthYearPickerDialogFragment
                    .getInstance(month, year, "Pilih Periode", MonthFormat.LONG);
            // The picker calls back with the year first and a zero-based month, shadowing the
            // fields. Choosing any period, in any tab, switches the request to GETPELANGGANLAMA,
            // drops the status and type filters and reloads from page 1; month 10 becomes "11/"
            // plus the year.
            dialogFragment.setOnDateSetListener((year, month) -> {
                this.month = month;
                this.year = year;
                binding.btnBulan.setText(Utils.intToMonthFull(month + 1) + " " + year);
                pelangganBody.setTipe("GETPELANGGANLAMA");
                pelangganBody.setJenis(null);
                pelangganBody.setStatus(null);
                pelangganBody.setBulan((((this.month + 1) > 9) ? "" : "0") + (this.month + 1) + "/" + year);
                Log.i("BULAN", "onCreateView: " + this.month);
                getAllPelanggan(1);
            });

            dialogFragment.show(getChildFragmentManager(), null);

            Log.i("BULAN", "onCreateView: " + month);
        });

        // Loads only for the active tab and then clears the flag in the same arguments bundle, so
        // a later view creation with that bundle does not load again on its own.
        if (bundle.getBoolean("active")) {
            getAllPelanggan(1);
            bundle.putBoolean("active", false);
        }

        // Acts on the adapter's current selection; with nothing selected, every tab only shows a
        // toast.
        binding.btnSubmit.setOnClickListener(view -> {
            List<Pelanggan> selectedPelanggan = adapter.getSelectedPelanggan();
            if (selectedPelanggan.size() > 0) {
                if (viewModel.isGagal()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Peringatan!");
                    builder.setMessage("Apakah Anda yakin akan melanjutkan proses cek tagihan?");
                    // data is rebuilt only after the user agrees, right before confirm reads it.
                    builder.setPositiveButton("YA", (dialogInterface, i) -> {
                        data = new ArrayList<>();
                        for (Pelanggan pelanggan : selectedPelanggan) {
                            data.add(new Datum(pelanggan.getKodeProduk(), pelanggan.getId()));
                        }
                        confirm(kolektif.getKodeGrupProduk());
                    });
                    builder.setNegativeButton("BATAL", null);
                    builder.show();
                } else if (viewModel.isSukses()) {
                    Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    PopupKonfirmasiTransaksiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup_konfirmasi_transaksi, null, false);
                    PopupKonfirmasiTransaksiViewModel viewModel = new PopupKonfirmasiTransaksiViewModel();
                    binding.setViewmodel(viewModel);
                    dialog.setContentView(binding.getRoot());
                    List<KeyValueViewModel> keyValueViewModels = new ArrayList<>();
                    // Popup rows: the count from the list view model, the capital, the profit as
                    // tagihan minus modal (120000 − 115000 = 10000 in the callback example) and
                    // the formatted balance.
                    keyValueViewModels.add(new KeyValueViewModel("Total Pelanggan", dataPelangganViewModel.getTotalData(), false, false));
                    keyValueViewModels.add(new KeyValueViewModel("Harga Modal", "Rp " + MainApplication.getFormat().format(modal), false, false));
                    keyValueViewModels.add(new KeyValueViewModel("Laba", "Rp " + MainApplication.getFormat().format(tagihan - modal), false, false));
                    keyValueViewModels.add(new KeyValueViewModel("Saldo Anda", "Rp " + this.viewModel.getSaldo(), false, false));
                    viewModel.setTotalTagihan("Rp " + this.viewModel.getTotalTagihan());
                    KonfirmasiAdapter konfirmasiAdapter = new KonfirmasiAdapter(keyValueViewModels);
                    binding.recyclerKonfirmasi.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.recyclerKonfirmasi.setAdapter(konfirmasiAdapter);
                    binding.btnBayar.setOnClickListener(v -> {
                        // The listener is set before the PIN prompt opens so the entered PIN goes
                        // to trx; the retry path in confirm sets a different listener on the same
                        // helper.
                        askPinHelper.setListener(pin -> trx(pin, kolektif.getKodeGrupProduk()));
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Peringatan!");
                        builder.setMessage("Apakah Anda yakin akan melanjutkan proses pembayaran tersebut?");
                        builder.setPositiveButton("YA", (dialogInterface, i) -> {
                            // A balance below the capital total stops here: after a one-second
                            // loading dialog a warning appears, shown only while the app is in the
                            // foreground, and no PIN is asked. For example, saldo 100000 against
                            // modal 115000 is refused.
                            if (saldo < modal) {
                                loading = StyledDialog.buildLoading("Loading").show();
                                new Handler().postDelayed(() -> {
                                    StyledDialog.dismiss(loading);
                                    AlertDialog.Builder warningBuilder = new AlertDialog.Builder(getActivity());
                                    warningBuilder.setTitle("Peringatan!");
                                    warningBuilder.setMessage("Saldo Tidak Cukup.");
                                    warningBuilder.setPositiveButton("OK", null);
                                    warningBuilder.setCancelable(false);
                                    if (MainApplication.isForeground()) {
                                        warningBuilder.show();
                                    }
                                }, 1000);
                                return;
                            }
                            // data is filled before the PIN prompt because trx reads it when the
                            // PIN arrives.
                            data = new ArrayList<>();
                            for (Pelanggan pelanggan : selectedPelanggan) {
                                data.add(new Datum(pelanggan.getKodeProduk(), pelanggan.getId()));
                            }
                            askPinHelper.askPin(getActivity(), "PIN Anda salah!");
                        });
                        builder.setNegativeButton("BATAL", null);
                        builder.show();
                        // The popup closes as soon as the confirmation dialog opens; cancelling
                        // that dialog does not bring the popup back.
                        dialog.dismiss();
                    });
                    binding.btnBatal.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    // The popup shows only while the activity is not finishing; its size is set
                    // after show so it spans the screen width.
                    if (!getActivity().isFinishing()) {
                        dialog.show();
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                } else if (viewModel.isLunas()) {
                    List<Object> ids = new ArrayList<>();
                    for (Pelanggan pelanggan : selectedPelanggan) {
                        ids.add(pelanggan.getTrxId());
                    }
                    Log.i("ID TRX", "onCreateView: " + new Gson().toJson(ids));
                    startActivity(new Intent(getContext(), PrepaidReceipt.class).putExtra("id_trx", new Gson().toJson(ids)));
                }
            } else {
                Toast toast = Toast.makeText(getContext(), "Maaf Anda belum memilih data pelanggan", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Opens the recap with the current selection and the group, both as JSON; unlike submit,
        // it runs even with nothing selected.
        binding.btnRekap.setOnClickListener(view -> {
            List<Pelanggan> selectedPelanggan = adapter.getSelectedPelanggan();
            startActivity(new Intent(getContext(), RekapTagihan.class).putExtra("data", new Gson().toJson(selectedPelanggan)).putExtra("kolektif", new Gson().toJson(kolektif)));
        });

        return binding.getRoot();
    }

    private void init() {

    }

    /**
     * Fetches one page and, while page is below the server's total page count, calls itself for
     * the next one, so one call with page 1 loads everything: a total of 3 requests pages 1, 2 and
     * 3 and submits after the third. The first call must use page 1, since that is where
     * pelanggans is created or cleared.
     */
    public void getAllPelanggan(int page) {
        // A new loading dialog is built only when none is showing, so the recursive page calls
        // reuse the one opened for page 1.
        if (loading == null) {
            loading = StyledDialog.buildLoading("Loading").show();
            loading.setCancelable(false);
        } else if (!loading.isShowing()) {
            loading = StyledDialog.buildLoading("Loading").show();
            loading.setCancelable(false);
        }
        // The page number is written into the shared body that createCall sends.
        pelangganBody.setPage(page);
        new RequestObservableAPI<PelangganResponse>(dataPelangganViewModel, PelangganResponse.class, true, false) {
            @Override
            public void onResult(PelangganResponse response) {
                if (response.getStatus().toLowerCase().equals("ok")) {
                    // Each page sets the empty flag, so after a multi-page load it reflects the
                    // last page fetched.
                    dataPelangganViewModel.setEmpty(response.getResult().getPelanggan().size() < 1);
                    // Page 1 starts from an empty list, whether or not it has rows.
                    if (page == 1) {
                        if (pelanggans == null) {
                            pelanggans = new ArrayList<>();
                        } else {
                            pelanggans.clear();
                        }
                        adapter.clear();
                    }
                    // Saldo is taken only from pages that carry rows, both as text for display and
                    // as a number for the payment check.
                    if (response.getResult().getPelanggan().size() > 0) {
                        viewModel.setSaldo(MainApplication.getFormat().format(response.getResult().getSaldo()));
                        saldo = response.getResult().getSaldo();
                        pelanggans.addAll(response.getResult().getPelanggan());
                    }
                    if (page < response.getResult().getTotalPage()) {
                        getAllPelanggan(page + 1);
                    } else {
                        StyledDialog.dismiss(loading);
                        // With select-all on, every row is checked before the list goes to the
                        // adapter.
                        if (viewModel.isSelectAll()) {
                            for (Pelanggan pelanggan : pelanggans) {
                                pelanggan.setChecked(true);
                            }
                        }
                        adapter.submitList(pelanggans);
                        // Only the Sukses tab recomputes here. This local tagihan shadows the
                        // field, which keeps its value from the adapter callback, while modal is
                        // the field itself and is refreshed for the payment check.
                        if (viewModel.isSukses()) {
                            List<Pelanggan> selectedPelanggan = adapter.getSelectedPelanggan();
                            Float tagihan = new Float(0);
                            modal = new Float(0);
                            for (Pelanggan pelanggan : selectedPelanggan) {
                                tagihan = tagihan + pelanggan.getTagihan();
                                modal = modal + pelanggan.getModal();
                            }
                            viewModel.setTotalTagihan(MainApplication.getFormat().format(tagihan));
                        }
                    }
                } else {
                    // Any non-ok status empties the list and shows a count of zero; the balance is
                    // updated only when the response includes one.
                    adapter.clear();
                    dataPelangganViewModel.setTotalData("0");
                    if (response.getSaldo() != null) {
                        viewModel.setSaldo(MainApplication.getFormat().format(response.getSaldo()));
                    }
                    StyledDialog.dismiss(loading);
                    // Error 242 is shown inline as a not-found state with the server's text; other
                    // errors open a dialog, but only while the app is in the foreground.
                    if (response.getErrorCode() == 242) {
                        dataPelangganViewModel.setEmpty(true);
                        dataPelangganViewModel.setErrorMessage(response.getDescription());
                        dataPelangganViewModel.setNotFound(true);
                    } else {
                        dataPelangganViewModel.setEmpty(false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Peringatan!");
                        builder.setMessage(response.getDescription());
                        builder.setPositiveButton("OK", (dialogInterface, i) -> {
                            // 401 clears stored preferences and restarts at SplashScreen in a new
                            // task; 206 closes all activities of this task; other codes only close
                            // the dialog.
                            if (response.getErrorCode() == 401) {
                                Prefs.clear();
                                getActivity().startActivity(new Intent(getActivity(), SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else if (response.getErrorCode() == 206) {
                                getActivity().finishAffinity();
                            }
                        });
                        builder.setCancelable(false);
                        if (MainApplication.isForeground()) {
                            builder.show();
                        }
                    }
                }
            }

            @Override
            public Call<PelangganResponse> createCall() {
                // Posts the current pelangganBody to the URL prefix plus "/kolektif", with fresh
                // headers on every page.
                return api.getPelanggan(MainApplication.getUrlPrefix(getActivity()) + "/kolektif", HeadersUtil.getInstance(getActivity()).getHeaders(), pelangganBody);
            }
        }.setOnFailureListener(() -> {
            StyledDialog.dismiss(loading);
            dataPelangganViewModel.setEmpty(true);
        });
    }

    /**
     * Updates only the view model flag, not the adapter, so the rows change on the next load, when
     * getAllPelanggan applies the flag.
     */
    public void setSelectAll(boolean selectAll) {
        selectAllClicked = false;
        viewModel.setSelectAll(selectAll);
    }

    /**
     * First attempt of a bill check: a new random refid from Utils.randomInteger(0, 999999) as a
     * string, and a counter of 1 that is passed on unchanged.
     */
    private void confirm(String kodeGrupProduk) {
        confirm(kodeGrupProduk, String.valueOf(Utils.randomInteger(0, 999999)));
    }

    private void confirm(String kodeGrupProduk, String refid) {
        confirm(kodeGrupProduk, refid, 1);
    }

    /**
     * Sends a bill check for the rows in data, using the PIN stored in MainApplication rather than
     * asking for one. Its retry time is set to 0; repeat attempts come only from the refid loop
     * below.
     */
    private void confirm(String kodeGrupProduk, String refid, int counter) {
        // As in trx, without both cached coordinates the check is not sent and the user is asked
        // to turn on GPS.
        if (MainApplication.getFromCache("latitude") == null || MainApplication.getFromCache("longitude") == null) {
            Toast toast = Toast.makeText(getContext(), "Harap nyalakan GPS Anda!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        TransaksiBody body = new TransaksiBody();
        body.setPin(MainApplication.getPin());
        body.setKodeGrupProduk(kodeGrupProduk);
        body.setTipeProduk("Postpaid");
        body.setData(data);
        body.setRefid(refid);
        // The cached coordinates are numeric strings, as SplashScreen writes them.
        body.setLokasi(Double.parseDouble(MainApplication.getFromCache("latitude")) + "," + Double.parseDouble(MainApplication.getFromCache("longitude")));
        RequestObservableAPI<TransaksiResponse> requestObservableAPI = new RequestObservableAPI<TransaksiResponse>(getContext(), TransaksiResponse.class, true) {
            @Override
            public void onResult(TransaksiResponse response) {
                if (response != null) {
                    // Any ok response replaces the loading dialog with a non-cancellable one and,
                    // 30000 ms later, turns select-all on and reloads from page 1; each ok
                    // response posts its own reload.
                    if (response.getStatus().toLowerCase().equals("ok")) {
                        StyledDialog.dismiss(loading);
                        loading = StyledDialog.buildLoading("Loading").show();
                        loading.setCancelable(false);
                        new Handler().postDelayed(() -> {
                            StyledDialog.dismiss(loading);
                            viewModel.setSelectAll(true);
                            adapter.setSelectAll(true);
                            getAllPelanggan(1);
                        }, 30000);
                        // Without infos the check is retried with the returned refid after asking for the PIN again
                        if (response.getResult() != null) {
                            if (response.getResult().getInfos() == null) {
                                if (response.getRefid() != null) {
                                    // loop is checked before it is incremented below, so over this
                                    // fragment's life, ok responses seen with loop 0 through 5
                                    // retry, and later ones only show the description.
                                    if (loop <= 5) {
                                        Dialog dialog = StyledDialog.buildLoading("Mohon Tunggu").show();
                                        // After 2000 ms the PIN is asked again; the new PIN is
                                        // stored in MainApplication and the check is resent with
                                        // the server's refid instead of a new random one.
                                        new Handler().postDelayed(() -> {
                                            StyledDialog.dismiss(dialog);
                                            askPinHelper.setListener(pin -> {
                                                MainApplication.setPin(pin);
                                                confirm(kodeGrupProduk, String.valueOf(response.getRefid()), counter);
                                            });
                                            askPinHelper.askPin(getActivity(), true, "PIN Anda salah!");
                                        }, 2000);
                                    } else {
                                        Toast toast = Toast.makeText(getContext(), response.getResult().getDescription(), Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                }
                            }
                        } else {
                            if (response.getRefid() != null) {
                                if (loop <= 5) {
                                    Dialog dialog = StyledDialog.buildLoading("Mohon Tunggu").show();
                                    new Handler().postDelayed(() -> {
                                        StyledDialog.dismiss(dialog);
                                        askPinHelper.setListener(pin -> {
                                            MainApplication.setPin(pin);
                                            confirm(kodeGrupProduk, String.valueOf(response.getRefid()), counter);
                                        });
                                        askPinHelper.askPin(getActivity(), true, "PIN Anda salah!");
                                    }, 2000);
                                } else {
                                    Toast toast = Toast.makeText(getContext(), response.getDescription(), Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            }
                        }
                        loop++;
                    } else {
                        // Error 207 only shows the result's description as a toast; other errors
                        // get a dialog.
                        if (response.getErrorCode() == 207) {
                            Toast toast = Toast.makeText(getContext(), response.getResult().getDescription(), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                            builder.setTitle("Peringatan!");
                            builder.setMessage(response.getDescription());
                            // Error 135 gets Ya and Tidak buttons instead of OK; on confirmation,
                            // 401 signs out to SplashScreen and 206 closes the task, as in the
                            // list load. The dialog is skipped while the activity is finishing.
                            builder.setPositiveButton(response.getErrorCode() == 135 ? "Ya" : "OK", (dialogInterface, i) -> {
                                if (response.getErrorCode() == 401) {
                                    Prefs.clear();
                                    startActivity(new Intent(getContext(), SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                } else if (response.getErrorCode() == 206) {
                                    getActivity().finishAffinity();
                                }
                            });
                            if (response.getErrorCode() == 135) {
                                builder.setNegativeButton("Tidak", null);
                            }
                            builder.setCancelable(false);
                            if (!getActivity().isFinishing()) {
                                builder.show();
                            }
                        }
                    }
                } else {
                    // A null response is reported to the user as a network problem.
                    Toast toast = Toast.makeText(getContext(), "Terjadi kesalahan dengan jaringan Anda, Silakan coba beberapa saat lagi", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public Call<TransaksiResponse> createCall() {
                return api.transaksi(MainApplication.getUrlPrefix(getActivity()) + "/transaksi", HeadersUtil.getInstance(getActivity()).getHeaders(), body);
            }
        };
        requestObservableAPI.setRetryTime(0);
        // On failure only the loading dialog is dismissed; no message is shown from here.
        requestObservableAPI.setOnFailureListener(() -> {
            StyledDialog.dismiss(loading);
        });
    }

    /**
     * Entry point from the PIN prompt: the PIN comes from the user, not from MainApplication, and
     * counter starts at 1.
     */
    private void trx(String pin, String kodeGrupProduk) {
        trx(pin, kodeGrupProduk, 1);
    }

    /**
     * Pays the bills for the rows in data, which the submit button fills before asking for the
     * PIN; like confirm, it needs both cached coordinates and sends them as "latitude,longitude".
     */
    private void trx(String pin, String kodeGrupProduk, int counter) {
        if (MainApplication.getFromCache("latitude") == null || MainApplication.getFromCache("longitude") == null) {
            Toast toast = Toast.makeText(getContext(), "Harap nyalakan GPS Anda!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        TransaksiBody body = new TransaksiBody();
        body.setPin(pin);
        body.setKodeGrupProduk(kodeGrupProduk);
        body.setTipeProduk("Postpaid");
        body.setData(data);
        // Every payment attempt gets a fresh random refid; there is no refid loop here.
        body.setRefid(String.valueOf(Utils.randomInteger(0, 999999)));
        body.setLokasi(Double.parseDouble(MainApplication.getFromCache("latitude")) + "," + Double.parseDouble(MainApplication.getFromCache("longitude")));
        RequestObservableAPI<TransaksiResponse> requestObservableAPI = new RequestObservableAPI<TransaksiResponse>(getContext(), TransaksiResponse.class, true) {
            @Override
            public void onResult(TransaksiResponse response) {
                if (response != null) {
                    // On ok, select-all is turned on and the list reloads from page 1 after 30000
                    // ms, behind a non-cancellable loading dialog.
                    if (response.getStatus().toLowerCase().equals("ok")) {
                        loading = StyledDialog.buildLoading("Loading").show();
                        loading.setCancelable(false);
                        new Handler().postDelayed(() -> {
                            StyledDialog.dismiss(loading);
                            viewModel.setSelectAll(true);
                            adapter.setSelectAll(true);
                            getAllPelanggan(1);
                        }, 30000);
                    } else {
                        // Unlike confirm, error 207 here shows the top-level description.
                        if (response.getErrorCode() == 207) {
                            Toast toast = Toast.makeText(getContext(), response.getDescription(), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                            builder.setTitle("Peringatan!");
                            builder.setMessage(response.getDescription());
                            // Same error dialog as in confirm: Ya and Tidak for 135, sign-out for
                            // 401 and closing the task for 206.
                            builder.setPositiveButton(response.getErrorCode() == 135 ? "Ya" : "OK", (dialogInterface, i) -> {
                                if (response.getErrorCode() == 401) {
                                    Prefs.clear();
                                    startActivity(new Intent(getContext(), SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                } else if (response.getErrorCode() == 206) {
                                    getActivity().finishAffinity();
                                }
                            });
                            if (response.getErrorCode() == 135) {
                                builder.setNegativeButton("Tidak", null);
                            }
                            builder.setCancelable(false);
                            if (!getActivity().isFinishing()) {
                                builder.show();
                            }
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(getContext(), "Terjadi kesalahan dengan jaringan Anda, Silakan coba beberapa saat lagi", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public Call<TransaksiResponse> createCall() {
                return api.transaksi(MainApplication.getUrlPrefix(getActivity()) + "/transaksi", HeadersUtil.getInstance(getActivity()).getHeaders(), body);
            }
        };
        requestObservableAPI.setRetryTime(0);
    }
}
