// Stand-in for Google Play Billing's product details (the billing service can't be had here):
// id c, one-time offer c() {text a, micros b, currency c}, subscription offers l whose d.a() lists phases {text a, micros b}.
package com.android.billingclient.api;

import java.util.List;

public class a0_2 {
    public final String c;
    public final List<e_2> l;
    private final a_2 oneTimeOffer;

    public a0_2(String c, a_2 oneTimeOffer, List<e_2> l) {
        this.c = c;
        this.oneTimeOffer = oneTimeOffer;
        this.l = l;
    }

    public a_2 c() {
        return oneTimeOffer;
    }

    public static class a_2 {
        public final String a;
        public final long b;
        public final String c;

        public a_2(String a, long b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public static class b_2 {
        public final String a;
        public final long b;

        public b_2(String a, long b) {
            this.a = a;
            this.b = b;
        }
    }

    public static class d_2 {
        private final List<b_2> phases;

        public d_2(List<b_2> phases) {
            this.phases = phases;
        }

        public List<b_2> a() {
            return phases;
        }
    }

    public static class e_2 {
        public final d_2 d;

        public e_2(d_2 d) {
            this.d = d;
        }
    }
}
