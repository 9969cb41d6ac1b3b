/*
 * Adapts an Iterator to the older Enumeration interface by forwarding each call, so it shares the
 * iterator's position and fails past the end just as the iterator does.
 */
package util;

import java.util.Enumeration;
import java.util.Iterator;

/** An {@link Enumeration} over an {@link Iterator}. */
public class IteratorEnumeration<T> implements Enumeration<T> {
    private final Iterator<T> iterator;

    public IteratorEnumeration(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    @Override
    public T nextElement() {
        return iterator.next();
    }
}
