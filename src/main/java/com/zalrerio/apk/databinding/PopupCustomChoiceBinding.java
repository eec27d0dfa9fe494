/*
 * Exposes the choice list of a custom choice popup. It observes no model, so binding never changes
 * a view.
 */
package com.zalrerio.apk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;

/**
 * Binding of res/layout/popup_custom_choice.xml (no variables).
 */
public class PopupCustomChoiceBinding extends BaseBinding {

    public final RecyclerView recyclerChoices;

    public PopupCustomChoiceBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerChoices = root.findViewById(R.id.recycler_choices);
    }

    @Override
    protected void bindValues() {
    }
}
