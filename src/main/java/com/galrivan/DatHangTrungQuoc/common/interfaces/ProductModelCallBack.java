/*
 * Receives the outcome of an HttpRequest call: a successful reply, a refused or null one, or a
 * Volley error.
 */
package com.galrivan.DatHangTrungQuoc.common.interfaces;

import com.android.volley.VolleyError;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;

public interface ProductModelCallBack {
    void onSuccess(ProductModel obj);

    void onFail(ProductModel obj);

    void onVolleyError(VolleyError error);
}
