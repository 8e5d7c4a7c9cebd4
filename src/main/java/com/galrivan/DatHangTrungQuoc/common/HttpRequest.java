/*
 * The three public methods all go through request; only the URL the caller passes decides which
 * endpoint is hit, after its default prefix is swapped for the stored base. The reply is parsed
 * with Gson. One with IsSuccess true goes to onSuccess, and any other, including a null parse,
 * goes to onFail. Network and HTTP errors go to onVolleyError. Volley delivers all of these on the
 * main thread, and one static queue serves every instance.
 */
package com.galrivan.DatHangTrungQuoc.common;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelCallBack;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;
import com.google.gson.Gson;

import java.util.Map;

/** Form POSTs to the shop's web service, at the ShopUrl setting; the JSON reply is a ProductModel. */
public class HttpRequest {
    private static RequestQueue queue;

    public void getCart(Context context, int method, Map<String, String> params, String url, ProductModelCallBack callBack) {
        request(context, method, params, url, callBack);
    }

    public void UpdateFeeCheck(Context context, int method, Map<String, String> params, String url, ProductModelCallBack callBack) {
        request(context, method, params, url, callBack);
    }

    public void deleteOrderTemp(Context context, int method, Map<String, String> params, String url, ProductModelCallBack callBack) {
        request(context, method, params, url, callBack);
    }

    private void request(Context context, int method, final Map<String, String> params, String url,
                         final ProductModelCallBack callBack) {
        // Built lazily on the application context, so the static queue does not hold on to the
        // Activity or dialog that made the first call.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        if (url.startsWith(PrefManager.DEFAULT_SHOP_URL)) {
            url = new PrefManager(context).shopUrl() + url.substring(PrefManager.DEFAULT_SHOP_URL.length());
        }
        StringRequest request = new StringRequest(method, url, response -> {
            ProductModel obj = new Gson().fromJson(response, ProductModel.class);
            if (obj != null && obj.IsSuccess) {
                callBack.onSuccess(obj);
            } else {
                callBack.onFail(obj);
            }
        }, callBack::onVolleyError) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setShouldCache(false);
        queue.add(request);
    }
}
