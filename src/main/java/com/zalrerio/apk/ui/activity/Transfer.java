/*
 * Opens a balance transfer to the member whose code is in the intent. The target goes into
 * TransferViewModel, which the layout binds, and the balance request's response is formatted into
 * it.
 */
package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.ActivityTransferBinding;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.viewmodel.TransferViewModel;

/**
 * A transfer to the member in extra "tujuan", with the reseller's balance.
 */
public class Transfer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransferBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer);
        setTitle("Transfer Saldo");
        TransferViewModel viewModel = new ViewModelProvider(this).get(TransferViewModel.class);
        binding.setViewmodel(viewModel);
        viewModel.setTujuan(getIntent().getStringExtra("tujuan"));
        // Set before the request and cleared in the observer on every response, ok or not, so the
        // loading state ends once an answer arrives.
        viewModel.setLoadingSaldo(true);
        viewModel.requestSaldo(HeadersUtil.getInstance(this).getHeaders(), this).observe(this, response -> {
            viewModel.setLoadingSaldo(false);
            if (response.getResult() != null)
                viewModel.setSaldo(MainApplication.getFormat().format(response.getResult().getSaldo()));
        });
    }
}
