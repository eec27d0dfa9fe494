/*
 * Rewrites an EditText's content as a formatted currency amount after each change, then notifies
 * an optional listener. The watcher detaches itself while it sets the new text, so that setText
 * does not re-enter afterTextChanged, and then re-attaches. setPause lets callers change the text
 * without any formatting.
 */
package com.zalrerio.apk.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalrerio.apk.application.MainApplication;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyTextWatcher implements TextWatcher {

    /**
     * A weak reference, so the watcher does not keep the view alive; if the view is gone, changes
     * are ignored.
     */
    private final WeakReference<EditText> editTextWeakReference;
    private boolean pause;

    private OnTextChangedListener onTextChangedListener;

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public interface OnTextChangedListener {
        void onTextChangedListener(Editable s);
    }

    public CurrencyTextWatcher(EditText editText) {
        editTextWeakReference = new WeakReference<EditText>(editText);
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {
        // While paused, the text is left exactly as typed and the listener is not called.
        if (pause)
            return;

        EditText editText = editTextWeakReference.get();
        if (editText == null) return;
        String text = s.toString();
        editText.removeTextChangedListener(this);
        // Removes every R, p and dot character on its own rather than the string Rp, so Rp1.500
        // becomes 1500.
        String cleanString = text.replaceAll("[Rp.]", "");
        // An emptied field becomes 0, so clearing it shows a formatted zero rather than failing to
        // parse.
        if (cleanString.length() < 1) cleanString = "0";
        if (cleanString.isEmpty()) cleanString = "0";
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(0);
        // Any other leftover character, such as a comma or a space, makes parseDouble throw.
        editText.setText(MainApplication.getFormat().format(Double.parseDouble(cleanString)));
        // Moves the cursor to the end of the reformatted text.
        editText.setSelection(editText.getText().toString().length());
        editText.addTextChangedListener(this);

        // Called only after the text has been rewritten and the watcher re-attached.
        if (onTextChangedListener != null)
            onTextChangedListener.onTextChangedListener(s);
    }
}
