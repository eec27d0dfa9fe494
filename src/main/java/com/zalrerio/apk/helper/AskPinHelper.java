/*
 * Gets a PIN for a single shared listener, either straight from the PIN held by MainApplication or
 * by asking the user in a popup dialog. Callers take the shared instance, register a listener with
 * setListener, then call askPin. The listener must be set first, because both paths call it
 * without a null check. In the popup, reset opens ResetPin and cancel only closes the dialog; only
 * OK passes the typed PIN on.
 */
package com.zalrerio.apk.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.PopupSalahPinBinding;
import com.zalrerio.apk.ui.activity.ResetPin;
import com.zalrerio.apk.viewmodel.PopupPinViewModel;

public class AskPinHelper {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static AskPinHelper mInstance = null;

    /**
     * There is one listener for all callers, so setting a new one replaces the previous caller's
     * listener.
     */
    private OnPinInsertListener listener;

    public interface OnPinInsertListener {
        void onPinInsert(String pin);
    }

    public static AskPinHelper getInstance() {
        if (mInstance == null) {
            synchronized (AskPinHelper.class) {
                if (mInstance == null) {
                    mInstance = new AskPinHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Returns the static instance, which is null until getInstance has run once.
     */
    public AskPinHelper getAskPin() {
        return mInstance;
    }

    public void setListener(OnPinInsertListener listener) {
        this.listener = listener;
    }

    public void askPin(Activity context, String message) {
        askPin(context, false, message);
    }

    /**
     * When a PIN is stored and force is false, the listener is called at once and no dialog
     * appears; force true asks again even though a PIN is held.
     */
    public void askPin(Activity context, boolean force, String message) {
        if (MainApplication.getPin() != null && !force)
            listener.onPinInsert(MainApplication.getPin());
        else {
            Dialog popupPin = new Dialog(context);
            popupPin.requestWindowFeature(Window.FEATURE_NO_TITLE);
            PopupSalahPinBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_salah_pin, null, false);
            PopupPinViewModel popupPinViewModel = new PopupPinViewModel();
            // The message is shown as the popup's error text through the view model.
            popupPinViewModel.setErrorMessage(message);
            binding.setViewmodel(popupPinViewModel);
            binding.btnResetPin.setOnClickListener(v -> {
                context.startActivity(new Intent(context, ResetPin.class));
                popupPin.dismiss();
            });
            binding.btnBatal.setOnClickListener(v -> popupPin.dismiss());
            binding.btnOk.setOnClickListener(v -> {
                // The dialog is closed before the callback, so the listener runs with the popup
                // already gone.
                popupPin.dismiss();
                listener.onPinInsert(popupPinViewModel.getPin());
            });
            popupPin.setContentView(binding.getRoot());
            // A finishing activity gets no dialog, and in that case the listener is never called.
            if (!context.isFinishing()) {
                popupPin.show();
                Window window = popupPin.getWindow();
                // The transparent window background and full-width, content-height size let the
                // layout's own shape show as the popup.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
