/*
 * Stores the purchase flags, the weekly subscription's start time, product prices and the store
 * currency in one private preferences file, controller_model, so they survive a restart. Each
 * setter writes with apply, which updates memory at once and disk in the background. Every call
 * opens the file afresh through App's context, so none of these methods may run before the
 * application's onCreate. The flag setters are static, while the time, price and currency
 * accessors go through the single instance.
 */
package com.mobiwhale.seach.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.mobiwhale.seach.App;

/** What was bought and the store's prices, kept in the app's preferences so they last past a restart. */
public class ControllerModel {
    private static final ControllerModel instance = new ControllerModel();

    public static ControllerModel getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("controller_model", Context.MODE_PRIVATE);
    }

    public static void setRecFold(boolean on) {
        prefs().edit().putBoolean("rec_fold", on).apply();
    }

    public static void setInAppData(boolean on) {
        prefs().edit().putBoolean("in_app_data", on).apply();
    }

    public static void setSubsWeekly(boolean on) {
        prefs().edit().putBoolean("subs_weekly", on).apply();
    }

    public long getSubsSKUSWeeklyTime() {
        // Zero means no weekly start time has been stored yet.
        return prefs().getLong("subs_weekly_time", 0);
    }

    public void setSubsSKUSWeeklyTime(long time) {
        prefs().edit().putLong("subs_weekly_time", time).apply();
    }

    public void setProductPriceString(String key, String price) {
        prefs().edit().putString(key, price).apply();
    }

    public long getProductPriceLong(String key) {
        // Zero when nothing is stored under the key. Prices are kept in micros, so 9.20 is
        // 9200000.
        return prefs().getLong(key, 0);
    }

    public void setProductPriceLong(String key, long micros) {
        prefs().edit().putLong(key, micros).apply();
    }

    public String getCurrencyCode() {
        // Null until a currency has been stored.
        return prefs().getString("currency_code", null);
    }

    public void setCurrencyCode(String code) {
        prefs().edit().putString("currency_code", code).apply();
    }
}
