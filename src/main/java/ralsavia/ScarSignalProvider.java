/*
 * Generates ad signals for a placement by building a default AdRequest and asking QueryInfo to
 * generate one for the rewarded or interstitial format. The result goes through a
 * QueryInfoCallback into a new SignalRequest built from the unity argument, the provider's store
 * and the listener.
 */
package ralsavia;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import signals.BaseSignalProvider;
import signals.SignalListener;
import signals.SignalRequest;
import signals.SignalSource;
import signals.SignalStore;

/** Class wrapper that provides support for requesting GMA SCAR signals. */
public class ScarSignalProvider extends BaseSignalProvider implements SignalSource {
    public SignalStore<QueryInfo> store;

    public ScarSignalProvider(SignalStore<QueryInfo> store) {
        super();
        this.store = store;
    }

    /**
     * Without a placement id nothing is generated; the message is handed to reportError together
     * with the unity argument and the listener.
     */
    @Override
    public void signalRequiresPlacement(
            Context context, boolean isRewarded, com.unity3d.scar.adapter.common.b_2 unity, SignalListener listener) {
        // Signals can't be generated without a placement id.
        reportError("GMA v1920 - SCAR signal retrieval required a placementId", unity, listener);
    }

    @Override
    public void generateSignal(
            Context context,
            String placementId,
            boolean isRewarded,
            com.unity3d.scar.adapter.common.b_2 unity,
            SignalListener listener) {
        // A fresh request with no extras is built on every call; isRewarded alone picks the
        // format.
        AdRequest adRequest = new AdRequest.Builder().build();
        QueryInfo.generate(
                context,
                isRewarded ? AdFormat.REWARDED : AdFormat.INTERSTITIAL,
                adRequest,
                new QueryInfoCallback(placementId, new SignalRequest<>(unity, store, listener)));

    }
}
