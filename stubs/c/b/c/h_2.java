// Replacement for the app-compat activity base: adds the back handler over the fragment back stack.
package c.b.c;

import c.m.a.e_2;
import c.m.a.k;

public class h_2 extends e_2 {
    public final Back f = new Back();

    public class Back {
        /** Pops the last back-stack entry, or finishes the activity when there is none. */
        public void a() {
            k manager = (k) getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else {
                finish();
            }
        }
    }
}
