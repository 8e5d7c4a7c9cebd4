/*
 * Small helpers for colors, string resources, reply messages and short toasts.
 */
package com.galrivan.DatHangTrungQuoc.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
        // Covers a null reply as well as a Message that isNull rejects. For example, a Message of
        // "  " trims to length 0 and yields fallback.
        return obj == null || isNull(obj.Message) ? fallback : obj.Message;
    }

    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
