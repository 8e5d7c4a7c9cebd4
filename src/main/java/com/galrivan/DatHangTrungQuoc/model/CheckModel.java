/*
 * Three flags read from JSON by field name, one for each fee option a shop may show.
 */
package com.galrivan.DatHangTrungQuoc.model;

public class CheckModel {
    public boolean IsShowFeeCheck;
    public boolean IsShowFeePacked;
    public boolean IsShowFeeFastDelivery;
}
