/*
 * Declares a provider's two entry points: one for a request that has no placement id, and one that
 * makes a placement's signal. Each is given the group to leave.
 */
package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.b_2;

/** Generates the ad signals of placements for the ads SDK. */
public interface SignalSource {
    void signalRequiresPlacement(Context context, boolean isRewarded, b_2 group, SignalListener listener);

    void generateSignal(Context context, String placementId, boolean isRewarded, b_2 group, SignalListener listener);
}
