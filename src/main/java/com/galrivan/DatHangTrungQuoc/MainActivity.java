/*
 * Shows the cart as a list of shops loaded from the web service. onCreate wires the list to a
 * CartAdapter that shares the shops list, and getCart then posts the user's id with the progress
 * bar showing. The reply comes back through the ProductModelCallBack methods. A success refills
 * shops and passes the reply to onSelect; a failure shows the reload button and a toast. Row
 * actions report back through ProductModelSelect. addFragment lays a page over the whole content
 * and puts it on the back stack, so back removes it again.
 */
package com.galrivan.DatHangTrungQuoc;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.DatHangTrungQuoc.common.DefaultItemAnimatorNoChange;
import com.galrivan.DatHangTrungQuoc.common.HttpRequest;
import com.galrivan.DatHangTrungQuoc.common.PrefManager;
import com.galrivan.DatHangTrungQuoc.common.Utils;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelCallBack;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelSelect;
import com.galrivan.DatHangTrungQuoc.controller.cart.CartAdapter;
import com.galrivan.DatHangTrungQuoc.databinding.LayoutRecyclerviewBinding;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivity implements ProductModelSelect, ProductModelCallBack {
    private LayoutRecyclerviewBinding binding;
    /**
     * Handed to CartAdapter by reference, so clearing and refilling this list in onSuccess is what
     * changes the rows; the adapter is told afterwards through notifyDataSetChanged.
     */
    private final List<ProductModel> shops = new ArrayList<>();
    private CartAdapter cartAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_recyclerview);
        cartAdapter = new CartAdapter(this, shops, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(cartAdapter);
        // Turns off change animations so rows rebound in place through notifyItemChanged do not
        // cross-fade.
        binding.recyclerView.setItemAnimator(new DefaultItemAnimatorNoChange());
        binding.btnReload.setOnClickListener(v -> getCart());
        getCart();
    }

    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    private void getCart() {
        // Each load starts from a clean state: spinner on, reload button and no-data text hidden
        // until the reply decides which to show.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnReload.setVisibility(View.GONE);
        binding.tvNodata.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        // userId falls back to 0 when no UID is stored, so the request still goes out.
        params.put("UID", "" + new PrefManager(this).userId());
        params.put("Key", "YOUR_API_KEY");
        new HttpRequest().getCart(this, Request.Method.POST, params, "https://shop.example/webservice1.asmx/getCart", this);
    }

    @Override
    public void onSuccess(ProductModel obj) {
        binding.progressBar.setVisibility(View.GONE);
        shops.clear();
        // A reply without ListProduct, such as an empty JSON object, leaves the list empty, and
        // onSelect then shows the no-data text.
        if (obj.ListProduct != null) {
            shops.addAll(obj.ListProduct);
        }
        cartAdapter.notifyDataSetChanged();
        onSelect(obj);
    }

    @Override
    public void onFail(ProductModel obj) {
        loadFailed(Utils.getMsg(obj, "Fail"));
    }

    @Override
    public void onVolleyError(VolleyError error) {
        loadFailed(error.toString());
    }

    private void loadFailed(String msg) {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnReload.setVisibility(View.VISIBLE);
        Utils.showMsg(this, msg);
    }

    /** A shop was selected, or removed with its last product: "no data" shows once none is left. */
    @Override
    public void onSelect(ProductModel obj) {
        binding.tvNodata.setVisibility(shops.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProductRemoveItem(ProductModel obj) {
    }
}
