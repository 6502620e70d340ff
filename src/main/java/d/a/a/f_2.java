/*
 * Loads a composition for a cache key, checking the app cache directory before using the fetcher.
 * The JSON-named file is tried first and the zip-named file second. The chosen file is parsed with
 * e_2.d for zip or e_2.b otherwise. If no file exists, it cannot be opened, or parsing leaves a
 * null value, fetcher.a() runs instead. Its IOException is returned inside an o rather than
 * thrown.
 */
package d.a.a;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

/**
 * Work that gets done on a cached composition file. A cached JSON or zip file is parsed if it
 * exists; otherwise the composition is fetched.
 */
public final class f_2 implements Callable {

  public final Context context;
  public final String cacheKey;

  public f_2(Context context, String cacheKey) {
    this.context = context;
    this.cacheKey = cacheKey;
  }

  @Override public Object call() {
    d.a.a.z.c_2 fetcher = new d.a.a.z.c_2(context, cacheKey);
    d.a.a.z.a zip = d.a.a.z.a.ZIP;
    d.a.a.z.a json = d.a.a.z.a.JSON;
    d.a.a.z.b_2 cache = fetcher.c;
    d_2 composition = null;
    Pair<d.a.a.z.a, InputStream> cachedFile = null;
    try {
      String key = cache.b;
      File file = new File(cache.context.getCacheDir(), d.a.a.z.b_2.a(key, json, false));
      if (!file.exists()) {
        file = new File(cache.context.getCacheDir(), d.a.a.z.b_2.a(key, zip, false));
        if (!file.exists()) {
          file = null;
        }
      }
      if (file != null) {
        FileInputStream stream = new FileInputStream(file);
        // The parser is picked from the found file's path ending, not from which name lookup
        // succeeded.
        d.a.a.z.a extension = file.getAbsolutePath().endsWith(".zip") ? zip : json;
        cachedFile = new Pair<>(extension, stream);
      }
    } catch (FileNotFoundException e) {
      cachedFile = null;
    }
    if (cachedFile != null) {
      d.a.a.z.a extension = cachedFile.first;
      InputStream inputStream = cachedFile.second;
      Object parsed = (extension == zip ? e_2.d(new ZipInputStream(inputStream), fetcher.b)
          : e_2.b(inputStream, fetcher.b)).a;
      // A parse that yields null falls through to fetching, so an unreadable cache entry does not
      // block loading.
      if (parsed != null) {
        composition = (d_2) parsed;
      }
    }
    o result;
    if (composition != null) {
      result = new o<>(composition);
    } else {
      try {
        result = fetcher.a();
      } catch (IOException e) {
        result = new o<>(e);
      }
    }
    return result;
  }
}
