/*
 * Note dialog over a shop or a product. typeNote is both the URL posted to and the switch between
 * the two kinds. The field starts from Note or Brand to match, and the request carries OrderShopID
 * or OrderTempID accordingly.
 */
package com.galrivan.DatHangTrungQuoc.view.notesDialog;

import android.content.Context;
import android.text.InputType;

import com.android.volley.Request;
import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.common.HttpRequest;
import com.galrivan.DatHangTrungQuoc.common.PrefManager;
import com.galrivan.DatHangTrungQuoc.common.SendDialogFragment;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;
import com.galrivan.DatHangTrungQuoc.view.commentDialog.CommentCallBack;

import java.util.HashMap;
import java.util.Map;

/** Sends a note to obj.typeNote: a shop's Note (UpdateShopNote) or a product's Brand (UpdateNote). */
public class NotesUpdateFragment extends SendDialogFragment {
    private ProductModel obj;
    private CommentCallBack callBack;
    private String note;

    public NotesUpdateFragment(ProductModel obj, CommentCallBack callBack) {
        super(R.string.send, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        this.obj = obj;
        this.callBack = callBack;
    }

    private boolean isShopNote() {
        return ProductModel.UpdateShopNote.equals(obj.typeNote);
    }

    @Override
    protected String text() {
        return isShopNote() ? obj.Note : obj.Brand;
    }

    @Override
    protected void send(Context context, String text) {
        // Kept so onSuccess can hand back the text that was sent; the reply itself is not read.
        note = text;
        Map<String, String> params = new HashMap<>();
        params.put("UID", "" + new PrefManager(context).userId());
        params.put("Note", note);
        params.put("Key", "YOUR_API_KEY");
        if (isShopNote()) {
            params.put("OrderShopID", "" + obj.OrderShopID);
        } else {
            params.put("OrderTempID", "" + obj.OrderTempID);
        }
        new HttpRequest().UpdateFeeCheck(context, Request.Method.POST, params, obj.typeNote, this);
    }

    @Override
    public void onSuccess(ProductModel reply) {
        // Only a success reaches the callback and closes the dialog. On a refusal the row keeps
        // its old note and the dialog stays open.
        callBack.onSend(note);
        dismiss();
    }
}
