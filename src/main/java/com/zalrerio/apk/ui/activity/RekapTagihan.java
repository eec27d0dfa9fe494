/*
 * Builds a bill recap from JSON extras alone, with no network request. The Kolektif gives the
 * title and each customer becomes a name and amount row. The amounts are summed into a total row
 * that is appended last, and all the rows go to a KonfirmasiAdapter.
 */
package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.ActivityListBinding;
import com.zalrerio.apk.model.kolektif.Kolektif;
import com.zalrerio.apk.model.pelanggan.Pelanggan;
import com.zalrerio.apk.ui.adapter.KonfirmasiAdapter;
import com.zalrerio.apk.viewmodel.KeyValueViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The bills of the customers in extra "data" (JSON, from KolektifTab) and their total, under the
 * name of the Kolektif in extra "kolektif".
 */
public class RekapTagihan extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        // Precondition: the extra holds a Kolektif as JSON, and only its name is used.
        setTitle(new Gson().fromJson(getIntent().getStringExtra("kolektif"), Kolektif.class).getNama());
        List<Pelanggan> data = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<Pelanggan>>() {}.getType());
        List<KeyValueViewModel> rows = new ArrayList<>();
        // For example, bills of 150000, null and 25000 sum to 175000, with the null counted as 0.
        long total = 0;
        for (Pelanggan pelanggan : data) {
            // A bill not checked yet (the Gagal tab) has no tagihan.
            long tagihan = pelanggan.getTagihan() != null ? pelanggan.getTagihan() : 0;
            rows.add(new KeyValueViewModel(pelanggan.getNama(), "Rp " + MainApplication.getFormat().format(tagihan)));
            total += tagihan;
        }
        // Added after the loop, so the total is always the last row; with an empty list it is the
        // only row and shows 0.
        rows.add(new KeyValueViewModel("Total", "Rp " + MainApplication.getFormat().format(total), true, true));
        binding.recycler.setAdapter(new KonfirmasiAdapter(rows));
    }
}
