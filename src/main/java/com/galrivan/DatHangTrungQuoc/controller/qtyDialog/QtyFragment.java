/*
 * Quantity dialog over one product. The field starts at the product's Quantity and takes numbers
 * only, and OK posts UID, OrderTempID and the typed text to the UpdateQuantity endpoint.
 */
package com.galrivan.DatHangTrungQuoc.controller.qtyDialog;

import android.content.Context;
import android.text.InputType;

import com.android.volley.Request;
import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.common.HttpRequest;
import com.galrivan.DatHangTrungQuoc.common.PrefManager;
import com.galrivan.DatHangTrungQuoc.common.SendDialogFragment;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelSelect;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;

import java.util.HashMap;
import java.util.Map;

/** Sends a product's new quantity; the reply, with the new totals, goes to onSelect. */
public class QtyFragment extends SendDialogFragment {
    private ProductModel obj;
    private ProductModelSelect callBack;

    public QtyFragment(ProductModel obj, ProductModelSelect callBack) {
        super(R.string.ok, InputType.TYPE_CLASS_NUMBER);
        this.obj = obj;
        this.callBack = callBack;
    }

    @Override
    protected String text() {
        return "" + obj.Quantity;
    }

    @Override
    protected void send(Context context, String text) {
        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("OrderTempID", "" + obj.OrderTempID);
        // Sent as typed. The field allows digits only but can be empty, and the service decides
        // whether the value is accepted.
        params.put("Quantity", text);
        params.put("Key", "YOUR_API_KEY");
        new HttpRequest().UpdateFeeCheck(context, Request.Method.POST, params, "https://shop.example/webservice1.asmx/UpdateQuantity", this);
    }

    @Override
    public void onSuccess(ProductModel reply) {
        // Hands the whole reply to the callback before closing, so the screen can refresh from it.
        // A refused quantity never gets here, and the dialog then stays open.
        callBack.onSelect(reply);
        dismiss();
    }
}
