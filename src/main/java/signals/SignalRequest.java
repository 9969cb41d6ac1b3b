/*
 * Connects a generator's outcome to the listener and the dispatch group. On success the info is
 * stored under the placement id before the listener hears of it. Either outcome leaves the group
 * once, which undoes the caller's single enter.
 */
package signals;

import com.unity3d.scar.adapter.common.b_2;

/** One signal request: keeps its info in the store, passes the signal or error on, leaves the group. */
public class SignalRequest<T> implements SignalCallback<T> {
    private final b_2 group;
    private final SignalStore<T> store;
    private final SignalListener listener;

    public SignalRequest(b_2 group, SignalStore<T> store, SignalListener listener) {
        this.group = group;
        this.store = store;
        this.listener = listener;
    }

    @Override
    public void onSignalReady(String placementId, String signal, T info) {
        // The info is stored first so that a listener reacting to the signal can already find it.
        // A null info would throw, because ConcurrentHashMap rejects null values.
        store.put(placementId, info);
        listener.onSignalCollected(placementId, signal);
        group.leave();
    }

    @Override
    public void onFailure(String error) {
        listener.onSignalError(error);
        group.leave();
    }
}
