/*
 * Looks up a product row's views and writes its name, price, total and note when bindings run; the
 * quantity, arrows and buttons are left to others.
 */
package com.galrivan.DatHangTrungQuoc.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrivan.DatHangTrungQuoc.R;

/** Binding of product_item, written by hand. */
public class ProductItemBinding extends BaseBinding {
    public final LayoutCloseBinding close;
    public final TextView name, quantity, price, total, notes;
    public final ImageView ivBgPre, ivArrowPre;
    public final View btnPre, btnNext;

    public ProductItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        close = new LayoutCloseBinding(component, root.findViewById(R.id.close));
        name = root.findViewById(R.id.name);
        quantity = root.findViewById(R.id.quantity);
        price = root.findViewById(R.id.price);
        total = root.findViewById(R.id.total);
        notes = root.findViewById(R.id.notes);
        ivBgPre = root.findViewById(R.id.ivBgPre);
        ivArrowPre = root.findViewById(R.id.ivArrowPre);
        btnPre = root.findViewById(R.id.btnPre);
        btnNext = root.findViewById(R.id.btnNext);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        if (viewModel != null) {
            name.setText(viewModel.Name);
            // Fills the price format with the yuan amount first and the dong amount second; the
            // total line below does the same with the totals.
            price.setText(getRoot().getContext().getString(R.string.price, viewModel.PriceCNY, viewModel.PriceVN));
            total.setText(getRoot().getContext().getString(R.string.total, viewModel.TotalPriceCNY, viewModel.TotalPriceVN));
            // The notes line shows Brand, which is the field a product's note is saved to.
            notes.setText(viewModel.Brand);
        }
    }
}
