/*
 * Reads the app's default shared preferences. Each call reads the stored value afresh, so a
 * ShopUrl written at runtime takes effect on the next request.
 */
package com.galrivan.DatHangTrungQuoc.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's settings: the user's id (UID) and the web service's base address (ShopUrl). */
public class PrefManager {
    public static final String DEFAULT_SHOP_URL = "https://shop.example/";
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int userId() {
        // 0 when no UID is stored.
        return pref.getInt("UID", 0);
    }

    public String shopUrl() {
        return pref.getString("ShopUrl", DEFAULT_SHOP_URL);
    }
}
