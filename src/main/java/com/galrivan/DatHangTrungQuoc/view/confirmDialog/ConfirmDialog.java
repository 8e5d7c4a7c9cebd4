/*
 * A builder with a title, a message and yes/no buttons that call onConfirm or onCancel. The caller
 * still has to show it, and closing it any other way calls neither.
 */
package com.galrivan.DatHangTrungQuoc.view.confirmDialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends AlertDialog.Builder {
    public ConfirmDialog(Context context, String title, String message, String yes, String no,
                         final ConfirmDialogCallBack callBack) {
        super(context);
        setTitle(title);
        setMessage(message);
        setPositiveButton(yes, (dialog, which) -> callBack.onConfirm());
        setNegativeButton(no, (dialog, which) -> callBack.onCancel());
    }
}
