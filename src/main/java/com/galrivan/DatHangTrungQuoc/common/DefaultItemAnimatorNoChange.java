package com.galrivan.DatHangTrungQuoc.common;

import android.support.v7.widget.DefaultItemAnimator;

/** Animates adds and removes, but not a row that only changed. */
public class DefaultItemAnimatorNoChange extends DefaultItemAnimator {
    public DefaultItemAnimatorNoChange() {
        setSupportsChangeAnimations(false);
    }
}
