package com.zalrerio.apk.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.ui.activity.SplashScreen;

/**
 * The alert the paged data sources raise for an error response, as MemberDataSource does: not
 * cancelable; pressing OK on 401 clears prefs and restarts at SplashScreen, on 206 closes the task.
 */
public class ErrorAlert {

    public static void show(Activity activity, String description, int errorCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Peringatan!");
        builder.setMessage(description);
        builder.setPositiveButton("OK", (dialog, which) -> {
            if (errorCode == 401) {
                Prefs.clear();
                activity.startActivity(new Intent(activity, SplashScreen.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (errorCode == 206) {
                activity.finishAffinity();
            }
        });
        builder.setCancelable(false);
        // The alert is skipped while the activity is finishing.
        if (!activity.isFinishing())
            builder.show();
    }
}
