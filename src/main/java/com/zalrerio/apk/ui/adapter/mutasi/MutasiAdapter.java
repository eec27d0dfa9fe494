/*
 * Shows paged balance mutations in a RecyclerView. PagedListAdapter receives the pages and uses
 * the diff callback, which compares two items by their Gson JSON, to work out which rows changed.
 * Each bind copies one item into a fresh row view model, formatting amount and balance with the
 * app's shared number format, and sets it on the row's data binding.
 */
package com.zalrerio.apk.ui.adapter.mutasi;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.LayoutMutasiBinding;
import com.zalrerio.apk.model.mutasi.Mutasi;
import com.zalrerio.apk.viewmodel.LayoutMutasiViewModel;

/**
 * Paged balance mutations of the Mutasi screen, one LayoutMutasiViewModel per row.
 */
public class MutasiAdapter extends PagedListAdapter<Mutasi, MutasiAdapter.MutasiViewHolder> {

    private static final DiffUtil.ItemCallback<Mutasi> DIFF_CALLBACK = new DiffUtil.ItemCallback<Mutasi>() {
        @Override
        public boolean areItemsTheSame(@NonNull Mutasi oldItem, @NonNull Mutasi newItem) {
            // A mutation has no id, so it is the same item only when all of it is the same.
            return areContentsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Mutasi oldItem, @NonNull Mutasi newItem) {
            // Two items match when their Gson JSON strings are equal, so every field Gson writes
            // counts and any field it leaves out does not.
            return new Gson().toJson(oldItem).equals(new Gson().toJson(newItem));
        }
    };

    public MutasiAdapter() {
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public MutasiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return new MutasiViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_mutasi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MutasiViewHolder holder, int position) {
        Mutasi model = getItem(position);
        // With placeholders, a row whose page has not loaded yet is null and stays blank.
        if (model == null) {
            holder.binding.setViewmodel(null);
            return;
        }
        // A new view model on every bind keeps a recycled holder from showing its former item's
        // values.
        LayoutMutasiViewModel viewModel = new LayoutMutasiViewModel();
        viewModel.setTanggal(model.getTanggal());
        viewModel.setKeterangan(model.getKeterangan());
        // Amount and balance go through MainApplication's shared format, while date and
        // description are shown as given.
        viewModel.setJumlahMutasi(MainApplication.getFormat().format(model.getJumlah()));
        viewModel.setSaldo(MainApplication.getFormat().format(model.getSaldo()));
        holder.binding.setViewmodel(viewModel);
    }

    static class MutasiViewHolder extends RecyclerView.ViewHolder {
        final LayoutMutasiBinding binding;

        MutasiViewHolder(LayoutMutasiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
