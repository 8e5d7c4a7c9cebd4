package com.galrivan.DatHangTrungQuoc.model;

/** Which of a shop's three services the cart offers. */
public class CheckModel {
    public boolean IsShowFeeCheck;
    public boolean IsShowFeePacked;
    public boolean IsShowFeeFastDelivery;
}
