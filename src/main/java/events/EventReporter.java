/*
 * Logs a price event through the analytics helper using App's static context, carrying the product
 * id and its display price as strings.
 */
package events;

import android.os.Bundle;

import com.mobiwhale.seach.App;
import com.mobiwhale.seach.util.AnalyticsLogger;

/** Reports the app's own events. */
public class EventReporter {
    public static void reportPrice(String sku, String price) {
        Bundle b = new Bundle();
        b.putString("sku", sku);
        b.putString("price", price);
        AnalyticsLogger.logEventWithParams(App.getContext(), "price", b);
    }
}
