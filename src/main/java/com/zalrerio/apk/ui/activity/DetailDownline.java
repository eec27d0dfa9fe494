/*
 * Lists, page by page, the downline of one member chosen by the upline code in the intent. The
 * code goes into a DataMemberBody that the factory hands to DetailDownlineViewModel, and each
 * emission of its paged list is submitted to MemberAdapter.
 */
package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.ActivityListBinding;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.ui.adapter.data_member.MemberAdapter;
import com.zalrerio.apk.viewmodel.DetailDownlineViewModel;
import com.zalrerio.apk.viewmodel.factory.DetailDonwlineViewModelFactory;

/**
 * The downline of the member in extra "upline", titled with extra "nama". A row's menu opens
 * Transfer or the next DetailDownline (MemberAdapter hides Edit here).
 */
public class DetailDownline extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        setTitle(getIntent().getStringExtra("nama"));
        DataMemberBody body = new DataMemberBody();
        // A missing extra leaves the upline code null.
        body.setKodeUpline(getIntent().getStringExtra("upline"));
        DetailDownlineViewModel viewModel = new ViewModelProvider(this, new DetailDonwlineViewModelFactory(this, HeadersUtil.getInstance(this).getHeaders(), body)).get(DetailDownlineViewModel.class);
        // No edit listener is set, unlike in DataMember, so nothing on this screen reloads the
        // list after a change.
        MemberAdapter adapter = new MemberAdapter(this);
        binding.recycler.setAdapter(adapter);
        viewModel.getDownlinePagedList().observe(this, adapter::submitList);
    }
}
