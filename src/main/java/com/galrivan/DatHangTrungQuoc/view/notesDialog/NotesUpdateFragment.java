package com.galrivan.DatHangTrungQuoc.view.notesDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.galrivan.DatHangTrungQuoc.model.ProductModel;
import com.galrivan.DatHangTrungQuoc.view.commentDialog.CommentCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits a note and sends it to obj.typeNote: a shop's Note (UpdateShopNote) or a product's Brand
 * (UpdateNote). The dialog closes once the service took it.
 */
public class NotesUpdateFragment extends DialogFragment {
    private final ProductModel obj;
    private final CommentCallBack callBack;

    public NotesUpdateFragment(ProductModel obj, CommentCallBack callBack) {
        this.obj = obj;
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        final boolean shopNote = ProductModel.UpdateShopNote.equals(obj.typeNote);
        final EditText field = new EditText(context);
        field.setText(shopNote ? obj.Note : obj.Brand);
        return Utils.form(field, R.string.send, v -> {
            final String note = field.getText().toString();
            Map<String, String> params = new HashMap<>();
            params.put("UID", "" + new PrefManager(context).userId());
            params.put("Note", note);
            params.put("Key", "YOUR_API_KEY");
            if (shopNote) {
                params.put("OrderShopID", "" + obj.OrderShopID);
            } else {
                params.put("OrderTempID", "" + obj.OrderTempID);
            }
            new HttpRequest().UpdateNote(context, Request.Method.POST, params, obj.typeNote, new ProductModelCallBack() {
                @Override
                public void onSuccess(ProductModel reply) {
                    callBack.onSend(note);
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
