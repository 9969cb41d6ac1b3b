/*
 * Errors carry no placement id, so an error can't be matched to a placement.
 */
package signals;

/** The ads SDK's side: receives a placement's signal, or an error. */
public interface SignalListener {
    void onSignalCollected(String placementId, String signal);

    void onSignalError(String error);
}
