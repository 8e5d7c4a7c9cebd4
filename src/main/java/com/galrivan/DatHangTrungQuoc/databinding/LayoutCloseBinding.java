/*
 * Holds the close button of a layout_close include; ProductItemBinding builds one over its own
 * close view.
 */
package com.galrivan.DatHangTrungQuoc.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.galrivan.DatHangTrungQuoc.R;

/** Binding of layout_close, written by hand. */
public class LayoutCloseBinding extends BaseBinding {
    public final View btnClose;

    public LayoutCloseBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnClose = root.findViewById(R.id.btnClose);
    }
}
