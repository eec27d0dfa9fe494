package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.ActivityListBinding;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.ui.adapter.KonfirmasiAdapter;
import com.zalrerio.apk.viewmodel.KeyValueViewModel;
import com.zalrerio.apk.viewmodel.PrepaidReceiptViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The receipts of the transaction codes in extra "id_trx" (a JSON list), as key and value rows.
 */
public class PrepaidReceipt extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        setTitle("Struk");
        PrepaidReceiptViewModel viewModel = new ViewModelProvider(this).get(PrepaidReceiptViewModel.class);
        List<Long> idTrx = new Gson().fromJson(getIntent().getStringExtra("id_trx"), new TypeToken<List<Long>>() {}.getType());
        // refid 0 keeps the request, hence its cache entry, the same for the same codes. The
        // entry never expires, so refresh: a receipt cached before its details existed is fetched
        // again.
        viewModel.struk(true, HeadersUtil.getInstance(this).getHeaders(), this, idTrx, 0).observe(this, response -> {
            List<KeyValueViewModel> rows = new ArrayList<>();
            if (response.getResult() == null || response.getResult().getInfos() == null)
                rows.add(new KeyValueViewModel(response.getDescription()));
            else for (Map<String, String> info : response.getResult().getInfos())
                for (Map.Entry<String, String> row : info.entrySet())
                    rows.add(new KeyValueViewModel(row.getKey(), row.getValue()));
            binding.recycler.setAdapter(new KonfirmasiAdapter(rows));
        });
    }
}
