package com.zalrerio.apk.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.databinding.PopupCustomChoiceBinding;

/**
 * Singleton: the context and adapter from the first getInstance call are kept; arguments to later
 * calls are ignored.
 */
public class CustomSpinnerRecycler {

    private static CustomSpinnerRecycler mInstance = null;
    private Context context;
    private AlertDialog.Builder alertDialog;
    private String title;

    public static CustomSpinnerRecycler getInstance(Context context, RecyclerView.Adapter adapter) {
        if (mInstance == null) {
            synchronized (CustomSpinnerRecycler.class) {
                if (mInstance == null) {
                    mInstance = new CustomSpinnerRecycler(context, adapter);
                }
            }
        }

        return mInstance;
    }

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
    }

    public void init(RecyclerView.Adapter adapter) {
        PopupCustomChoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_custom_choice, null, false);
        alertDialog = new AlertDialog.Builder(context);
        alertDialog.setView(binding.getRoot());
        // Each show() builds a new dialog around the same root, so a closed dialog gives it back.
        alertDialog.setOnDismissListener(dialog -> ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot()));
        // Title is read here, and init first runs from the constructor before setTitle can be
        // called, so the title is "Select Item" unless init runs again.
        String dialogTitle = title == null ? "Select Item" : title;
        alertDialog.setTitle(dialogTitle);
        binding.recyclerChoices.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerChoices.setAdapter(adapter);
        // AlertDialog.Builder.show() creates a fresh dialog each time, so this soft-input setting
        // applies only to this instance.
        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void show() {
        alertDialog.show();
    }
}
