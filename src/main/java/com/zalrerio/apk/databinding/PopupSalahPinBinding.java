/*
 * Ties the wrong-PIN popup to a PopupPinViewModel in both directions. Each edit in the PIN field
 * is pushed into the model through a TextWatcher set up in the constructor. bindValues copies the
 * model's error message and PIN back onto the views. setViewmodel must be called before either
 * direction carries data, because both read mViewmodel.
 */
package com.zalrerio.apk.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.PopupPinViewModel;

/**
 * Binding of res/layout/popup_salah_pin.xml: errorMessage in the message, pin two-way in the PIN
 * field (typing calls setPin).
 */
public class PopupSalahPinBinding extends BaseBinding {

    public final TextView txtErrorMessage;
    public final EditText edtPin;
    public final Button btnResetPin;
    public final Button btnBatal;
    public final Button btnOk;
    /**
     * Stays null until setViewmodel runs, so text typed before then is not stored in any model.
     */
    @Nullable
    private PopupPinViewModel mViewmodel;

    public PopupSalahPinBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtErrorMessage = root.findViewById(R.id.txt_error_message);
        edtPin = root.findViewById(R.id.edt_pin);
        btnResetPin = root.findViewById(R.id.btn_reset_pin);
        btnBatal = root.findViewById(R.id.btn_batal);
        btnOk = root.findViewById(R.id.btn_ok);
        edtPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke sends the whole current text, for
                // example "1234" after the fourth digit.
                if (mViewmodel != null) mViewmodel.setPin(s.toString());
            }
        });
    }

    public void setViewmodel(@Nullable PopupPinViewModel viewmodel) {
        // The model is registered before the field is replaced, and invalidateAll comes last so
        // any rebind it leads to reads the new model.
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // With no model the message is set to null, which leaves the TextView empty.
        txtErrorMessage.setText(mViewmodel == null ? null : mViewmodel.getErrorMessage());
        // A missing model or a null PIN both become "", so the comparison below never sees null.
        String pin = mViewmodel == null || mViewmodel.getPin() == null ? "" : mViewmodel.getPin();
        // setText would fire the watcher above, which calls setPin again. Skipping equal text
        // breaks that loop and keeps the cursor where the user typed.
        if (!pin.equals(edtPin.getText().toString())) edtPin.setText(pin);
    }
}
