/*
 * Keeps the PIN reset screen and its ResetPinViewModel in step in both directions. The subtitle
 * and the PIN flow from the model into the views on each rebind. Every edit of the PIN field is
 * pushed back into the model through setPin.
 */
package com.zalrerio.apk.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.ResetPinViewModel;

/**
 * Binding of res/layout/activity_reset_pin.xml: subTitle in the text, pin two-way in the PIN field
 * (typing calls setPin).
 */
public class ActivityResetPinBinding extends BaseBinding {

    public final TextView txtSubTitle;
    public final EditText edtPin;
    @Nullable
    private ResetPinViewModel mViewmodel;

    public ActivityResetPinBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtSubTitle = root.findViewById(R.id.txt_sub_title);
        edtPin = root.findViewById(R.id.edt_pin);
        edtPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before a model is set, typed text is not stored anywhere. The first rebind then
                // overwrites it unless it already equals the model's PIN, with a null PIN counting
                // as "".
                if (mViewmodel != null) mViewmodel.setPin(s.toString());
            }
        });
    }

    public void setViewmodel(@Nullable ResetPinViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        txtSubTitle.setText(mViewmodel == null ? null : mViewmodel.getSubTitle());
        String pin = mViewmodel == null || mViewmodel.getPin() == null ? "" : mViewmodel.getPin();
        // The field is written only when it differs from the model's PIN. Without this check, a
        // rebind caused by the watcher's own setPin would reset the text and cursor and fire the
        // watcher again.
        if (!pin.equals(edtPin.getText().toString())) edtPin.setText(pin);
    }
}
