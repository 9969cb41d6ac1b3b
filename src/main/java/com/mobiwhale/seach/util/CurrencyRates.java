/*
 * Holds a rate table that the updater fills from its worker thread while other threads read it.
 * The synchronized map keeps those threads from corrupting it.
 */
package com.mobiwhale.seach.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Units of each currency per US dollar, as {@link ExchangeRateUpdater} fetched them. */
public class CurrencyRates {
    private static final Map<String, Double> rates = Collections.synchronizedMap(new HashMap<>());

    /** @return units of the currency per US dollar, or -1 while unknown. */
    public static double getRate(String code) {
        Double rate = rates.get(code);
        // -1 marks an unknown code, so callers must check for it before converting.
        return rate == null ? -1 : rate;
    }

    /**
     * Package-private, so only classes in util can set a rate.
     */
    static void setRate(String code, double rate) {
        rates.put(code, rate);
    }
}
