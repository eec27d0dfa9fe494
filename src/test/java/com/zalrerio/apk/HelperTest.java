/*
 * Exercises three UI helpers inside a Robolectric activity: the currency text watcher on an
 * EditText, the choice dialog of the custom spinner, and the fingerprint handler's callback. Each
 * test drives its helper through Android calls or Robolectric shadows and checks only what appears
 * on screen or what reaches the callback. The recursive texts helper gathers every TextView text
 * under a view, so dialog contents can be checked without knowing their layout.
 */
package com.zalrerio.apk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrerio.apk.helper.CurrencyTextWatcher;
import com.zalrerio.apk.helper.CustomSpinnerRecycler;
import com.zalrerio.apk.helper.FingerprintHandler;
import com.zalrerio.apk.ui.adapter.KonfirmasiAdapter;
import com.zalrerio.apk.viewmodel.KeyValueViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The helpers the first commit offers its screens. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    /**
     * Appends texts depth first; the order does not matter because the caller only checks
     * containsAll.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void typedAmountIsFormattedAndReported() {
        EditText editText = new EditText(Vm.activity());
        CurrencyTextWatcher watcher = new CurrencyTextWatcher(editText);
        List<String> reported = new ArrayList<>();
        watcher.setOnTextChangedListener(s -> reported.add(s.toString()));
        editText.addTextChangedListener(watcher);
        // Setting the text fires the watcher, which rewrites "10000" as "10.000" with a dot as
        // thousands separator.
        editText.setText("10000");
        assertEquals("10.000", editText.getText().toString());
        // The cursor ends after the sixth character, the end of the reformatted text, not after
        // the five typed digits.
        assertEquals(6, editText.getSelectionEnd());
        // Exactly one report, so the watcher's own rewrite of the text does not report a second
        // time.
        assertEquals(1, reported.size());
    }

    @Test
    public void spinnerShowsItsChoicesInADialog() {
        Activity activity = Vm.activity();
        KonfirmasiAdapter choices = new KonfirmasiAdapter(Arrays.asList(
                new KeyValueViewModel("Pulsa", "PULSA"), new KeyValueViewModel("Paket Data", "DATA")));
        CustomSpinnerRecycler.getInstance(activity, choices).show();
        // Runs pending main-looper work so the dialog is shown before it is looked up.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Select Item", shadowOf(dialog).getTitle().toString());
        List<String> shown = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), shown);
        // Both the label and the code of each choice must appear; the collected list is the
        // failure message.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Pulsa", "PULSA", "Paket Data", "DATA")));
        dialog.dismiss();
    }

    @Test
    public void fingerprintResultsReachTheCallback() {
        Activity activity = Vm.activity();
        // The fingerprint permission is granted before the handler starts listening.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
        List<String> results = new ArrayList<>();
        FingerprintHandler handler = new FingerprintHandler(activity, (message, status) -> results.add(status + " " + message));
        handler.startAuth(manager, null);
        ShadowFingerprintManager system = Shadow.extract(manager);
        // The shadow delivers a failure and then a success to the callback that startAuth
        // registered.
        system.authenticationFails();
        system.authenticationSucceeds();
        // Help and error are sent by calling the handler directly rather than through the shadow.
        handler.onAuthenticationHelp(FingerprintManager.FINGERPRINT_ACQUIRED_TOO_FAST, "Terlalu cepat");
        handler.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "Terlalu banyak percobaan");
        // Each result is recorded as status then message: only the success carries true, and help
        // and error join a fixed line to the system text with a newline.
        assertEquals(Arrays.asList("false Fingerprint Authentication failed.", "true Fingerprint Authentication succeeded.",
                "false Fingerprint Authentication help\nTerlalu cepat", "false Fingerprint Authentication error\nTerlalu banyak percobaan"), results);
    }
}
