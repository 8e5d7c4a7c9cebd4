/*
 * Looks up the list, spinner, no-data text and reload button of layout_recyclerview. It backs
 * MainActivity's screen and, nested, the product list inside each cart row, and it binds no data
 * of its own.
 */
package com.galrivan.DatHangTrungQuoc.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrivan.DatHangTrungQuoc.R;

/** Binding of layout_recyclerview, written by hand. */
public class LayoutRecyclerviewBinding extends BaseBinding {
    public final RecyclerView recyclerView;
    public final View progressBar;
    public final View tvNodata;
    public final View btnReload;

    public LayoutRecyclerviewBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        tvNodata = root.findViewById(R.id.tvNodata);
        btnReload = root.findViewById(R.id.btnReload);
    }
}
