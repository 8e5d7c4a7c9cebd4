/*
 * Two-method callback with no arguments or results; implementers must supply both handlers.
 */
package com.galrivan.DatHangTrungQuoc.view.photosDialog;

public interface SelectPhotoCallBack {
    public void onSelectPhoto();
    public void onCamera();
}
