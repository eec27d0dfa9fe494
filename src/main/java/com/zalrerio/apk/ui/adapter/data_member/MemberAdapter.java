/*
 * Binds paged Downline records into member rows and turns a tap on a row into an action menu. Each
 * bind builds a new LayoutDataMemberViewModel from the record's formatted fields. The tap handler
 * captures that record and opens a dialog with transfer, markup edit, downline and cancel options.
 * The edit path opens a second dialog that sends the new markup to the server through
 * RequestObservableAPI. On an ok status it closes that dialog and reports the edited record to the
 * registered EditedListener. For list diffing, item identity rests on the kode field and content
 * equality on the Gson form of the whole record.
 */
package com.zalrerio.apk.ui.adapter.data_member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalrerio.apk.R;
import com.zalrerio.apk.application.MainApplication;
import com.zalrerio.apk.databinding.LayoutDataMemberBinding;
import com.zalrerio.apk.databinding.PopupMenuMemberBinding;
import com.zalrerio.apk.databinding.PopupTambahLinkBinding;
import com.zalrerio.apk.helper.HeadersUtil;
import com.zalrerio.apk.helper.Prefs;
import com.zalrerio.apk.helper.api.RetrofitApiSingleton;
import com.zalrerio.apk.model.data_member.Downline;
import com.zalrerio.apk.model.ubah_markup.UbahMarkupBody;
import com.zalrerio.apk.model.ubah_markup.UbahMarkupResponse;
import com.zalrerio.apk.network.RequestObservableAPI;
import com.zalrerio.apk.ui.activity.DetailDownline;
import com.zalrerio.apk.ui.activity.SplashScreen;
import com.zalrerio.apk.ui.activity.Transfer;
import com.zalrerio.apk.viewmodel.LayoutDataMemberViewModel;

import java.text.DecimalFormat;

import retrofit2.Call;

public class MemberAdapter extends PagedListAdapter<Downline, MemberAdapter.MemberViewHolder> {
    private Activity activity;
    private int posittion;
    private EditedListener editedListener;
    private MemberAdapter adapter;
    private Fragment fragment;
    /**
     * Tells the paging adapter which rows to keep, move or rebind when a new page list is
     * submitted.
     */
    private static DiffUtil.ItemCallback<Downline> DIFF_CALLBACK = new DiffUtil.ItemCallback<Downline>() {
        @Override
        public boolean areItemsTheSame(Downline oldItem, Downline newItem) {
            // Two records count as the same item when their kode strings match, so a row keeps its
            // identity while its other fields change.
            return oldItem.getKode().equals(newItem.getKode());
        }

        @Override
        public boolean areContentsTheSame(Downline oldItem, Downline newItem) {
            // Serializes both records to JSON and compares the text, so any differing serialized
            // field, such as saldo going from 100 to 150, marks the row for rebinding.
            return new Gson().toJson(oldItem).equals(new Gson().toJson(newItem));
        }
    };

    /**
     * The activity given here is the context for every dialog, alert and started activity the
     * adapter creates, and its type decides whether the edit option appears.
     */
    public MemberAdapter(Activity activity) {
        super(DIFF_CALLBACK);
        this.activity = activity;
    }

    /**
     * Optional; with no listener set, a successful markup save still closes the edit dialog but
     * notifies nobody.
     */
    public void setEditedListener(EditedListener editedListener) {
        this.editedListener = editedListener;
    }

