// Stand-in for Google Mobile Ads' QueryInfo (an ad service, not rebuilt here): the query names the format asked for.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request,
                                QueryInfoGenerationCallback callback) {
        // Succeeds at once and never fails, unlike the real generate, which is asynchronous.
        callback.onSuccess(new QueryInfo(format.name() + ":" + UUID.randomUUID()));
    }

    public String getQuery() {
        return query;
    }
}
