package com.galrivan.DatHangTrungQuoc.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galrivan.DatHangTrungQuoc.model.ProductModel;

public class Utils {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static String getMsg(Context context, int id) {
        return context.getString(id);
    }

    /** The reply's Message, or fallback where it has none. */
    public static String getMsg(ProductModel obj, String fallback) {
        return obj == null || isNull(obj.Message) ? fallback : obj.Message;
    }

    /** A dialog's content: one field and the button that sends it. */
    public static View form(EditText field, int buttonText, View.OnClickListener onClick) {
        Button button = new Button(field.getContext());
        button.setText(buttonText);
        button.setOnClickListener(onClick);
        LinearLayout layout = new LinearLayout(field.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(field);
        layout.addView(button);
        return layout;
    }

    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
