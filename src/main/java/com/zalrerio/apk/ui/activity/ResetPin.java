/*
 * Binds ResetPinViewModel to the layout and gives it the prompt asking for a new PIN. The activity
 * itself handles no input, so any entry and submission go through the bound view model.
 */
package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.ActivityResetPinBinding;
import com.zalrerio.apk.viewmodel.ResetPinViewModel;

/**
 * The new PIN field, opened from the wrong-PIN popup (AskPinHelper).
 */
public class ResetPin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResetPinBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pin);
        setTitle("Reset PIN");
        ResetPinViewModel viewModel = new ViewModelProvider(this).get(ResetPinViewModel.class);
        binding.setViewmodel(viewModel);
        // The prompt reads, in English, "Enter your new PIN."
        viewModel.setSubTitle("Masukkan PIN baru Anda.");
    }
}
