/*
 * Binds one shop entry of the cart. It shows the shop's option checkboxes, its warehouse and
 * shipping rows, and a nested ProductAdapter listing the shop's products. Each of the three option
 * buttons posts the toggled value of one flag through HttpRequest.UpdateFeeCheck. The endpoint
 * string decides which flag is sent, disabled, flipped and re-enabled. While a request is pending,
 * that option's enable flag stays false and taps are ignored. stopLoading turns it back on and
 * refreshes the row. When the nested list loses its last product, the entry is removed from the
 * CartAdapter and the event goes on to the outer callback.
 */
package com.galrivan.DatHangTrungQuoc.controller.cart.vh;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.common.DefaultItemAnimatorNoChange;
import com.galrivan.DatHangTrungQuoc.common.HttpRequest;
import com.galrivan.DatHangTrungQuoc.common.PrefManager;
import com.galrivan.DatHangTrungQuoc.common.Utils;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelCallBack;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelSelect;
import com.galrivan.DatHangTrungQuoc.controller.cart.CartAdapter;
import com.galrivan.DatHangTrungQuoc.controller.cart.ProductAdapter;
import com.galrivan.DatHangTrungQuoc.controller.wareHouse.WareHouseItem;
import com.galrivan.DatHangTrungQuoc.databinding.CartItemBinding;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;
import com.galrivan.DatHangTrungQuoc.model.WareHouseModel;
import com.galrivan.DatHangTrungQuoc.view.commentDialog.CommentCallBack;
import com.galrivan.DatHangTrungQuoc.view.notesDialog.NotesUpdateFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CartItemVH extends RecyclerView.ViewHolder{
    private String TAG = "CartItemVH";
    private CartItemBinding binding;
    private Context context;
    /**
     * The outer listener, which may be null. Selections and product removals from the nested list
     * are forwarded to it.
     */
    private ProductModelSelect callBack;
    /**
     * Created once per holder and reused across binds. Only its list is swapped in bind.
     */
    private ProductAdapter productAdapter;
    private CartAdapter cartAdapter;

    public CartItemVH(CartItemBinding binding , Context context, ProductModelSelect callBack, CartAdapter cartAdapter) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.callBack = callBack;
        this.cartAdapter = cartAdapter;
        // Starts empty until bind hands it the shop's own product list.
        productAdapter = new ProductAdapter(context, new ArrayList<>(), new ProductModelSelect() {
            @Override
            public void onSelect(ProductModel obj) {
                // getAdapterPosition is read when the last product goes, not at bind time. It
                // therefore names this entry's current place in the cart list.
                cartAdapter.removeItem(getAdapterPosition());
                if(callBack != null){
                    callBack.onSelect(obj);
                }
            }

            @Override
            public void onProductRemoveItem(ProductModel obj) {
                if(callBack != null){
                    callBack.onProductRemoveItem(obj);
                }
            }
        });
        this.binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.binding.content.recyclerView.setAdapter(productAdapter);
        this.binding.content.recyclerView.setItemAnimator( new DefaultItemAnimatorNoChange() );
        try {
            // Any exception here is printed and construction carries on.
            this.binding.content.recyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bind(final ProductModel obj, final int position) {
        binding.setViewModel(obj);
        // The reload, progress and no-data views are hidden on every bind.
        binding.content.btnReload.setVisibility(View.GONE);
        binding.content.progressBar.setVisibility(View.GONE);
        binding.content.tvNodata.setVisibility(View.GONE);
        // A null list is replaced on the model itself, so the nested adapter and the shop model
        // share one list. Removals in ProductAdapter.removeItem change obj.ListProduct.
        if(obj.ListProduct == null){
            obj.ListProduct = new ArrayList<>();
        }
        productAdapter.update(obj.ListProduct);
        binding.cb.setChecked(obj.IsCheckProduct);
        binding.cbPackage.setChecked(obj.IsCheckPacked);
        binding.cbDelivery.setChecked(obj.IsCheckFastDelivery);
        // obj.ListCheck must be non-null here. Its three booleans show or hide the three option
        // rows.
        binding.checkGoods.setVisibility(obj.ListCheck.IsShowFeeCheck ? View.VISIBLE : View.GONE);
        binding.checkPackage.setVisibility(obj.ListCheck.IsShowFeePacked ? View.VISIBLE : View.GONE);
        binding.checkDelivery.setVisibility(obj.ListCheck.IsShowFeeFastDelivery ? View.VISIBLE : View.GONE);

        binding.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enable is false while an update for this option is pending, so repeated taps
                // send nothing.
                if(!obj.enable){
                    return;
                }
                // The endpoint string is also the key that UpdateCheck and stopLoading compare to
                // choose the flag, so it must match their literals exactly.
                UpdateCheck(obj,position,"https://shop.example/webservice1.asmx/UpdateFeeCheck");

            }
        });
        binding.btnPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!obj.enablePackage){
                    return;
                }
                UpdateCheck(obj,position,"https://shop.example/webservice1.asmx/UpdateFeePacked");

            }
        });

        binding.btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!obj.enableDelivery){
                    return;
                }
                UpdateCheck(obj,position,"https://shop.example/webservice1.asmx/UpdateFastDelivery");

            }
        });

        // Cleared first because holders are recycled. Without this, each bind would stack three
        // more rows. The order is from, to, then shipping.
        binding.wareHouse.removeAllViews();
        binding.wareHouse.addView(new WareHouseItem(context,obj.wareHouseFrom, WareHouseModel.FROM));
        binding.wareHouse.addView(new WareHouseItem(context,obj.wareHouseTo, WareHouseModel.TO));
        binding.wareHouse.addView(new WareHouseItem(context,obj.shippingType,WareHouseModel.SHIP));

        binding.notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notes(obj,position);
            }
        });

        binding.ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is local only and no request is sent. notifyItemChanged re-runs bind,
                // which redraws the tick and colours from isBuy.
                obj.isBuy = !obj.isBuy;
                cartAdapter.notifyItemChanged(position);
                if(callBack != null){
                    callBack.onSelect(obj);
                }
            }
        });
        // isBuy drives the tick icon, the shop name background and the name text colour together.
        binding.iv.setVisibility(obj.isBuy ? View.VISIBLE : View.GONE);
        binding.shopname.setBackgroundColor(Utils.getColor(this.context, obj.isBuy ?
                R.color.login_background : R.color.color_divide));
        binding.name.setTextColor(Utils.getColor(this.context,obj.isBuy ? R.color.colorWhite : R.color.colorBlack));
    }



    /**
     * Runs after every outcome of UpdateCheck. It re-enables the flag that matches url. A url
     * matching none of the four re-enables nothing but still refreshes the row and shows the
     * message.
     */
    private void stopLoading(final ProductModel obj,String msg, int position,String url){
        if(url.equals("https://shop.example/webservice1.asmx/UpdateFeeCheck")){
            obj.enable = true;
        }else if(url.equals("https://shop.example/webservice1.asmx/UpdateFeePacked")){
            obj.enablePackage = true;
        }else if(url.equals("https://shop.example/webservice1.asmx/UpdateFastDelivery")){
            obj.enableDelivery = true;
        }else if(url.equals(ProductModel.UpdateShopNote)){
            obj.enableUpdateShopNote = true;
        }
        if(cartAdapter != null){
            // The row at the position captured at bind time is refreshed, so the controls reflect
            // the restored flag.
            cartAdapter.updateItem(position);
        }
        // The message is shown unless Utils.isNull(msg) is true. Success, failure text and Volley
        // errors all arrive here.
        if(!Utils.isNull(msg)){
            Utils.showMsg(context,msg);
        }


    }

    /**
     * Tags the model with the shop-note type before handing it to the dialog. onSend only stores
     * the text in obj.Note and rebinds the row; it sends no request from here.
     */
    private void notes(final ProductModel obj,final int position) {
        // context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager fm = ((FragmentActivity)context).getSupportFragmentManager();
        obj.typeNote = ProductModel.UpdateShopNote;
        NotesUpdateFragment fragment = new NotesUpdateFragment(obj, new CommentCallBack() {
            @Override
            public void onSend(String note) {
                obj.Note = note;
                if(cartAdapter != null){
                    cartAdapter.notifyItemChanged(position);
                }
            }
        });
        fragment.show(fm, "NotesFragment");
    }

    /**
     * chk is the requested new state, the negation of the current flag. The product flag is the
     * default. For example, with IsCheckPacked false and the packed endpoint, chk is sent as
     * "true".
     */
    private void UpdateCheck(final ProductModel productModel,final int position, String url){
        boolean chk = !productModel.IsCheckProduct;
        if(url.equals("https://shop.example/webservice1.asmx/UpdateFeePacked")){
            chk = !productModel.IsCheckPacked;
        }else if(url.equals("https://shop.example/webservice1.asmx/UpdateFastDelivery")){
            chk = !productModel.IsCheckFastDelivery;
        }
        Map<String, String> params = new HashMap<>();
        // All values go out as strings through string concatenation.
        params.put("UID", ""+new PrefManager(context).userId());
        params.put("OrderShopID",""+productModel.OrderShopID);
        params.put("chk",""+ chk);

        // The log call runs before Key is added, so the logged JSON leaves the key out.
        Log.d(TAG,"UpdateFeeCheck params:"+new Gson().toJson(params));
        params.put("Key","YOUR_API_KEY");
        // The matching flag is disabled before the request is sent. bind's listeners check it and
        // stopLoading restores it.
        if(url.equals("https://shop.example/webservice1.asmx/UpdateFeeCheck")){
            productModel.enable = false;
        }else if(url.equals("https://shop.example/webservice1.asmx/UpdateFeePacked")){
            productModel.enablePackage = false;
        }else if(url.equals("https://shop.example/webservice1.asmx/UpdateFastDelivery")){
            productModel.enableDelivery = false;
        }else if(url.equals(ProductModel.UpdateShopNote)){
            // The shop-note path replaces the params completely with UID, Note and OrderShopID,
            // with no chk, and redraws the row at once to show it is disabled.
            productModel.enableUpdateShopNote = false;
            cartAdapter.notifyItemChanged(position);
            params = new HashMap<>();
            params.put("UID", ""+new PrefManager(context).userId());
            params.put("Note", ""+productModel.Note);
            params.put("OrderShopID",""+productModel.OrderShopID);
            Log.d(TAG,"UpdateShopNote params:"+new Gson().toJson(params));
            params.put("Key","YOUR_API_KEY");
        }
        // The callbacks run later and use the productModel, position and url captured here.
        new HttpRequest().UpdateFeeCheck(context, Request.Method.POST, params, url, new ProductModelCallBack() {
            @Override
            public void onSuccess(ProductModel obj) {
                // Every callback stops early when context is null, leaving the flag disabled.
                if(context == null){
                    return;
                }
                String msg = "Success";
                // A non-empty server message replaces the default "Success" text.
                if(obj != null && obj.Message != null && obj.Message.length() != 0){
                    msg = obj.Message;
                }
                // The flag flips only on success. onFail and onVolleyError just re-enable the
                // control, so the checkbox keeps its old state.
                if(url.equals("https://shop.example/webservice1.asmx/UpdateFeeCheck")){
                    productModel.IsCheckProduct = !productModel.IsCheckProduct;
                }else if(url.equals("https://shop.example/webservice1.asmx/UpdateFeePacked")){
                    productModel.IsCheckPacked = !productModel.IsCheckPacked;
                }else if(url.equals("https://shop.example/webservice1.asmx/UpdateFastDelivery")){
                    productModel.IsCheckFastDelivery = !productModel.IsCheckFastDelivery;
                }

                stopLoading(productModel,msg,position,url);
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
                stopLoading(productModel,msg,position,url);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                if(context == null){
                    return;
                }
                // The Volley error's toString becomes the message shown to the user.
                stopLoading(productModel,error.toString(),position,url);
            }
        });
    }
}
