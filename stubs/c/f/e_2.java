// Replacement for the long-keyed sparse array collection: the framework's LongSparseArray under this name.
package c.f;

import android.util.LongSparseArray;

public class e_2<E> extends LongSparseArray<E> {
    /** The value for the key, or the default when there is none. */
    public E f(long key, E def) {
        return get(key, def);
    }
}
