/*
 * Shows a dialog that wraps the caller's adapter in a vertical RecyclerView list. Only one
 * instance is kept. Every getInstance call after the first swaps in the new context and runs init
 * again, which rebuilds the binding, builder and dialog. setTitle and show always act on the most
 * recently built dialog.
 */
package com.zalrerio.apk.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.PopupCustomChoiceBinding;

/**
 * Singleton: each getInstance call builds the dialog for the context and adapter it is given.
 */
public class CustomSpinnerRecycler {

    private static CustomSpinnerRecycler mInstance = null;
    private Context context;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    private String title;

    public static CustomSpinnerRecycler getInstance(Context context, RecyclerView.Adapter adapter) {
        if (mInstance == null) {
            synchronized (CustomSpinnerRecycler.class) {
                if (mInstance == null) {
                    mInstance = new CustomSpinnerRecycler(context, adapter);
                }
            }
        } else {
            // The context is replaced before init, because init inflates the view and builds the
            // dialog from it.
            mInstance.context = context;
            mInstance.init(adapter);
        }

        return mInstance;
    }

    /**
     * Returns the spinner last built by getInstance, or null if getInstance has never been called.
     */
    public static CustomSpinnerRecycler getSpinner() {
        return mInstance;
    }

    private CustomSpinnerRecycler(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        init(adapter);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // The title is also stored so that the next init reuses it; null shows "Select Item".
        dialog.setTitle(title == null ? "Select Item" : title);
    }

    public void init(RecyclerView.Adapter adapter) {
        // Inflated with no parent and freshly each time, so each rebuild gets its own list view.
        PopupCustomChoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_custom_choice, null, false);
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(binding.getRoot());
        // The title set so far, or "Select Item"; a later setTitle goes to the dialog built below.
        String dialogTitle = title == null ? "Select Item" : title;
        dialogBuilder.setTitle(dialogTitle);
        binding.recyclerChoices.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerChoices.setAdapter(adapter);
        // show() shows this one dialog, so the soft-input setting applies to each showing.
        dialog = dialogBuilder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void show() {
        dialog.show();
    }
}
