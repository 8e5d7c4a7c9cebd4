/*
 * Lets cart rows and dialogs report back to the screen: onSelect hands over a shop or a reply,
 * onProductRemoveItem a removed product.
 */
package com.galrivan.DatHangTrungQuoc.common.interfaces;

import com.galrivan.DatHangTrungQuoc.model.ProductModel;

public interface ProductModelSelect {
    void onSelect(ProductModel obj);

    void onProductRemoveItem(ProductModel obj);
}
