/*
 * Rounds a dollar amount to cents, half up, to report as a similarity value.
 */
package com.mobiwhale.seach.util.ads;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AdMobManager {
    /** @return the value rounded to cents. */
    public static double getSimilarityValue(double usd) {
        // valueOf goes through the double's shortest decimal string, so 9.195 gives 9.20 and then
        // 9.2, not 9.19.
        return BigDecimal.valueOf(usd).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
