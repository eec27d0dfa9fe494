/*
 * Covers four behaviours outside the screen and push tests: a paged member list whose next page
 * fails, notification taps keeping their own ids and extras, data-binding setters that notify, and
 * a choice dialog shown again after closing. The member test installs Canned responses chosen by
 * request URI and stops them at its end, while the other tests drive the messaging service, the
 * view models and the dialog helper directly.
 */
package com.zalrerio.apk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.databinding.Observable;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.helper.CustomSpinnerRecycler;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.helper.firebase.MyFirebaseMessagingService;
import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.model.data_member.Downline;
import com.zalrerio.apk.model.produk_prepaid.ProdukPrepaidBody;
import com.zalrerio.apk.ui.adapter.KonfirmasiAdapter;
import com.zalrerio.apk.viewmodel.DataMemberViewModel;
import com.zalrerio.apk.viewmodel.KolektifViewModel;
import com.zalrerio.apk.viewmodel.LayoutKolektifViewModel;
import com.zalrerio.apk.viewmodel.PopupMenuPelangganViewModel;
import com.zalrerio.apk.viewmodel.ProdukPrepaidViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Faults that no screen or push test reaches. */
@RunWith(RobolectricTestRunner.class)
public class RegressionTest {

    /** A next page that fails (404, retried) hands null to loadAfter: the loaded rows stay, nothing throws. */
    @Test
    public void aFailedNextPageOfMembersKeepsThePageBefore() throws Exception {
        // Ten rows for page 1, with kode M1 to M10 and nama Member 1 to Member 10, joined with
        // commas into JSON objects.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) rows.append(i > 1 ? "," : "").append("{\"kode\":\"M").append(i).append("\",\"nama\":\"Member ").append(i).append("\"}");
        // total_page 2 tells the list a second page exists, so reaching the end asks for page 2.
        String page1 = "{\"status\":\"ok\",\"error_code\":0,\"result\":{\"downline\":[" + rows + "],\"page\":1,\"total_page\":2}}";
        // Only a URI containing page=1 gets the body; every other request, page 2 included, gets
        // null from this function.
        Canned canned = new Canned(uri -> uri.contains("page=1") ? page1 : null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Headers come from HeadersUtil for the activity; the last constructor argument is null
        // here.
        DataMemberViewModel viewModel = new DataMemberViewModel(activity, HeadersUtil.getInstance(activity).getHeaders(), new DataMemberBody(), null);
        // An observer keeps the LiveData active so that the paged list gets built and starts
        // loading.
        viewModel.getDownlinePagedList().observeForever(list -> { });
        // Waits for the full first page of ten rows.
        TestUtil.idleUntil(() -> viewModel.getDownlinePagedList().getValue() != null && viewModel.getDownlinePagedList().getValue().size() == 10);

        PagedList<Downline> list = viewModel.getDownlinePagedList().getValue();
        // Index 9 is the last loaded row, so touching it triggers the load after it.
        list.loadAround(9);
        // Five calls are expected in all, counting page 1 and the tries for page 2, and loading
        // must have ended before the size is read.
        TestUtil.idleUntil(() -> canned.calls.get() == 5 && !viewModel.isLoading());
        // Still ten rows: the failed page neither dropped page 1 nor added rows.
        assertEquals(10, list.size());
        canned.stop();
    }

    /**
     * Same data and payload wrapping as in PushTest, with a fresh service for each push.
     */
    private static void push(String payload) {
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"payload\":" + payload + "}");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
    }

    /** A foreground Saldo tap cancels the notification it came from; a later tap carries its own extras. */
    @Test
    public void aNotificationTapCarriesItsOwnIdAndExtras() {
        // The controller is kept so the activity can be paused and stopped later in the test.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        NotificationManager manager = (NotificationManager) MainApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        push("{\"type\":\"Saldo\",\"title\":\"Saldo masuk\",\"message\":\"Deposit\",\"jumlah\":100000,\"timestamp\":1,\"jenis\":\"Deposit\"}");
        // With the activity up, the Saldo push is still expected to post a notification, read here
        // from the active ones.
        StatusBarNotification saldo = manager.getActiveNotifications()[0];
        // The tap's id_notif must equal the id it was posted under; the -1 default would fail the
        // comparison.
        assertEquals(saldo.getId(), shadowOf(saldo.getNotification().contentIntent).getSavedIntent().getIntExtra("id_notif", -1));

        // Pausing and stopping the activity puts the next two pushes in the background.
        screen.pause().stop();
        push("{\"type\":\"Berita\",\"title\":\"Berita\",\"message\":\"Server\"}");
        // Berita then Promo both land under 8795; the tap must carry the later Promo, not keep
        // Berita.
        push("{\"type\":\"Promo\",\"title\":\"Promo\",\"message\":\"Cashback\"}");
        assertEquals("Promo", shadowOf(shadowOf(manager).getNotification(8795).contentIntent).getSavedIntent().getStringExtra("news"));
    }

    @Test
    public void theSettersThatWereSilentNotifyTheirBindings() {
        // Property ids in the order the callback receives them.
        List<Integer> ids = new ArrayList<>();
        Observable.OnPropertyChangedCallback record = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ids.add(propertyId);
            }
        };
        KolektifViewModel kolektif = new KolektifViewModel();
        PopupMenuPelangganViewModel menu = new PopupMenuPelangganViewModel();
        // The activity is only built, not set up, with an empty header map and a null last
        // argument; only a setter is exercised on it.
        ProdukPrepaidViewModel produk = new ProdukPrepaidViewModel(Robolectric.buildActivity(Activity.class).get(), new HashMap<>(), new ProdukPrepaidBody(), null);
        LayoutKolektifViewModel layout = new LayoutKolektifViewModel();
        // One callback shared by all four observables, so their ids interleave in setter order.
        for (Observable viewModel : new Observable[]{kolektif, menu, produk, layout}) viewModel.addOnPropertyChangedCallback(record);
        // Six setter calls, each expected to fire one callback; the list below holds their ids in
        // call order.
        kolektif.setIdPelanggan("531000000001");
        kolektif.setNamaPelanggan("Ahmad Fauzi");
        menu.setHapus2(true);
        produk.setShowProduct(true);
        layout.setJumlahPelanggan("12");
        layout.setJustOne(true);
        assertEquals(Arrays.asList(51, 106, 37, 160, 61, 62), ids);
    }

    /** Also a later screen's call: its own choices show, not the first screen's. */
    @Test
    public void theChoiceSpinnerShowsAgainAfterItClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance takes an activity and an adapter; the later call with another activity and
        // adapter must show that new adapter.
        CustomSpinnerRecycler spinner = CustomSpinnerRecycler.getInstance(activity, new KonfirmasiAdapter(new ArrayList<>()));
        spinner.show();
        // Closed through the dialog itself, then the looper is idled so dismissal handling runs
        // before the next show.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
        spinner.show();
        // The second show after dismissal must bring a visible dialog back.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        KonfirmasiAdapter choices = new KonfirmasiAdapter(new ArrayList<>());
        // A different activity and a new adapter, shown right away.
        CustomSpinnerRecycler.getInstance(Robolectric.buildActivity(Activity.class).setup().get(), choices).show();
        // Adapters are compared by equals, so the recycler in the latest dialog must hold exactly
        // the adapter passed in.
        assertEquals(choices, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_choices)).getAdapter());
    }
}
