/*
 * Gives providers a shared error path: tell the listener, then leave the group, so the group's
 * open count still drops when a request fails.
 */
package signals;

import com.unity3d.scar.adapter.common.b_2;

public abstract class BaseSignalProvider {
    /** Gives the error to the listener and leaves the dispatch group. */
    public void reportError(String error, b_2 group, SignalListener listener) {
        listener.onSignalError(error);
        group.leave();
    }
}
