/*
 * Binds one product row inside a shop's nested list. It handles the quantity display and its arrow
 * styling, a quantity dialog, deletion with confirmation and a server call, opening the product
 * link as an OrderFragment, and a note dialog. The row's bind-time position is stored in
 * obj.indexItem before a dialog or request starts. Later callbacks refresh or remove that row
 * through the shared ProductAdapter. The model's enable flag blocks repeated deletes while a
 * request is pending: success removes the row, while failure re-enables it.
 */
package com.galrivan.DatHangTrungQuoc.controller.cart.vh;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.DatHangTrungQuoc.MainActivity;
import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.common.HttpRequest;
import com.galrivan.DatHangTrungQuoc.common.PrefManager;
import com.galrivan.DatHangTrungQuoc.common.Utils;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelCallBack;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelSelect;
import com.galrivan.DatHangTrungQuoc.controller.cart.ProductAdapter;
import com.galrivan.DatHangTrungQuoc.controller.order.OrderFragment;
import com.galrivan.DatHangTrungQuoc.controller.qtyDialog.QtyFragment;
import com.galrivan.DatHangTrungQuoc.databinding.ProductItemBinding;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;
import com.galrivan.DatHangTrungQuoc.view.commentDialog.CommentCallBack;
import com.galrivan.DatHangTrungQuoc.view.confirmDialog.ConfirmDialog;
import com.galrivan.DatHangTrungQuoc.view.confirmDialog.ConfirmDialogCallBack;
import com.galrivan.DatHangTrungQuoc.view.notesDialog.NotesUpdateFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ProductItemVH extends RecyclerView.ViewHolder{

    private ProductItemBinding binding;
    private Context context;
    private String TAG = "ProductItemVH";
    private ProductModelSelect callBack;
    /**
     * The adapter that created this holder. Dialog and request callbacks use it to refresh or
     * remove this row.
     */
    private ProductAdapter productAdapter;
    public ProductItemVH(ProductItemBinding binding , Context context,ProductAdapter adapter,ProductModelSelect callBack) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.callBack = callBack;
        this.productAdapter = adapter;
    }

    public void bind(final ProductModel obj, final int position) {
        binding.setViewModel(obj);
        binding.quantity.setText(""+obj.Quantity);
        // Quantity 1 or lower shows gray, unrotated arrows, for example Quantity 1. Anything
        // higher, such as 2, shows green arrows with the arrow rotated 180 degrees.
        if(obj.Quantity <=1){
            binding.ivBgPre.setImageResource(R.drawable.ic_arrow_background_gray);
            binding.ivArrowPre.setImageResource(R.drawable.ic_arrow_gray);
            binding.ivArrowPre.setRotation(0);
        }else{
            binding.ivBgPre.setImageResource(R.drawable.ic_arrow_background_green);
            binding.ivArrowPre.setImageResource(R.drawable.ic_arrow_white);
            binding.ivArrowPre.setRotation(180);
        }

        binding.btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arrow buttons do the same thing: they record the row index and open the
                // quantity dialog, which decides the new values.
                obj.indexItem =position;
                popup(obj);
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.indexItem =position;
                popup(obj);
            }
        });

        binding.close.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog(context, Utils.getMsg(context, R.string.app_name), Utils.getMsg(context, R.string.delete_product),
                        Utils.getMsg(context, R.string.yes), Utils.getMsg(context, R.string.no), new ConfirmDialogCallBack() {
                    @Override
                    public void onConfirm() {
                        // Deletion runs only when callBack is set and no delete for this product
                        // is already pending. Otherwise the confirmation does nothing.
                        if( callBack != null){
                            if(!obj.enable){
                                return;
                            }
                            obj.indexItem = position;
                            deleteOrderTemp(obj);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.create().show();

            }
        });

        binding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product page opens only when Utils.isNull(obj.LinkProduct) is false.
                if(!Utils.isNull(obj.LinkProduct)){
                    addFragment(new OrderFragment(obj.LinkProduct));
                }
            }
        });

        binding.notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notes(obj,position);
            }
        });
    }

    private void notes(final ProductModel obj, final int position) {
        FragmentManager fm = ((FragmentActivity)context).getSupportFragmentManager();
        // Tags the model with the product-note type for the dialog. The entered text is stored in
        // obj.Brand and the row is rebound.
        obj.typeNote = ProductModel.UpdateNote;
        NotesUpdateFragment fragment = new NotesUpdateFragment(obj, new CommentCallBack() {
            @Override
            public void onSend(String note) {
                obj.Brand = note;
                if(productAdapter != null){
                    productAdapter.notifyItemChanged(position);
                }
            }
        });
        fragment.show(fm, "NotesFragment");
    }

    private void addFragment(Fragment fragment) {
        // The fragment is added only when context is a MainActivity; otherwise the tap has no
        // effect.
        if(context instanceof MainActivity){
            ((MainActivity) context).addFragment(fragment);
        }
    }


    /**
     * The dialog's reply overwrites quantity, unit prices, totals and Brand on the bound model,
     * then row indexItem is rebound. Nothing is copied when callBack or context is null. The
     * removal callback is left empty.
     */
    private void popup(final ProductModel obj) {
        FragmentManager fm = ((FragmentActivity)context).getSupportFragmentManager();
        QtyFragment fragment = new QtyFragment(obj, new ProductModelSelect() {
            @Override
            public void onSelect(ProductModel reply) {
                if( callBack != null){
                    if(context == null){
                        return;
                    }
                    obj.Quantity = reply.Quantity;
                    obj.PriceVN = reply.PriceVN;
                    obj.PriceCNY = reply.PriceCNY;
                    obj.TotalPriceVN = reply.TotalPriceVN;
                    obj.TotalPriceCNY = reply.TotalPriceCNY;
                    obj.Brand = reply.Brand;
                    if(productAdapter != null){
                        productAdapter.notifyItemChanged(obj.indexItem);
                    }
                }
            }

            @Override
            public void onProductRemoveItem(ProductModel obj) {

            }
        });
        fragment.show(fm, "QtyFragment");
    }


    /**
     * Shows the message, restores enable so the close button works again, and rebinds row
     * indexItem.
     */
    private void stopLoading(final ProductModel obj,String msg){
        if(!Utils.isNull(msg)){
            Utils.showMsg(context,msg);
        }
        obj.enable = true;
        if(productAdapter != null){
            productAdapter.notifyItemChanged(obj.indexItem);
        }

    }


    /**
     * Sends the delete for one product, identified by shop and temporary order id. enable is set
     * false before sending, so a second confirmation is ignored until the request finishes.
     */
    private void deleteOrderTemp(final ProductModel productModel){
        Map<String, String> params = new HashMap<>();
        params.put("UID", ""+new PrefManager(context).userId());
        params.put("OrderShopID",""+productModel.OrderShopID);
        params.put("OrderTempID",""+productModel.OrderTempID);

        Log.d(TAG,"deleteOrderTemp params:"+new Gson().toJson(params));
        // Added after logging, so the logged params leave the key out.
        params.put("Key","YOUR_API_KEY");

       productModel.enable = false;

        new HttpRequest().deleteOrderTemp(context, Request.Method.POST, params, "https://shop.example/webservice1.asmx/deleteOrderTemp", new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel obj) {
                if(context == null){
                    return;
                }
                String msg = "Success";
                if(obj != null && obj.Message != null && obj.Message.length() != 0){
                    msg = obj.Message;
                }


                if(productAdapter != null){
                    // On success the row is removed by indexItem. ProductAdapter.removeItem then
                    // reports the removal and, if the shop has no products left, calls onSelect,
                    // which CartItemVH turns into removing the shop entry. enable is not restored
                    // here because the row is gone.
                    productAdapter.removeItem(productModel,productModel.indexItem);
                }
                Utils.showMsg(context,msg);
            }

            @Override
            public void onFail(ProductModel obj) {
                if(context == null){
                    return;
                }
                String msg = "Fail";
                if(obj != null && obj.Message != null && obj.Message.length() != 0){
                    msg = obj.Message;
                }
                // On failure the server message, or "Fail" if it has none, is shown and the row is
                // unlocked.
                stopLoading(productModel,msg);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(context == null){
                    return;
                }
                // On a network error the Volley error's text is shown and the row is unlocked.
                stopLoading(productModel,error.toString());
            }
        });
    }

}
