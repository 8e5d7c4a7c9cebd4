/*
 * A DefaultItemAnimator that skips change animations, so updated rows redraw in place.
 */
package com.galrivan.DatHangTrungQuoc.common;

import android.support.v7.widget.DefaultItemAnimator;

public class DefaultItemAnimatorNoChange extends DefaultItemAnimator {
    public DefaultItemAnimatorNoChange() {
        setSupportsChangeAnimations(false);
    }
}
