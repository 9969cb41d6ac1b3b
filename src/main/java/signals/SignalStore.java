package signals;

import java.util.concurrent.ConcurrentHashMap;

/** The info of each placement's signal, by placement id. */
public class SignalStore<T> extends ConcurrentHashMap<String, T> {
}
