/*
 * Shows the balance mutations page by page. A factory builds MutasiViewModel from an empty
 * MutasiBody, and each emission of its paged list is submitted to MutasiAdapter. The notification
 * that opened the screen, if there is one, is cancelled first.
 */
package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.ActivityListBinding;
import com.zalrerio.apk.model.mutasi.MutasiBody;
import com.zalrerio.apk.ui.adapter.mutasi.MutasiAdapter;
import com.zalrerio.apk.viewmodel.MutasiViewModel;
import com.zalrerio.apk.viewmodel.factory.MutasiViewModelFactory;

/**
 * The balance mutations, page by page. Opened from a notification, it cancels that one (extra
 * "id_notif").
 */
public class Mutasi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        setTitle("Mutasi Saldo");
        MutasiViewModel viewModel = new ViewModelProvider(this, new MutasiViewModelFactory(this, new MutasiBody())).get(MutasiViewModel.class);
        if (getIntent().hasExtra("id_notif"))
            NotificationManagerCompat.from(this).cancel(getIntent().getIntExtra("id_notif", 0));
        MutasiAdapter adapter = new MutasiAdapter();
        binding.recycler.setAdapter(adapter);
        // submitList hands each new paged list to the adapter, and the observer is tied to this
        // activity's lifecycle.
        viewModel.getMutasiPagedList().observe(this, adapter::submitList);
    }
}
