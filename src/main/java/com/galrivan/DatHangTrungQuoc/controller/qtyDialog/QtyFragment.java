package com.galrivan.DatHangTrungQuoc.controller.qtyDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.common.HttpRequest;
import com.galrivan.DatHangTrungQuoc.common.PrefManager;
import com.galrivan.DatHangTrungQuoc.common.Utils;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelCallBack;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelSelect;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;

import java.util.HashMap;
import java.util.Map;

/** Sends a product's new quantity; the service's reply, with its new totals, goes to onSelect. */
public class QtyFragment extends DialogFragment {
    private final ProductModel obj;
    private final ProductModelSelect callBack;

    public QtyFragment(ProductModel obj, ProductModelSelect callBack) {
        this.obj = obj;
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        final EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setText("" + obj.Quantity);
        return Utils.form(field, R.string.ok, v -> {
            Map<String, String> params = new HashMap<>();
            params.put("UID", "" + new PrefManager(context).userId());
            params.put("OrderTempID", "" + obj.OrderTempID);
            params.put("Quantity", field.getText().toString());
            params.put("Key", "YOUR_API_KEY");
            new HttpRequest().UpdateQuantity(context, Request.Method.POST, params, "https://shop.example/webservice1.asmx/UpdateQuantity", new ProductModelCallBack() {
                @Override
                public void onSuccess(ProductModel reply) {
                    callBack.onSelect(reply);
                    dismiss();
                }

                @Override
                public void onFail(ProductModel reply) {
                    Utils.showMsg(context, Utils.getMsg(reply, "Fail"));
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    Utils.showMsg(context, error.toString());
                }
            });
        });
    }
}
