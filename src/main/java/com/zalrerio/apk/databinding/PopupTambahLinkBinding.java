package com.zalrerio.apk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrerio.apk.R;

/**
 * Binding of res/layout/popup_tambah_link.xml (no variables). ilMargin is the markup field itself,
 * so setError shows the message on the field.
 */
public class PopupTambahLinkBinding extends BaseBinding {

    public final TextView txtTitle;
    public final EditText edtMargin;
    public final TextView ilMargin;
    public final Button btnTambah;

    public PopupTambahLinkBinding(@Nullable Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        txtTitle = root.findViewById(R.id.txt_title);
        edtMargin = root.findViewById(R.id.edt_margin);
        ilMargin = edtMargin;
        btnTambah = root.findViewById(R.id.btn_tambah);
    }

    @Override
    protected void bindValues() {
    }
}
