package com.zalrerio.apk.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.ActivitySplashScreenBinding;
import com.zalrerio.apk.viewmodel.SplashScreenViewModel;

/**
 * Launcher: caches the device's last known location and the URL prefixes, then opens MainActivity.
 * Opened from a notification (extra "notif"), it opens instead the screen that the same message
 * opens in the foreground (MyFirebaseMessagingService), with the same extras.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        SplashScreenViewModel viewModel = new ViewModelProvider(this).get(SplashScreenViewModel.class);
        binding.setViewmodel(viewModel);
        // KolektifTab sends these two with a bill check or a payment.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                MainApplication.putToCache("latitude", String.valueOf(location.getLatitude()));
                MainApplication.putToCache("longitude", String.valueOf(location.getLongitude()));
            }
        } else ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        // The view model calls this without a null check when it gives up; it then shows a toast.
        viewModel.setOnFetchFailedListener(this::finish);
        viewModel.loadData(false).observe(this, urlPrefixModel -> {
            MainApplication.putToCache("urlprefix", new Gson().toJson(urlPrefixModel.getResult().getUrlprefix()), true);
            startActivity(new Intent(this, next(getIntent().getStringExtra("notif"))).putExtras(getIntent()));
            finish();
        });
    }

    private Class<?> next(String notif) {
        if ("news".equals(notif)) return Berita.class;
        if ("trx".equals(notif) && getIntent().hasExtra("id_trx")) return PrepaidReceipt.class;
        if ("saldo".equals(notif)) return Mutasi.class;
        // "chat", a trx without receipt, or no notification
        return MainActivity.class;
    }
}
