/*
 * Maps a layout resource id to a binding built over an inflated view, so DataBindingUtil can hand
 * back CartItemBinding, ProductItemBinding or LayoutRecyclerviewBinding. Only the single-view
 * lookup builds anything; the other methods return null or 0.
 */
package android.databinding;

import android.view.View;

import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.databinding.CartItemBinding;
import com.galrivan.DatHangTrungQuoc.databinding.LayoutRecyclerviewBinding;
import com.galrivan.DatHangTrungQuoc.databinding.ProductItemBinding;

/** Written by hand in place of the data-binding compiler's: the binding of each layout. */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.cart_item) {
            return new CartItemBinding(component, view);
        } else if (layoutId == R.layout.product_item) {
            return new ProductItemBinding(component, view);
        } else if (layoutId == R.layout.layout_recyclerview) {
            return new LayoutRecyclerviewBinding(component, view);
        }
        // layout_close has no entry. Its binding is only built nested inside ProductItemBinding,
        // so inflating that layout through DataBindingUtil gets null here.
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }
}
