/*
 * Adapts a list it shares with its owner into shop rows inflated from cart_item. Each holder gets
 * the activity context, the ProductModelSelect callback and this adapter, so it can ask for its
 * row to be redrawn through updateItem or dropped through removeItem. onBindViewHolder hands it
 * the model and its position.
 */
package com.galrivan.DatHangTrungQuoc.controller.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelSelect;
import com.galrivan.DatHangTrungQuoc.controller.cart.vh.CartItemVH;
import com.galrivan.DatHangTrungQuoc.databinding.CartItemBinding;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartItemVH> {
    private Context context;
    private List<ProductModel> productModelList;
    private ProductModelSelect callBack;

    public CartAdapter(Context context, List<ProductModel> objects, ProductModelSelect callBack) {
        this.context = context;
        this.productModelList = objects;
        this.callBack = callBack;
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        // Ignores a stale position, such as one from a row already removed, instead of throwing.
        if (position < 0 || position >= productModelList.size()) {
            return;
        }
        productModelList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed index on, so holders bound with old positions get
        // their new ones. For example, removing index 0 of two leaves one row and calls this with
        // (0, 1).
        notifyItemRangeChanged(position, getItemCount());
    }

    @Override
    public CartItemVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CartItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.cart_item, viewGroup, false);
        return new CartItemVH(binding, context, callBack, this);
    }

    @Override
    public void onBindViewHolder(CartItemVH vh, int position) {
        vh.bind(productModelList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }
}
