/*
 * Receives the purchases found by a query. Implementing onQueryStarted is optional.
 */
package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseQueryListener {
    default void onQueryStarted() {

    }

    void onPurchasesQueried(@NonNull List<Purchase> purchases);
}
