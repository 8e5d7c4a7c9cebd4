/*
 * Base for dialogs that edit one value and post it. onCreateView builds a vertical layout: an
 * EditText filled from text() and typed by inputType, above a button whose click passes the
 * field's current text to send. Subclasses make the request with this fragment as callback and
 * handle onSuccess themselves. A refusal or an error only toasts, so the dialog stays open for
 * another try.
 */
package com.galrivan.DatHangTrungQuoc.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.galrivan.DatHangTrungQuoc.common.interfaces.ProductModelCallBack;
import com.galrivan.DatHangTrungQuoc.model.ProductModel;

/** A dialog with one field and a button that sends it; a refusal or an error shows its message. */
public abstract class SendDialogFragment extends DialogFragment implements ProductModelCallBack {
    private final int buttonText;
    private final int inputType;
    /**
     * Captured in onCreateView and used by the failure toasts, so those rely on the view having
     * been created first.
     */
    private Context context;

    protected SendDialogFragment(int buttonText, int inputType) {
        this.buttonText = buttonText;
        this.inputType = inputType;
    }

    /** The field's first text. */
    protected abstract String text();

    /** Sends the field's text, with this as the callback. */
    protected abstract void send(Context context, String text);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = inflater.getContext();
        EditText field = new EditText(context);
        field.setInputType(inputType);
        field.setText(text());
        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(v -> send(context, field.getText().toString()));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(field);
        layout.addView(button);
        return layout;
    }

    @Override
    public void onFail(ProductModel obj) {
        Utils.showMsg(context, Utils.getMsg(obj, "Fail"));
    }

    @Override
    public void onVolleyError(VolleyError error) {
        Utils.showMsg(context, error.toString());
    }
}
