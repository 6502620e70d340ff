/*
 * Loads a composition from an app asset, using "asset_" plus the asset name as the cache key.
 * Names ending in ".zip" go through e_2.d on a ZipInputStream and all others through e_2.b. An
 * IOException from opening the asset is returned inside an o rather than thrown.
 */
package d.a.a;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class g_2 implements Callable {

  public final Context context;
  public final String assetName;

  public g_2(Context context, String assetName) {
    this.context = context;
    this.assetName = assetName;
  }

  @Override public Object call() {
    o<d_2> result;
    try {
      String cacheKey = "asset_" + assetName;
      result = assetName.endsWith(".zip")
          ? e_2.d(new ZipInputStream(context.getAssets().open(assetName)), cacheKey)
          : e_2.b(context.getAssets().open(assetName), cacheKey);
    } catch (IOException e) {
      result = new o<>(e);
    }
    return result;
  }
}
