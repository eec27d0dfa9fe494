/*
 * Shows the news of one type taken from the intent, which becomes both the title and the request
 * body. Each emission of the request's LiveData builds a new adapter and updates the page view
 * model's empty flag from that adapter's row count.
 */
package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.ActivityBeritaBinding;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.model.berita.BeritaBody;
import com.zalrerio.apk.ui.adapter.BeritaAdapter;
import com.zalrerio.apk.viewmodel.BeritaViewModel;
import com.zalrerio.apk.viewmodel.PageBeritaViewModel;

/**
 * The news of the type in extra "news" (Berita, Panduan or Promo), with an empty state.
 */
public class Berita extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBeritaBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_berita);
        setTitle(getIntent().getStringExtra("news"));
        BeritaViewModel viewModel = new ViewModelProvider(this).get(BeritaViewModel.class);
        PageBeritaViewModel pageViewModel = new ViewModelProvider(this).get(PageBeritaViewModel.class);
        binding.setViewmodel(pageViewModel);
        BeritaBody body = new BeritaBody();
        // The same extra that titled the screen picks which news is requested, and a missing extra
        // leaves the type null.
        body.setTipe(getIntent().getStringExtra("news"));
        viewModel.getBerita(HeadersUtil.getInstance(this).getHeaders(), this, body).observe(this, response -> {
            BeritaAdapter adapter = new BeritaAdapter(response.getResult());
            binding.recyclerBerita.setAdapter(adapter);
            // Counted from the adapter rather than the response, so a failed response or one
            // without a list also shows the empty state, because BeritaAdapter turns both into
            // zero rows.
            pageViewModel.setEmpty(adapter.getItemCount() == 0);
        });
    }
}
