/*
 * Told the sent note once the service accepts it, so a row can show the new text.
 */
package com.galrivan.DatHangTrungQuoc.view.commentDialog;

public interface CommentCallBack {
    void onSend(String note);
}
