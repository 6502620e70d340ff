/*
 * Loads a composition from a raw resource through e_2.b, keyed as "rawRes_" plus the resource id.
 * A missing resource's NotFoundException is returned inside an o rather than thrown.
 */
package d.a.a;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.Callable;

public final class h_2 implements Callable {

  public final Context context;
  public final int rawRes;

  public h_2(Context context, int rawRes) {
    this.context = context;
    this.rawRes = rawRes;
  }

  @Override public Object call() {
    o result;
    try {
      result = e_2.b(context.getResources().openRawResource(rawRes), "rawRes_" + rawRes);
    } catch (Resources.NotFoundException e) {
      result = new o<>(e);
    }
    return result;
  }
}
