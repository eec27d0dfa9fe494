/*
 * Binds a single key/value row from a KeyValueViewModel. The model chooses for each side whether
 * its text is bold.
 */
package com.zalrerio.apk.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.KeyValueViewModel;

/**
 * Binding of res/layout/layout_key_value.xml: key and value, each bold when keyBold/valueBold.
 */
public class LayoutKeyValueBinding extends BaseBinding {

    public final TextView txtKey;
    public final TextView txtValue;
    @Nullable
    private KeyValueViewModel mViewmodel;

    public LayoutKeyValueBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtKey = root.findViewById(R.id.txt_key);
        txtValue = root.findViewById(R.id.txt_value);
    }

    public void setViewmodel(@Nullable KeyValueViewModel viewmodel) {
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        txtKey.setText(mViewmodel == null ? null : mViewmodel.getKey());
        // Passing a null typeface with a style lets TextView use the default family in that style.
        // Resetting to NORMAL on every bind keeps a row from staying bold after its model changes.
        txtKey.setTypeface(null, mViewmodel != null && mViewmodel.isKeyBold() ? Typeface.BOLD : Typeface.NORMAL);
        txtValue.setText(mViewmodel == null ? null : mViewmodel.getValue());
        // The same rule applies to the value, decided separately, so a bold value can sit beside a
        // plain key.
        txtValue.setTypeface(null, mViewmodel != null && mViewmodel.isValueBold() ? Typeface.BOLD : Typeface.NORMAL);
    }
}
