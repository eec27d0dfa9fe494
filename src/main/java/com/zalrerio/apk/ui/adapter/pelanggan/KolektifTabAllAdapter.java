package com.zalrerio.apk.ui.adapter.pelanggan;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.LayoutKolektifTabBinding;
import com.zalrerio.apk.model.pelanggan.Pelanggan;
import com.zalrerio.apk.ui.fragment.KolektifTab;
import com.zalrerio.apk.viewmodel.LayoutKolektifTabViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer rows of a KolektifTab, each with a tick. The selection is the rows whose Pelanggan is
 * checked. A tap on a row flips its tick, tells the tab whether every row is now ticked, and hands
 * the new selection to the listener; setSelectAll and submitList do the same for all rows. clear
 * does not call the listener.
 */
public class KolektifTabAllAdapter extends RecyclerView.Adapter<KolektifTabAllAdapter.KolektifTabViewHolder> {

    private final String status;
    private final KolektifTab fragment;
    private final List<Pelanggan> pelanggans;
    private final OnSelectedListener listener;

    public interface OnSelectedListener {
        void onSelected(List<Pelanggan> selectedPelanggan);
    }

    /**
     * selectAll is not kept: the rows carry their own checked flags.
     */
    public KolektifTabAllAdapter(String status, KolektifTab fragment, boolean selectAll, List<Pelanggan> pelanggans, OnSelectedListener listener) {
        this.status = status;
        this.fragment = fragment;
        this.pelanggans = pelanggans;
        this.listener = listener;
    }

    public void setSelectAll(boolean selectAll) {
        for (Pelanggan pelanggan : pelanggans) {
            pelanggan.setChecked(selectAll);
        }
        notifyDataSetChanged();
        listener.onSelected(getSelectedPelanggan());
    }

    public List<Pelanggan> getSelectedPelanggan() {
        List<Pelanggan> selectedPelanggan = new ArrayList<>();
        for (Pelanggan pelanggan : pelanggans) {
            if (pelanggan.isChecked()) selectedPelanggan.add(pelanggan);
        }
        return selectedPelanggan;
    }

    public void clear() {
        pelanggans.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows the rows of the list (none for null) and hands their ticked ones to the listener. The
     * adapter keeps its own copy of the list.
     */
    public void submitList(List<Pelanggan> list) {
        pelanggans.clear();
        if (list != null) pelanggans.addAll(list);
        notifyDataSetChanged();
        listener.onSelected(getSelectedPelanggan());
    }

    @NonNull
    @Override
    public KolektifTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutKolektifTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_kolektif_tab, parent, false);
        return new KolektifTabViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull KolektifTabViewHolder holder, int position) {
        Pelanggan pelanggan = pelanggans.get(position);
        LayoutKolektifTabViewModel viewModel = new LayoutKolektifTabViewModel();
        viewModel.setNama(pelanggan.getNama());
        viewModel.setIdPelanggan(pelanggan.getId());
        // A bill that has not been checked yet has no amount.
        viewModel.setNominal(pelanggan.getTagihan() == null ? null : MainApplication.getFormat().format(pelanggan.getTagihan()));
        viewModel.setGagal("Gagal".equals(status));
        viewModel.setSukses("Sukses".equals(status));
        viewModel.setLunas("Lunas".equals(status));
        viewModel.setChecked(pelanggan.isChecked());
        holder.binding.setViewmodel(viewModel);
        holder.binding.executePendingBindings();
        holder.binding.getRoot().setOnClickListener(v -> {
            pelanggan.setChecked(!pelanggan.isChecked());
            viewModel.setChecked(pelanggan.isChecked());
            List<Pelanggan> selectedPelanggan = getSelectedPelanggan();
            fragment.setSelectAll(selectedPelanggan.size() == pelanggans.size());
            listener.onSelected(selectedPelanggan);
        });
    }

    @Override
    public int getItemCount() {
        return pelanggans.size();
    }

    static class KolektifTabViewHolder extends RecyclerView.ViewHolder {
        final LayoutKolektifTabBinding binding;

        KolektifTabViewHolder(LayoutKolektifTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
