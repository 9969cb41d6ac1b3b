/*
 * Adapts the QueryInfo generation callback to a SignalCallback. On success it forwards the
 * placement id given at construction, together with the query string and the QueryInfo itself; on
 * failure it forwards the error text. The callback field must be non-null by the time either
 * result arrives.
 */
package ralsavia;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalCallback;

/** Class wrapper that implements {@link QueryInfoGenerationCallback}. */
public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public String placementId;
    public SignalCallback callback;

    public QueryInfoCallback(String placementId, SignalCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        callback.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        callback.onSignalReady(placementId, queryInfo.getQuery(), queryInfo);
    }
}
