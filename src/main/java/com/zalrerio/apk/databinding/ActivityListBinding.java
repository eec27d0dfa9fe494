/*
 * Exposes the single RecyclerView of a plain list screen. With zero observed slots, nothing ever
 * triggers a rebind from a model.
 */
package com.zalrerio.apk.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;

/**
 * Binding of res/layout/activity_list.xml (no variables): the list is the whole screen.
 */
public class ActivityListBinding extends BaseBinding {

    public final RecyclerView recycler;

    public ActivityListBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recycler = root.findViewById(R.id.recycler);
    }

    @Override
    protected void bindValues() {
    }
}
