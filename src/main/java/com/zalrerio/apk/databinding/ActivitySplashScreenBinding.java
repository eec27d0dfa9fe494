/*
 * Shows the splash progress indicator only while the observed SplashScreenViewModel reports
 * loading.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.SplashScreenViewModel;

/**
 * Binding of res/layout/activity_splash_screen.xml: the progress shows while the view model loads.
 */
public class ActivitySplashScreenBinding extends BaseBinding {

    public final ProgressBar progress;
    @Nullable
    private SplashScreenViewModel mViewmodel;

    public ActivitySplashScreenBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        progress = root.findViewById(R.id.progress);
    }

    public void setViewmodel(@Nullable SplashScreenViewModel viewmodel) {
        // Each loading change on the model marks this binding dirty through slot 0 and re-runs the
        // visibility check.
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // GONE rather than INVISIBLE, so the indicator takes no space when hidden. A null model
        // also hides it.
        progress.setVisibility(mViewmodel != null && mViewmodel.isLoading() ? View.VISIBLE : View.GONE);
    }
}
