/*
 * Defines every billing callback as an overridable method with an empty body, so a subclass
 * overrides only the events it cares about. The two boolean hooks have opposite defaults:
 * onPurchaseSuccess reports true (handled) and onPurchaseUpdated reports false (not handled).
 */
package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

 public class BillingBaseListener {
    /**
     * Public and initially null. Nothing in this class reads or writes it, so any value it holds
     * is set from outside.
     */
    public String skuType = null;

    /**
     * 连上服务.
     *
     */
     public void onBillingConnected(boolean isSelf) {}

    /**
     * 断开连接.
     *
     */
     public void onBillingDisconnected() {}


    /**
     * 扣款成功 , 商品被消费.
     */
    public void onPurchaseTokenConsumed(@NonNull String purchaseToken, boolean isSelf) {

    }


    /**
     * 发起请求.
     */
     public void onRequestSent(@NonNull BillingManager.RequestTag tag, boolean isSelf) {

    }

    /**
     * 请求失败.
     */
     public void onRequestFailed(@NonNull BillingManager.RequestTag tag, int responseCode,
                                  boolean isSelf) {
    }

    /**
     * 收到购买结果
     *
     * @param purchase      购买
     * @return true 处理完毕, false 未处理.
     */
     public boolean onPurchaseSuccess(@NonNull Purchase purchase, boolean isSelf) {
        // By default every successful purchase counts as handled, even though no work is done.
        return true;
    }

    /**
     * 收到购买历史记录.
     */
     public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> purchaseList) {}

    /**
     * 查询其他购买事件
     */
     public boolean onPurchaseUpdated(@NonNull String skuType, @NonNull Purchase purchase, boolean isSelf) {
        return false;
    }

    /**
     * 价格信息变化
     */
    public void onSkuDetails(@NonNull String skuType, @NonNull List<ProductDetails> mSkuDetailsList, boolean isSelf) {
    }

    public void onBillingReset(boolean isSelf) {
    }

}
