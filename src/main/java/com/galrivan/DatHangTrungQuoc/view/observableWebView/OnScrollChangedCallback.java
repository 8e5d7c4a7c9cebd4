/*
 * Declares a one-method callback that receives four int scroll values on each call.
 */
package com.galrivan.DatHangTrungQuoc.view.observableWebView;

public interface OnScrollChangedCallback {
    void onScroll(int l, int t, int oldx, int oldy);
}
