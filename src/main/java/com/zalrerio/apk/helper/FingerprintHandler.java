/*
 * Runs one fingerprint authentication through FingerprintManager and turns each framework callback
 * into a message and a status flag for a FingerprintCallback. startAuth checks the permission,
 * then starts authentication with this object as the callback, and the framework later invokes the
 * four overrides. Only a successful match reports true.
 */
package com.zalrerio.apk.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.core.app.ActivityCompat;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    public interface FingerprintCallback {
        void onResult(String message, boolean status);
    }

    private Context context;
    private FingerprintCallback listener;

    // Constructor
    public FingerprintHandler(Context context, FingerprintCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        // The signal is local to this call and is not kept anywhere else.
        CancellationSignal cancellationSignal = new CancellationSignal();

        // Without the USE_FINGERPRINT permission it returns silently, and the listener never hears
        // anything.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Flags are 0, and a null handler makes the callbacks arrive on the main looper.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // The framework's error text follows a fixed first line, for example "Fingerprint
        // Authentication error" then a newline and the reason.
        if (listener != null)
            listener.onResult("Fingerprint Authentication error\n" + errString, false);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help hints, such as a prompt to move the finger, also report false even though scanning
        // can continue.
        if (listener != null)
            listener.onResult("Fingerprint Authentication help\n" + helpString, false);
    }

    @Override
    public void onAuthenticationFailed() {
        // A fingerprint that doesn't match gives fixed text with no detail from the framework.
        if (listener != null)
            listener.onResult("Fingerprint Authentication failed.", false);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The AuthenticationResult, including any crypto object, is not passed on; the listener
        // only gets the message and true.
        if (listener != null)
            listener.onResult("Fingerprint Authentication succeeded.", true);
    }
}
