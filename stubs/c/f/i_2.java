// Replacement for the int-keyed sparse array collection: the framework's SparseArray under this name.
package c.f;

import android.util.SparseArray;

public class i_2<E> extends SparseArray<E> {
}
