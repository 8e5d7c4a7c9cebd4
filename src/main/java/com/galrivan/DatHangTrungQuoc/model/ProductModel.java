/*
 * Gson fills the public fields by matching JSON names, so renaming one breaks parsing. The fields
 * under Local state only keep their initial values, such as enable = true, because Gson builds
 * objects through the default constructor.
 */
package com.galrivan.DatHangTrungQuoc.model;

import java.util.List;

/** A shop of the cart (its products in ListProduct), a product, or a reply of the web service. */
public class ProductModel {
    /**
     * One of the two values NotesUpdateFragment compares typeNote against to choose between a shop
     * note and a product note.
     */
    public static final String UpdateShopNote = "https://shop.example/webservice1.asmx/UpdateShopNote";
    public static final String UpdateNote = "https://shop.example/webservice1.asmx/UpdateNote";

    public boolean IsSuccess;
    public String Message;
    public List<ProductModel> ListProduct;

    public int OrderShopID;
    public int OrderTempID;
    public String Name;
    public String Note;
    public String Brand;
    public String LinkProduct;
    public int Quantity;
    public double PriceVN, PriceCNY, TotalPriceVN, TotalPriceCNY;

    public boolean IsCheckProduct;
    public boolean IsCheckPacked;
    public boolean IsCheckFastDelivery;
    public CheckModel ListCheck;
    public WareHouseModel wareHouseFrom, wareHouseTo, shippingType;

    // Local state only.
    public int type;
    public int indexItem;
    public String typeNote;
    public boolean isBuy;
    public boolean enable = true;
    public boolean enablePackage = true;
    public boolean enableDelivery = true;
    public boolean enableUpdateShopNote = true;
}
