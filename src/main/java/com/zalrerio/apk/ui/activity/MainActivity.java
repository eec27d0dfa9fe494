/*
 * Home screen showing the news list. It first cancels the notification that opened it, if there is
 * one, then gives each emitted news response to a new BeritaAdapter.
 */
package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.ActivityListBinding;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.ui.adapter.BeritaAdapter;
import com.zalrerio.apk.viewmodel.MainActivityViewModel;

/**
 * The home screen: the news. Opened from a notification, it cancels that one (extra "id_notif").
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        MainActivityViewModel viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // The id is read only after hasExtra confirms it, so the fallback 0 of getIntExtra is
        // never used for a missing id.
        if (getIntent().hasExtra("id_notif"))
            NotificationManagerCompat.from(this).cancel(getIntent().getIntExtra("id_notif", 0));
        viewModel.getBerita(HeadersUtil.getInstance(this).getHeaders(), this)
                .observe(this, response -> binding.recycler.setAdapter(new BeritaAdapter(response.getResult())));
    }
}
