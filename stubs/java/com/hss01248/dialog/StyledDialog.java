// Small stand-in for the dialog library (com.hss01248.dialog), which Maven Central does not serve;
// it has only the members the app calls.
package com.hss01248.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrerio.apk.application.MainApplication;

/**
 * Loading dialogs (a spinner and a text) shown on the app's current activity.
 */
public class StyledDialog {

    public static Builder buildLoading(CharSequence text) {
        return new Builder(text);
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static class Builder {
        private final CharSequence text;

        Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * Builds the dialog on MainApplication's current activity, shows it and returns it.
         */
        public Dialog show() {
            Dialog dialog = new Dialog(MainApplication.getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout content = new LinearLayout(dialog.getContext());
            int padding = (int) (24 * dialog.getContext().getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.setGravity(Gravity.CENTER_VERTICAL);
            content.addView(new ProgressBar(dialog.getContext()));
            TextView message = new TextView(dialog.getContext());
            message.setText(text);
            message.setPadding(padding, 0, 0, 0);
            content.addView(message);
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }
    }
}
