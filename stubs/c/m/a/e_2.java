// Replacement for the fragment-hosting activity base: a plain Activity with a c.m.a.k fragment manager.
package c.m.a;

import android.app.Activity;
import android.view.MenuItem;

public class e_2 extends Activity {
    final k fragments = new k(this);
    boolean resumed;

    public j_2 getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        fragments.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return fragments.contextItemSelected(item) || super.onContextItemSelected(item);
    }
}
