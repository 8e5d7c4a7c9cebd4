/*
 * Shows one shop's products as a nested list, with one ProductItemVH row per ProductModel inflated
 * from product_item. The adapter keeps the caller's list by reference, both from the constructor
 * and from update, so insertItem and removeItem change that same list. The callback goes to every
 * row holder. removeItem reports each removal through it and, once the list is empty, also calls
 * onSelect.
 */
package com.galrivan.DatHangTrungQuoc.controller.cart;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelSelect;
import com.galrivan.DatHangTrungQuoc.controller.cart.vh.ProductItemVH;
import com.galrivan.DatHangTrungQuoc.databinding.ProductItemBinding;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Not copied. CartItemVH passes obj.ListProduct in through update, so rows removed here also
     * disappear from that shop model.
     */
    private List<ProductModel> productModelList;
    /**
     * Shared with every ProductItemVH this adapter creates and used by removeItem. It may be null,
     * and every use checks for that.
     */
    private ProductModelSelect callBack;
    private String TAG ="ProductAdapter";

    public List<ProductModel> getList(){
        return this.productModelList;
    }

    /**
     * Rebinds one row without touching the list, for example after a row's flags or quantity
     * change.
     */
    public void updateItem(int position){
        notifyItemChanged(position);
    }

    public void insertItem(ProductModel obj){
        this.productModelList.add(obj);
        // The new item is appended, so its index is size minus one. A list of 3 grows to 4 and row
        // 3 is announced.
        notifyItemInserted(productModelList.size() -1);
    }

    /**
     * Swaps the reference and rebinds every row. No per-item animations run, unlike insertItem and
     * removeItem.
     */
    public void update(List<ProductModel> list){
        this.productModelList =list;
        this.notifyDataSetChanged();
    }

    public ProductAdapter(Context context, List<ProductModel> objects, ProductModelSelect callBack) {
        this.context= context;
        this.productModelList = objects;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == 1){
            return null;
        }else {


            // attachToRoot is false because RecyclerView attaches the item view itself.
            ProductItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()), R.layout.product_item, viewGroup, false);
            // The holder receives this adapter so it can refresh or remove its own row after a
            // dialog or request finishes.
            return new ProductItemVH(binding,context,this,callBack);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductModel obj = productModelList.get(position);
        // Binds only ProductItemVH holders. Any other holder is left as it is.
        if (viewHolder instanceof ProductItemVH) {
            ProductItemVH vh = (ProductItemVH) viewHolder;
            vh.bind(obj,position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from each model's type field, which onCreateViewHolder then
        // receives.
        return  productModelList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    /**
     * Removes by index only. productModel is not used to find the row; it is only passed to the
     * callbacks. A null or empty list returns at once, and no callback fires.
     */
    public void removeItem(ProductModel productModel,int index) {
        if(productModelList == null){
            return;
        }
        if(productModelList.size() == 0){
            return;
        }
        // The loop only locates index. If index is outside the list, nothing is removed, nothing
        // is notified and onProductRemoveItem does not fire.
        for(int i = 0 ; i < productModelList.size() ; i++){
            if(i == index){

                productModelList.remove(i);
                notifyItemRemoved(i);
                // Rows from i onward are rebound because ProductItemVH.bind captures each row's
                // position in its click listeners. Shifted rows need fresh positions.
                notifyItemRangeChanged(i, getItemCount());

                if(callBack != null){
                    callBack.onProductRemoveItem(productModel);
                }
                break;
            }
        }
        // Last product gone: let the owner drop the whole shop entry
        if(callBack != null && productModelList.size() == 0){
            callBack.onSelect(productModel);
        }
    }
}
