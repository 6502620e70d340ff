/*
 * Holds parsed animation data: bounds, three float values, marker and layer collections, and a set
 * of warnings. d() finds markers by name, e() looks up entries of h by id, and a() both logs a
 * warning under the "LOTTIE" tag and records it in b. toString walks list i.
 */
package d.a.a;

import android.graphics.Rect;
import android.util.Log;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class d_2 {
  public final r a = new r();
  public final HashSet<String> b = new HashSet<>();

  public int o = 0;

  public Rect j;
  public float k;
  public float l;
  public float m;

  public SparseArrayCompat<d.a.a.y.d_2> g;
  public LongSparseArray<d.a.a.y.l.e_2> h;
  public Map<String, List<d.a.a.y.l.e_2>> c;
  public Map<String, d.a.a.y.c_2> e;
  public List<d.a.a.y.h_2> f;
  public List<d.a.a.y.l.e_2> i;
  public Map<String, k> d;
  public boolean n;

  /**
   * Finds a marker by name, ignoring case and a trailing carriage return on the marker's name.
   */
  public d.a.a.y.h_2 d(String markerName) {
    for (int i = 0; i < f.size(); i ++) {
      d.a.a.y.h_2 marker = f.get(i);
      boolean matches = marker.a.equalsIgnoreCase(markerName);
      // Example: a stored name "Intro\r" fails the direct comparison with "intro", then matches
      // once the final character is removed.
      if (!matches && marker.a.endsWith("\r")) {
        String name = marker.a;
        matches = name.substring(0, name.length() - 1).equalsIgnoreCase(markerName);
      }
      if (matches) {
        return marker;
      }
    }
    return null;
  }

  public d.a.a.y.l.e_2 e(long id) {
    return h.get(id, null);
  }

  /**
   * Divides the span from c() by m and scales by 1000, truncating through long; with k=0, l=60 and
   * m=30 the span is 60 and the result is 2000.0.
   */
  public float b() {
    return (long) (c() / m * 1000);
  }

  public float c() {
    return l - k;
  }

  public void a(String warning) {
    Log.w("LOTTIE", warning);
    // Because b is a HashSet, the same warning is logged every time but stored only once.
    b.add(warning);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (d.a.a.y.l.e_2 layer : i) {
      sb.append(layer.a("\t"));
    }
    return sb.toString();
  }
}
