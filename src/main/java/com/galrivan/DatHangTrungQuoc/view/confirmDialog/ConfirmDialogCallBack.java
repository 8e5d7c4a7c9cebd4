/*
 * Receives the choice made with a ConfirmDialog's yes or no button.
 */
package com.galrivan.DatHangTrungQuoc.view.confirmDialog;

public interface ConfirmDialogCallBack {
    void onConfirm();

    void onCancel();
}
