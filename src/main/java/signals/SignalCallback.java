/*
 * Lets a signal generator report either the signal with its info or an error.
 */
package signals;

/** Hears how the generation of a placement's signal ended. */
public interface SignalCallback<T> {
    void onSignalReady(String placementId, String signal, T info);

    void onFailure(String error);
}
