// Stand-in for Google Play Billing's PurchaseHistoryRecord (the billing service can't be had here).
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
}
