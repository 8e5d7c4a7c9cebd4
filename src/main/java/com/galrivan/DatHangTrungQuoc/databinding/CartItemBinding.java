/*
 * Looks up the views of a shop row once, at construction, and writes the shop's Name and Note when
 * bindings run. content wraps the row's inner list area in its own LayoutRecyclerviewBinding,
 * where the shop's products are listed. The checkboxes, buttons and warehouse container are left
 * for others to fill.
 */
package com.galrivan.DatHangTrungQuoc.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galrivan.DatHangTrungQuoc.R;

/** Binding of cart_item, written by hand. */
public class CartItemBinding extends BaseBinding {
    public final LayoutRecyclerviewBinding content;
    public final CheckBox cb, cbPackage, cbDelivery;
    public final View checkGoods, checkPackage, checkDelivery, btnCheck, btnPackage, btnDelivery, ivBackground, iv, shopname;
    public final ViewGroup wareHouse;
    public final TextView name, notes;

    public CartItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Built over the view with id content, so its recyclerView is the one inside this row, not
        // the screen's.
        content = new LayoutRecyclerviewBinding(component, root.findViewById(R.id.content));
        cb = root.findViewById(R.id.cb);
        cbPackage = root.findViewById(R.id.cbPackage);
        cbDelivery = root.findViewById(R.id.cbDelivery);
        checkGoods = root.findViewById(R.id.checkGoods);
        checkPackage = root.findViewById(R.id.checkPackage);
        checkDelivery = root.findViewById(R.id.checkDelivery);
        btnCheck = root.findViewById(R.id.btnCheck);
        btnPackage = root.findViewById(R.id.btnPackage);
        btnDelivery = root.findViewById(R.id.btnDelivery);
        wareHouse = root.findViewById(R.id.wareHouse);
        ivBackground = root.findViewById(R.id.ivBackground);
        iv = root.findViewById(R.id.iv);
        shopname = root.findViewById(R.id.shopname);
        name = root.findViewById(R.id.name);
        notes = root.findViewById(R.id.notes);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // With no model set, the text views keep what they last showed.
        if (viewModel != null) {
            name.setText(viewModel.Name);
            notes.setText(viewModel.Note);
        }
    }
}
