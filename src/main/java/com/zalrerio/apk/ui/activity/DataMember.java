/*
 * Lists the reseller's downline page by page and shows the balance above it. MemberViewModel is
 * bound to the layout and is also handed to the factory of DataMemberViewModel, which builds the
 * paged list from an empty DataMemberBody. The paged list goes into MemberAdapter through
 * submitList, and an edit reported by the adapter calls refresh to reload it. The balance comes
 * from a separate request on the member view model.
 */
package com.zalrerio.apk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.ActivityDataMemberBinding;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.model.data_member.DataMemberBody;
import com.zalrerio.apk.ui.adapter.data_member.MemberAdapter;
import com.zalrerio.apk.viewmodel.DataMemberViewModel;
import com.zalrerio.apk.viewmodel.MemberViewModel;
import com.zalrerio.apk.viewmodel.factory.MemberViewModelFactory;

/**
 * The reseller's downline with the commission and the balance. A row's menu opens Transfer, the
 * member's DetailDownline, or Edit, whose new markup reloads the list.
 */
public class DataMember extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDataMemberBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_data_member);
        setTitle("Data Member");
        MemberViewModel memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);
        binding.setViewmodel(memberViewModel);
        // MemberViewModel must already exist here because the factory takes it, which ties the two
        // view models together.
        DataMemberViewModel viewModel = new ViewModelProvider(this, new MemberViewModelFactory(this, HeadersUtil.getInstance(this).getHeaders(), new DataMemberBody(), memberViewModel)).get(DataMemberViewModel.class);
        MemberAdapter adapter = new MemberAdapter(this);
        adapter.setEditedListener(model -> viewModel.refresh());
        binding.recyclerMember.setAdapter(adapter);
        viewModel.getDownlinePagedList().observe(this, adapter::submitList);
        memberViewModel.requestSaldo(HeadersUtil.getInstance(this).getHeaders(), this).observe(this, response -> {
            // A response without a result leaves the balance text as the layout set it.
            if (response.getResult() != null)
                binding.txtSaldo.setText("Saldo: Rp " + MainApplication.getFormat().format(response.getResult().getSaldo()));
        });
    }
}
