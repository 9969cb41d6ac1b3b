// Stand-in for Google Play Billing's Purchase (the billing service can't be had here).
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final List<String> products;

    public Purchase(List<String> products) {
        this.products = products;
    }

    /** @return the ids of the products bought. */
    public List<String> f() {
        return products;
    }
}
