package com.zalrerio.apk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.LayoutProviderBinding;
import com.zalrerio.apk.model.provider.Result;
import com.zalrerio.apk.viewmodel.ProviderViewModel;

import java.util.List;

/**
 * Provider rows. Each bind gives the row a new ProviderViewModel holding the row's holder, so a
 * failed product fetch of that view model collapses this row's expandable part.
 */
public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder> {

    private final List<Result> providers;

    public ProviderAdapter(List<Result> providers) {
        this.providers = providers;
    }

    @NonNull
    @Override
    public ProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutProviderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_provider, parent, false);
        return new ProviderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderViewHolder holder, int position) {
        ProviderViewModel viewModel = new ProviderViewModel(holder);
        viewModel.setNamaProvider(providers.get(position).getNamaProvider());
        viewModel.setLast(position == providers.size() - 1);
        // A recycled row may have been collapsed for the provider it showed before.
        holder.binding.expandableLayout.setVisibility(View.VISIBLE);
        holder.binding.setViewmodel(viewModel);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public static class ProviderViewHolder extends RecyclerView.ViewHolder {
        private final LayoutProviderBinding binding;

        ProviderViewHolder(LayoutProviderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LayoutProviderBinding getBinding() {
            return binding;
        }
    }
}
