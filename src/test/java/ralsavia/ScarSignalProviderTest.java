/*
 * Exercises ScarSignalProvider against the ad stubs, using a real SignalStore, a b_2 group and a
 * listener that records signals by placement and errors in order. Each test enters the group once
 * per request and expects it back at zero, so every path must leave exactly once. The QueryInfo
 * stub calls back at once on the calling thread, so results can be checked right after each call
 * without waiting.
 */
package ralsavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.query.QueryInfo;
import com.mobiwhale.seach.App;
import com.unity3d.scar.adapter.common.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signals.SignalListener;
import signals.SignalRequest;
import signals.SignalStore;

@RunWith(RobolectricTestRunner.class)
public class ScarSignalProviderTest {
    private final SignalStore<QueryInfo> store = new SignalStore<>();
    private final ScarSignalProvider provider = new ScarSignalProvider(store);
    private final b_2 group = new b_2();
    private final Map<String, String> signals = new HashMap<>();
    private final List<String> errors = new ArrayList<>();
    private final SignalListener listener = new SignalListener() {
        @Override
        public void onSignalCollected(String placementId, String signal) {
            signals.put(placementId, signal);
        }

        @Override
        public void onSignalError(String error) {
            errors.add(error);
        }
    };

    @Test
    public void placementsGetSignalsOfTheirFormat() {
        group.enter();
        provider.generateSignal(App.getContext(), "video", true, group, listener);
        group.enter();
        provider.generateSignal(App.getContext(), "banner", false, group, listener);

        // Rewarded placements should get a REWARDED query and all others an INTERSTITIAL one,
        // because the stub puts the format's name at the start of the query.
        assertTrue(signals.get("video").startsWith("REWARDED:"));
        assertTrue(signals.get("banner").startsWith("INTERSTITIAL:"));
        // The signal passed on is the stored query's string.
        assertEquals(signals.get("video"), store.get("video").getQuery());
        assertEquals(0, group.open());
    }

    @Test
    public void generationFailureReachesListener() {
        group.enter();
        // The failure is fed straight to QueryInfoCallback because the stub's generate never
        // fails.
        new QueryInfoCallback("video", new SignalRequest<>(group, store, listener)).onFailure("no fill");

        assertEquals(List.of("no fill"), errors);
        // A failure must store no info.
        assertNull(store.get("video"));
        assertEquals(0, group.open());
    }

    @Test
    public void signalWithoutPlacementIsAnError() {
        group.enter();
        // With no placement id to generate for, the listener should get exactly one error and the
        // group must still be left.
        provider.signalRequiresPlacement(App.getContext(), true, group, listener);

        assertEquals(List.of("GMA v1920 - SCAR signal retrieval required a placementId"), errors);
        assertEquals(0, group.open());
    }
}
