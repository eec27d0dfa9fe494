/*
 * Looks up the member popup's five views by id once, in the constructor, and keeps them in final
 * fields for the caller to wire up. The layout has no bound variables, so nothing ever writes to
 * these views from a model.
 */
package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;

/**
 * Binding of res/layout/popup_menu_member.xml (no variables).
 */
public class PopupMenuMemberBinding extends BaseBinding {

    public final Button btnTransfer;
    /**
     * A plain View rather than a Button, so it takes no click listener of its own.
     */
    public final View transferDivider;
    public final Button btnEdit;
    public final Button btnDownline;
    public final Button btnBatal;

    public PopupMenuMemberBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnTransfer = root.findViewById(R.id.btn_transfer);
        transferDivider = root.findViewById(R.id.transfer_divider);
        btnEdit = root.findViewById(R.id.btn_edit);
        btnDownline = root.findViewById(R.id.btn_downline);
        btnBatal = root.findViewById(R.id.btn_batal);
    }

    /**
     * Left empty because no model value feeds this layout.
     */
    @Override
    protected void bindValues() {
    }
}
