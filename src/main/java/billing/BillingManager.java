/*
 * Names the kinds of billing request, used to tag a failed request's report.
 */
package billing;

public class BillingManager {
    /** The kinds of request sent to the billing service. */
    public enum RequestTag {
        PURCHASE, CONSUME, PRODUCT_DETAILS, PURCHASE_QUERY, PURCHASE_HISTORY
    }
}
