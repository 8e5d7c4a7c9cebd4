package com.galrivan.DatHangTrungQuoc.model;

/** A warehouse or a shipping type of a shop; FROM, TO and SHIP tell which row shows it. */
public class WareHouseModel {
    public static final int FROM = 0;
    public static final int TO = 1;
    public static final int SHIP = 2;

    public String Name;
}
