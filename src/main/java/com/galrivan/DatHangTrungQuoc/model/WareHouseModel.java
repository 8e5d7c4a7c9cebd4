/*
 * Holds the Name of a warehouse or shipping type, with FROM, TO and SHIP indexing WareHouseItem's
 * labels.
 */
package com.galrivan.DatHangTrungQuoc.model;

public class WareHouseModel {
    public static final int FROM = 0;
    public static final int TO = 1;
    public static final int SHIP = 2;

    public String Name;
}
