/*
 * Turns a news result into rows. The constructor fixes the item list once, and each bind builds a
 * new LayoutBeritaViewModel from the item's title, body and new flag and sets it on the row's
 * binding.
 */
package com.zalrerio.apk.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.LayoutBeritaBinding;
import com.zalrerio.apk.model.berita.Beritum;
import com.zalrerio.apk.model.berita.Result;
import com.zalrerio.apk.viewmodel.LayoutBeritaViewModel;

import java.util.Collections;
import java.util.List;

/**
 * News rows of MainActivity and Berita, one LayoutBeritaViewModel per item.
 */
public class BeritaAdapter extends RecyclerView.Adapter<BeritaAdapter.BeritaViewHolder> {

    /**
     * Never null, because the constructor puts an empty list in its place, so counting and binding
     * need no null checks.
     */
    private final List<Beritum> berita;

    /**
     * A response that is not ok has no result, and a result may have no list: both give no rows.
     */
    public BeritaAdapter(Result result) {
        berita = result == null || result.getBerita() == null ? Collections.emptyList() : result.getBerita();
    }

    @NonNull
    @Override
    public BeritaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BeritaViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_berita, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BeritaViewHolder holder, int position) {
        // A new view model on each bind keeps a recycled row from showing the previous item's
        // values.
        LayoutBeritaViewModel viewModel = new LayoutBeritaViewModel();
        viewModel.setHeader(berita.get(position).getJudul());
        viewModel.setBerita(berita.get(position).getIsi());
        viewModel.setBaru(berita.get(position).isBaru());
        holder.binding.setViewmodel(viewModel);
    }

    @Override
    public int getItemCount() {
        // Fixed at construction, so new data needs a new adapter, which is what Berita and
        // MainActivity create on each emission.
        return berita.size();
    }

    static class BeritaViewHolder extends RecyclerView.ViewHolder {
        final LayoutBeritaBinding binding;

        BeritaViewHolder(LayoutBeritaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
