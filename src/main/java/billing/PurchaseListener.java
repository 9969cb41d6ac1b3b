/*
 * Turns billing results into app state and analytics. On a successful purchase, each product id
 * sets an entitlement flag on ControllerModel, and the restore_data product also logs revenue
 * events; the optional callback is told afterwards. When product details arrive, formatted prices,
 * micro amounts and the currency code are stored on ControllerModel. The revenue logging later
 * reads those values back, so the amounts logged for restore_data depend on its details having
 * been received first. Request failures reach the callback as a response code.
 */
package billing;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.LogUtils;
import com.mobiwhale.seach.App;
import com.mobiwhale.seach.model.ControllerModel;
import com.mobiwhale.seach.util.AnalyticsLogger;
import com.mobiwhale.seach.util.CurrencyRates;
import com.mobiwhale.seach.util.ExchangeRateUpdater;
import com.mobiwhale.seach.util.ads.AdMobManager;
import events.EventReporter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PurchaseListener extends BillingBaseListener {
    public static final String logTag = "MyGoogleBillingListener";
    public static final String orderIdKey = "_orderId";
    /**
     * May be null; every use below is guarded by a null check.
     */
    public final PurchaseCallback callback;

    public PurchaseListener(PurchaseCallback callback) {
        super();

        this.callback = callback;
    }

    /**
     * 收到购买结果
     *
     * @param purchase      购买
     * @return true 处理完毕, false 未处理.
     */
    @Override
    public boolean onPurchaseSuccess(@NonNull Purchase purchase, boolean isSelf) {
        //处理购买结果
        for (String sku : purchase.getProducts()) {
            // Product ids with no case are ignored. A purchase holding several products applies
            // each matching case in turn.
            switch (sku) {
                case "restore_data_discount":
                    ControllerModel.setRecFold(true);

                    AnalyticsLogger.logEvent(App.getContext(), "sub_all_success");
                    break;
                case "restore_data":
                    ControllerModel.setInAppData(true);
                    // The amount is the micro price that onSkuDetails stored under
                    // in_app_data_long, so it reflects the last details received for restore_data.
                    logInAppRevenue(ControllerModel.getInstance()
                            .getProductPriceLong("in_app_data_long"));
                    logPurchase("restore_data", ControllerModel.getInstance()
                            .getCurrencyCode(),  ControllerModel.getInstance()
                            .getProductPriceLong("in_app_data_long"));
                    // The same sku, currency and amount are logged once under each of these five
                    // event names, after being logged once under In_App_Sev by logPurchase.
                    ArrayList<String> revenueEvents =new ArrayList<>();
                    revenueEvents.add("LTV_Revenue");revenueEvents.add("LTV_Revenue_002");revenueEvents.add("LTV_Revenue_003");
                    revenueEvents.add("LTV_Revenue_004");revenueEvents.add("LTV_Revenue_005");
                    for(String eventName:revenueEvents){
                        logRevenueEvent(eventName, "restore_data", ControllerModel.getInstance()
                                .getCurrencyCode(),  ControllerModel.getInstance()
                                .getProductPriceLong("in_app_data_long"));
                    }
                    break;
                case "3_free_weekly_pay":
                    // A stored time of 0 counts as unset, so the first weekly purchase records its
                    // timestamp and later purchases keep it.
                    if (ControllerModel.getInstance().getSubsSKUSWeeklyTime() == 0) {
                        ControllerModel.getInstance().setSubsSKUSWeeklyTime(System.currentTimeMillis());
                    }
                    ControllerModel.setSubsWeekly(true);
                    break;
            }
        }

        if (callback != null) {
            callback.onPurchaseComplete(purchase);
        }

        LogUtils.dTag(logTag, "Google purchase success");

        // Always reports the purchase as handled, after the callback has run.
        return true;
    }

    /**
     * 查询其他购买事件
     */
    @Override
    public boolean onPurchaseUpdated(@NonNull String skuType, @NonNull Purchase purchase, boolean isSelf) {
        return false;
    }

    @Override
    public void onPurchaseTokenConsumed(@NonNull String purchaseToken, boolean isSelf) {

    }

    /**
     * 处理价格信息.
     */
    @Override
    public void onSkuDetails(@NonNull String skuType, @NonNull List<ProductDetails> mSkuDetailsList, boolean isSelf) {
        // 处理价格
        for (int i = 0; i < mSkuDetailsList.size(); i++) {
            // One-time products carry OneTimePurchaseOfferDetails. Subscriptions have none and are
            // priced in the else branch from their offer list.
            ProductDetails skuDetails = mSkuDetailsList.get(i);
            ProductDetails.OneTimePurchaseOfferDetails skuPriceDetail = skuDetails.getOneTimePurchaseOfferDetails();
            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = skuDetails.getSubscriptionOfferDetails();
            if (skuPriceDetail != null) {
                // 处理价格
                switch (skuDetails.getProductId()) {
                    case "restore_data":
                        ControllerModel.getInstance().setProductPriceString("in_app_data_string", skuPriceDetail.getFormattedPrice());
                        ControllerModel.getInstance().setProductPriceLong("in_app_data_long", skuPriceDetail.getPriceAmountMicros());
                        break;
                }

                // Runs for every one-time product, not only restore_data, so when the list holds
                // several, the last one's currency is kept.
                ControllerModel.getInstance().setCurrencyCode(skuPriceDetail.getPriceCurrencyCode());

                EventReporter.reportPrice(skuDetails.getProductId(), skuPriceDetail.getFormattedPrice());
            } else if (subscriptionOfferDetails != null && subscriptionOfferDetails.size() > 0) {
                // 处理订阅的价格
                String sku = mSkuDetailsList.get(i).getProductId();

                // Only the first pricing phase of each offer is read. When there are several
                // offers, each one overwrites the weekly price, so the last offer that has a phase
                // wins.
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetail : subscriptionOfferDetails) {

                    List<ProductDetails.PricingPhase> pricingPhases =subscriptionOfferDetail.getPricingPhases().getPricingPhaseList();
                    if (pricingPhases.size() > 0 && pricingPhases.get(0) != null) {
                        switch (sku) {
                            case "3_free_weekly_pay":
                                ControllerModel.getInstance().setProductPriceString("subs_weekly_string", pricingPhases.get(0).getFormattedPrice());
                                ControllerModel.getInstance().setProductPriceLong("subs_weekly_long", pricingPhases.get(0).getPriceAmountMicros());
                                break;
                        }
                        EventReporter.reportPrice(sku, pricingPhases.get(0).getFormattedPrice());
                    }
                }
            }
        }
        // Runs once after the loop, even for an empty list, using whatever currency code
        // ControllerModel holds at that point.
        ExchangeRateUpdater.getInstance().update(ControllerModel.getInstance()
                .getCurrencyCode());
    }

    public interface PurchaseCallback {
         void onPurchaseError(int responseCode);

         void onPurchaseComplete(Purchase purchase);
    }

    @Override
    public void onRequestFailed(@NonNull BillingManager.RequestTag tag, int responseCode,
                                boolean isSelf) {
        if (callback != null) {
            // Receives the raw response code whatever the request tag was, so the callback can't
            // tell which request failed.
            callback.onPurchaseError(responseCode);
        }
    }

    public final double microsToUnits(double price) {
        // Divides micros by one million; for example, 1,990,000 becomes 1.99.
        return new BigDecimal(price / (1000.0 * 1000.0)).doubleValue();
    }

    public final void logInAppRevenue(long value) {
        double currencyRate = CurrencyRates.getRate(ControllerModel
                .getInstance()
                .getCurrencyCode());
        // A rate of -1 or lower is treated as having no rate, so the amount is logged unconverted.
        // The currency field is USD in both cases.
        if (currencyRate <= -1) {
            currencyRate = 1;
        }

        // Example: a rate of 2.0 and a value of 3,980,000 micros give 3.98 / 2 = 1.99.
        double realPrice = microsToUnits(value) / currencyRate;
        Bundle b = new Bundle();
        // logs the revenue
        b.putDouble("value", realPrice);
        b.putString("currency", "USD");
        AnalyticsLogger.logEventWithParams(App.getContext(), "inApp_all_success", b);
        AnalyticsLogger.logEventWithParams(App.context, "purchase_all_success", b);
    }
    // 记录应用内内购事件
    public final void logPurchase(String sku, String currencyCode, long value) {
        // Uses the same bundle layout as the LTV revenue events.
        logRevenueEvent("In_App_Sev", sku, currencyCode, value);
    }

    public final void logRevenueEvent(String name, String sku, String currencyCode, long value) {
        double currencyRate = CurrencyRates.getRate(currencyCode);

        // Example: 3,980,000 micros at a rate of 2.0 gives 1.99 with currency USD and
        // exchange_rate 2.0. With a rate of -1 it gives 3.98 in the original currency code and
        // exchange_rate 1.
        double realPrice = microsToUnits(value) / (currencyRate <= -1 ? 1 : currencyRate);

        // 有汇率时已换算成美元
        if (!(currencyRate <= -1)) {
            currencyCode = "USD";
        }

        Bundle b = new Bundle();
        b.putString("sku", sku);
        // logs the revenue
        b.putString("currency", currencyCode);
        b.putDouble("value", realPrice);
        b.putDouble("exchange_rate", currencyRate <= -1 ? 1 : currencyRate);
        // Computed from the converted amount, so it follows whichever currency was chosen above.
        b.putDouble("Similarity_value", AdMobManager.getSimilarityValue(realPrice));
        AnalyticsLogger.logEventWithParams(App.getContext(), name, b);
    }
}
