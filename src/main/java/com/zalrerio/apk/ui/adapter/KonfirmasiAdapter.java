/*
 * Shows a ready-made list of KeyValueViewModel rows that the caller builds. Each bind sets the
 * row's view model on its binding and applies it at once.
 */
package com.zalrerio.apk.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.LayoutKeyValueBinding;
import com.zalrerio.apk.viewmodel.KeyValueViewModel;

import java.util.List;

/**
 * Key/value rows, such as the summary in KolektifTab's payment confirmation.
 */
public class KonfirmasiAdapter extends RecyclerView.Adapter<KonfirmasiAdapter.KonfirmasiViewHolder> {

    private final List<KeyValueViewModel> keyValueViewModels;

    /**
     * The list is kept as given, not copied. It must be non-null, and later changes to it are not
     * reported to the RecyclerView.
     */
    public KonfirmasiAdapter(List<KeyValueViewModel> keyValueViewModels) {
        this.keyValueViewModels = keyValueViewModels;
    }

    @NonNull
    @Override
    public KonfirmasiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutKeyValueBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_key_value, parent, false);
        return new KonfirmasiViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull KonfirmasiViewHolder holder, int position) {
        holder.binding.setViewmodel(keyValueViewModels.get(position));
        // Applies the binding at once, so the row shows its key and value in this bind pass,
        // before the RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return keyValueViewModels.size();
    }

    static class KonfirmasiViewHolder extends RecyclerView.ViewHolder {
        final LayoutKeyValueBinding binding;

        KonfirmasiViewHolder(LayoutKeyValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