    @NonNull
    @Override
    public MemberAdapter.MemberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutDataMemberBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.layout_data_member, viewGroup, false);

        return new MemberAdapter.MemberViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberAdapter.MemberViewHolder holder, int position) {
        // A fresh view model per bind means no values carry over from the record a recycled row
        // showed before.
        LayoutDataMemberViewModel viewModel = new LayoutDataMemberViewModel();
        Downline model = getItem(position);
        viewModel.setNama(model.getNama());
        viewModel.setKode(model.getKode());
        // Every space becomes " | ", so a value "A B" is shown as "A | B".
        viewModel.setBergabung(model.getTglDaftar().replace(" ", " | "));
        viewModel.setAktif(model.getTglAktivitas().replace(" ", " | "));
        // Markup, downline count and saldo all go through the application's shared number format.
        viewModel.setMarkup(MainApplication.getFormat().format(model.getMarkup()));
        viewModel.setDownline(MainApplication.getFormat().format(model.getJumlahDownline()));
        // A null saldo is shown as the literal "0" and bypasses the shared format.
        viewModel.setSaldo(model.getSaldo() != null ? MainApplication.getFormat().format(model.getSaldo()) : "0");
        // Same threshold as the menu below: a count of 0 means no downline, 1 or more means some.
        viewModel.setPunyaDownline(model.getJumlahDownline() > 0);
        holder.binding.setViewmodel(viewModel);
        // The listener closes over this position's model, so each rebind replaces it with one
        // bound to the current record.
        holder.binding.getRoot().setOnClickListener(v -> {
            PopupMenuMemberBinding menuBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_menu_member, null, false);

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Inside DetailDownline the edit option and its divider are hidden, leaving transfer,
            // downline and cancel.
            if (activity instanceof DetailDownline) {
                menuBinding.btnEdit.setVisibility(View.GONE);
                menuBinding.transferDivider.setVisibility(View.GONE);
            }

            // With a downline count of 0 there is no one to list, so the downline option is
            // removed.
            if (model.getJumlahDownline() < 1) {
                menuBinding.btnDownline.setVisibility(View.GONE);
            }

            dialog.setContentView(menuBinding.getRoot());

            // Opens Transfer with this member's kode as the "tujuan" extra, then closes the menu.
            menuBinding.btnTransfer.setOnClickListener(transferView -> {
                activity.startActivity(new Intent(activity, Transfer.class)
                        .putExtra("tujuan", model.getKode()));
                dialog.dismiss();
            });

            // The edit dialog is a separate Dialog, so dismissing the menu right after does not
            // close it.
            menuBinding.btnEdit.setOnClickListener(editView -> {
                editLink(model);
                dialog.dismiss();
            });

            // Starts DetailDownline from the row's own context, passing this member's kode as
            // "upline" and name as "nama".
            menuBinding.btnDownline.setOnClickListener(downlineView -> {
                holder.binding.getRoot().getContext().startActivity(new Intent(holder.binding.getRoot().getContext(), DetailDownline.class)
                        .putExtra("upline", model.getKode()).putExtra("nama", model.getNama()));
                dialog.dismiss();
            });

            menuBinding.btnBatal.setOnClickListener(batalView -> dialog.dismiss());

            // Background and size are applied after show(): the dialog spans the screen width, its
            // height fits the content, and it sits over a transparent background.
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        });
    }

    @Override
    public void onViewRecycled(@NonNull MemberViewHolder holder) {
        holder.binding.getRoot().setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void submitList(@Nullable PagedList<Downline> pagedList) {
        super.submitList(pagedList);
    }

    public int getPosittion() {
        return posittion;
    }

    public void setPosittion(int posittion) {
        this.posittion = posittion;
    }

    /**
     * Exposes the adapter's protected getItem to callers outside the adapter.
     */
    public Downline getData(int position) {
        return getItem(position);
    }

    /**
     * Holds the row's binding so onBindViewHolder can attach a view model and click listener
     * directly.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        LayoutDataMemberBinding binding;

        public MemberViewHolder(LayoutDataMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Shows a dialog to change one member's markup. It reuses the add-link layout with a new title
     * and button text. It validates the field as the user types and on save, and it sends the
     * request only for non-empty input.
     */
    private void editLink(Downline model) {
        Dialog dialogEdit = new Dialog(activity);
        dialogEdit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PopupTambahLinkBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(activity), R.layout.popup_tambah_link, null, false);

        binding.txtTitle.setText("Edit Mark Up: " + model.getKode());
        binding.btnTambah.setText("Simpan Perubahan");
        // The "#" pattern prints no fraction digits, so a markup of 2500.0 is prefilled as "2500".
        binding.edtMargin.setText(new DecimalFormat("#").format(model.getMarkup()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Live validation: the field error is set while the text is empty and cleared as soon
            // as one character is present.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.edtMargin.length() > 0)
                    binding.ilMargin.setError(null);
                else
                    binding.ilMargin.setError("Nominal Mark Up tidak boleh kosong");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.edtMargin.addTextChangedListener(watcher);
        // Only non-empty text reaches the request; it is parsed with Float.parseFloat into the
        // body alongside the member's kode.
        binding.btnTambah.setOnClickListener(v -> {
            if (binding.edtMargin.getText().toString().length() > 0) {
                UbahMarkupBody ubahMarkupBody = new UbahMarkupBody();
                ubahMarkupBody.setKodeDownline(model.getKode());
                ubahMarkupBody.setMarkup(Float.parseFloat(binding.edtMargin.getText().toString()));
                // createCall supplies the Retrofit call and onResult handles the parsed
                // UbahMarkupResponse. The dialog stays open until an ok status arrives.
                RequestObservableAPI<UbahMarkupResponse> request = new RequestObservableAPI<UbahMarkupResponse>(activity, UbahMarkupResponse.class, true) {
                    @Override
                    public void onResult(UbahMarkupResponse response) {
                        // Status is lowercased before comparing, so "OK" and "Ok" both count as
                        // success.
                        if (response.getStatus().toLowerCase().equals("ok")) {
                            if (dialogEdit.isShowing())
                                dialogEdit.dismiss();
                            // The listener receives the same Downline instance that was opened for
                            // editing.
                            if (editedListener != null)
                                editedListener.onEditedListener(model);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("Peringatan!");
                            builder.setMessage(response.getDescription());
                            builder.setPositiveButton("OK", (dialog, which) -> {
                                // Only after the user taps OK: 401 clears stored prefs and
                                // restarts at SplashScreen in a fresh task with the old one
                                // cleared, 206 closes this activity and those below it in its
                                // affinity, and any other code just closes the alert.
                                if (response.getErrorCode() == 401) {
                                    Prefs.clear();
                                    activity.startActivity(new Intent(activity, SplashScreen.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                } else if (response.getErrorCode() == 206) {
                                    activity.finishAffinity();
                                }
                            });
                            // Not cancelable, so the only way out is the OK button and its
                            // error-code handling.
                            builder.setCancelable(false);
                            // While the app is in the background the alert is skipped, so that
                            // error is not shown.
                            if (MainApplication.isForeground())
                                builder.show();
                        }
                    }

                    @Override
                    public Call<UbahMarkupResponse> createCall() {
                        // Posts the body to "/markup" under the per-activity URL prefix with the
                        // shared request headers.
                        return RetrofitApiSingleton.getInstance()
                                .getApi()
                                .ubahMarkup(MainApplication.getUrlPrefix(activity) + "/markup", HeadersUtil.getInstance(activity).getHeaders(), ubahMarkupBody);
                    }
                };
                // Sets the retry count on the built request to 0.
                request.setRetryTime(0);
            } else {
                // Empty text on save shows the same error as the watcher and sends nothing.
                binding.ilMargin.setError("Nominal Mark Up tidak boleh kosong");
            }
        });

        // Unlike the action menu, this dialog's size is set before show().
        dialogEdit.setContentView(binding.getRoot());
        dialogEdit.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogEdit.show();
    }

    /**
     * Callback for a markup change the server reported as ok.
     */
    public interface EditedListener {
        void onEditedListener(Downline model);
    }
}
