/*
 * Drives PurchaseListener through product details, purchases and a failed request under
 * Robolectric. It checks what ends up in the controller_model preferences, in CurrencyRates and in
 * the log lines that the analytics stub writes. The test class is its own callback and records
 * what it hears, in order. details always adds an in-app restore_data product priced 9.20 in the
 * given currency. awaitRate polls because rates arrive from the updater's background thread.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.mobiwhale.seach.App;
import com.mobiwhale.seach.model.ControllerModel;
import com.mobiwhale.seach.util.CurrencyRates;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseListenerTest implements PurchaseListener.PurchaseCallback {
    /**
     * Holds Integer codes from onPurchaseError and Purchase objects from onPurchaseComplete, in
     * the order they were called.
     */
    private final List<Object> heard = new ArrayList<>();
    private final PurchaseListener listener = new PurchaseListener(this);
    private final ControllerModel model = ControllerModel.getInstance();

    @Override
    public void onPurchaseError(int responseCode) {
        heard.add(responseCode);
    }

    @Override
    public void onPurchaseComplete(Purchase purchase) {
        heard.add(purchase);
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("controller_model", 0);
    }

    private static List<String> events(String name) {
        // Event lines start with the event name and a space. Matching on the space keeps one name
        // from matching a longer name that shares its prefix.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(name + " ")).collect(Collectors.toList());
    }

    private static ProductDetails product(String json) throws Exception {
        // Reflection with setAccessible calls the JSON String constructor even if it is not
        // public.
        Constructor<ProductDetails> create = ProductDetails.class.getDeclaredConstructor(String.class);
        create.setAccessible(true);
        return create.newInstance(json);
    }

    private static Purchase purchase(String... products) throws Exception {
        // Only productIds is filled in, and the signature is empty.
        return new Purchase(new JSONObject().put("productIds", new JSONArray(List.of(products))).toString(), "");
    }

    private void details(String currency, ProductDetails... more) throws Exception {
        List<ProductDetails> list = new ArrayList<>(List.of(more));
        // The price is given both as display text and in micros: 9.20 is 9200000.
        list.add(product("{productId:restore_data,type:inapp,oneTimePurchaseOfferDetails:"
                + "{formattedPrice:'9.20',priceAmountMicros:9200000,priceCurrencyCode:" + currency + "}}"));
        listener.onSkuDetails("inapp", list, false);
    }

    private static void awaitRate(String currency) throws InterruptedException {
        // Waits at most 500 polls of 10 ms, about five seconds, then carries on so that the test's
        // own asserts report a missing rate.
        for (int i = 0; i < 500 && CurrencyRates.getRate(currency) == -1; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void purchaseUnlocksAndLogsRevenueInDollars() throws Exception {
        // EUR details store the prices and start the EUR rate fetch that the dollar revenue below
        // depends on.
        details("EUR");
        awaitRate("EUR");
        Purchase purchase = purchase("restore_data", "restore_data_discount", "3_free_weekly_pay");
        listener.onPurchaseSuccess(purchase, true);
        long firstStart = model.getSubsSKUSWeeklyTime();
        // The pause lets the clock move, so an overwritten start time would differ from
        // firstStart.
        Thread.sleep(5);
        listener.onPurchaseSuccess(purchase("3_free_weekly_pay"), true);

        assertTrue(prefs().getBoolean("in_app_data", false) && prefs().getBoolean("rec_fold", false));
        assertTrue(prefs().getBoolean("subs_weekly", false) && firstStart > 0);
        // A second weekly purchase must keep the first start time.
        assertEquals(firstStart, model.getSubsSKUSWeeklyTime());
        assertEquals(purchase, heard.get(0));
        // Exactly one sub_all_success event is expected across the two purchases.
        assertEquals(1, events("sub_all_success").size());
        String revenue = events("LTV_Revenue_005").get(0);
        // Revenue is converted and logged in USD, rounded to 10.0.
        assertTrue(revenue, revenue.contains("currency=USD") && revenue.contains("Similarity_value=10.0"));
    }

    @Test
    public void revenueStaysInStoreCurrencyWithoutRate() throws Exception {
        // XYZ never gets a rate, so getRate stays -1.
        details("XYZ");
        listener.onPurchaseSuccess(purchase("restore_data"), false);

        String revenue = events("In_App_Sev").get(0);
        // With no rate the revenue keeps the store currency and the raw 9.2.
        assertTrue(revenue, revenue.contains("currency=XYZ") && revenue.contains("Similarity_value=9.2"));
    }

    @Test
    public void detailsKeepPricesAndFetchTheRate() throws Exception {
        details("XYZ");
        // The subscription's price sits in the first pricing phase of its first offer.
        details("GBP", product("{productId:3_free_weekly_pay,type:subs,subscriptionOfferDetails:"
                + "[{offerIdToken:t,pricingPhases:[{formattedPrice:'2.99',priceAmountMicros:2990000}]}]}"));
        awaitRate("GBP");

        // Each price is stored under a key made of the product's flag name with a _string or _long
        // suffix.
        assertEquals("9.20", prefs().getString("in_app_data_string", null));
        assertEquals(9_200_000, model.getProductPriceLong("in_app_data_long"));
        assertEquals("2.99", prefs().getString("subs_weekly_string", null));
        assertEquals(2_990_000, model.getProductPriceLong("subs_weekly_long"));
        // The later details call sets the currency code last, so GBP replaces XYZ.
        assertEquals("GBP", model.getCurrencyCode());
        // Three products across the two calls give three price events: restore_data twice and the
        // subscription once.
        assertEquals(3, events("price").size());
        assertEquals(0.79, CurrencyRates.getRate("GBP"), 0);
        // The XYZ lookup found nothing, so no rate was stored.
        assertEquals(-1, CurrencyRates.getRate("XYZ"), 0);
    }

    @Test
    public void failedRequestHandsCodeToCallback() {
        // Code 7 should reach onPurchaseError unchanged, and nothing else should be recorded.
        listener.onRequestFailed(BillingManager.RequestTag.PURCHASE, 7, true);

        assertEquals(List.of(7), heard);
    }
}
