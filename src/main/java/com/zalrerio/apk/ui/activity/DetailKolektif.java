package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrerio.apk.ui.fragment.KolektifTab;

/**
 * Shows KolektifTab for the Kolektif in extra "data" (JSON) with the status in extra "status"
 * (Gagal, Sukses or Lunas).
 */
public class DetailKolektif extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets the tab back from the fragment manager.
        if (savedInstanceState == null) {
            // The tab reads "status" and "data", and loads its customers when "active".
            Bundle arguments = new Bundle(getIntent().getExtras());
            arguments.putBoolean("active", true);
            KolektifTab tab = new KolektifTab();
            tab.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        }
    }
}
