/*
 * Connects the news list screen's views to one observed PageBeritaViewModel and shows or hides the
 * empty-state text from it.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.PageBeritaViewModel;

/**
 * Binding of res/layout/activity_berita.xml: the empty text shows when the view model is empty.
 */
public class ActivityBeritaBinding extends BaseBinding {

    public final RecyclerView recyclerBerita;
    public final TextView txtEmpty;
    @Nullable
    private PageBeritaViewModel mViewmodel;

    public ActivityBeritaBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        recyclerBerita = root.findViewById(R.id.recycler_berita);
        txtEmpty = root.findViewById(R.id.txt_empty);
    }

    public void setViewmodel(@Nullable PageBeritaViewModel viewmodel) {
        // Slot 0 is the only slot the constructor's count of 1 reserves. Registering here makes
        // every change of the model mark the binding dirty and rebind it.
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // With no model set, the empty text stays hidden rather than shown.
        txtEmpty.setVisibility(mViewmodel != null && mViewmodel.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
