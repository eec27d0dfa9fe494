/*
 * Binds the member list screen to one observed MemberViewModel, which drives only the commission
 * line. The balance text and the member list are exposed for the screen to fill.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerio.apk.R;
import com.zalrerio.apk.viewmodel.MemberViewModel;

/**
 * Binding of res/layout/activity_data_member.xml: the commission once known; the screen sets the
 * balance line itself.
 */
public class ActivityDataMemberBinding extends BaseBinding {

    public final TextView txtKomisi;
    public final TextView txtSaldo;
    public final RecyclerView recyclerMember;
    @Nullable
    private MemberViewModel mViewmodel;

    public ActivityDataMemberBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        txtKomisi = root.findViewById(R.id.txt_komisi);
        txtSaldo = root.findViewById(R.id.txt_saldo);
        recyclerMember = root.findViewById(R.id.recycler_member);
    }

    public void setViewmodel(@Nullable MemberViewModel viewmodel) {
        // The model is registered, stored, then invalidated. Both later model changes and this
        // explicit rebind then run through bindValues with the new model.
        updateRegistration(0, viewmodel);
        mViewmodel = viewmodel;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // A null model or an unknown commission clears the text. Otherwise a commission of 5000
        // reads "Komisi: Rp 5000".
        txtKomisi.setText(mViewmodel == null || mViewmodel.getKomisi() == null ? null : "Komisi: Rp " + mViewmodel.getKomisi());
    }
}
