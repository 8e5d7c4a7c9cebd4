/*
 * A text line for a warehouse or shipping type. type picks the label format, 0 to 2 as
 * WareHouseModel's FROM, TO and SHIP, and the model's Name fills it; for example, type 1 uses
 * warehouse_to.
 */
package com.galrivan.DatHangTrungQuoc.controller.wareHouse;

import android.content.Context;
import android.widget.TextView;

import com.galrivan.DatHangTrungQuoc.R;
import com.galrivan.DatHangTrungQuoc.model.WareHouseModel;

public class WareHouseItem extends TextView {
    private static final int[] LABELS = {R.string.warehouse_from, R.string.warehouse_to, R.string.shipping_type};

    public WareHouseItem(Context context, WareHouseModel model, int type) {
        super(context);
        setText(context.getString(LABELS[type], model.Name));
    }
}
