// Replacement for the composition parser: reads the composition JSON fields d_2 holds, from a JSON
// stream or from the first .json entry of a zip (with the zip's images set on the image assets).
package d.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads only dimensions, frame range, rate, layer names and ids, asset ids, font names, characters
 * and markers, unlike Lottie's parser, which builds full layers, shapes and transforms.
 */
public final class e_2 {
    private e_2() {
    }

    /** Parses a JSON composition and closes the stream. The key names the composition in errors. */
    public static o<d_2> b(InputStream in, String key) {
        // Nothing is cached under the key, unlike Lottie, which stores a parsed composition under
        // a non-null key.
        try {
            return new o<>(a(read(in)));
        } catch (IOException | JSONException e) {
            return new o<>(new IOException("Cannot read composition " + key, e));
        } finally {
            close(in);
        }
    }

    /** Parses the first .json entry of a zip and closes the stream. */
    public static o<d_2> d(ZipInputStream in, String key) {
        try {
            d_2 composition = null;
            Map<String, Bitmap> images = new HashMap<>();
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                String name = entry.getName();
                String file = name.substring(name.lastIndexOf('/') + 1).toLowerCase();
                if (name.contains("__MACOSX")) {
                    continue;
                } else if (composition == null && file.endsWith(".json")) {
                    composition = a(read(in));
                } else if (file.endsWith(".png") || file.endsWith(".jpg") || file.endsWith(".jpeg")
                        || file.endsWith(".webp")) {
                    images.put(name.substring(name.lastIndexOf('/') + 1), BitmapFactory.decodeStream(in));
                }
            }
            if (composition == null) {
                return new o<>(new IOException("No composition JSON in zip " + key));
            }
            // An image missing from the zip stays null here, where Lottie fails the whole result;
            // Lottie also scales found bitmaps to the asset size.
            for (k image : composition.d.values()) {
                image.f = images.get(image.d);
            }
            return new o<>(composition);
        } catch (IOException | JSONException e) {
            return new o<>(new IOException("Cannot read composition zip " + key, e));
        } finally {
            close(in);
        }
    }

    private static JSONObject read(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    static d_2 a(JSONObject json) throws JSONException {
        d_2 comp = new d_2();
        comp.j = new Rect(0, 0, json.getInt("w"), json.getInt("h"));
        comp.k = (float) json.getDouble("ip");
        comp.l = (float) json.getDouble("op");
        comp.m = (float) json.getDouble("fr");
        comp.h = new LongSparseArray<>();
        comp.i = layers(comp, json.getJSONArray("layers"), true);
        comp.c = new HashMap<>();
        comp.d = new HashMap<>();
        JSONArray list = json.optJSONArray("assets");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject asset = list.getJSONObject(i);
            String id = asset.getString("id");
            if (asset.has("layers")) {
                comp.c.put(id, layers(comp, asset.getJSONArray("layers"), false));
            } else if (asset.has("p")) {
                // Only the file name is kept; Lottie's image asset also holds width, height and
                // folder.
                comp.d.put(id, new k(asset.getString("p")));
            }
        }
        comp.e = new HashMap<>();
        JSONObject fonts = json.optJSONObject("fonts");
        list = fonts == null ? null : fonts.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            comp.e.put(list.getJSONObject(i).getString("fName"), new d.a.a.y.c_2());
        }
        comp.g = new SparseArrayCompat<>();
        list = json.optJSONArray("chars");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject ch = list.getJSONObject(i);
            d.a.a.y.d_2 character = new d.a.a.y.d_2(ch.getString("ch").charAt(0), ch.optString("style"),
                    ch.optString("fFamily"));
            comp.g.put(d.a.a.y.d_2.a(character.a, character.e, character.d), character);
        }
        comp.f = new ArrayList<>();
        list = json.optJSONArray("markers");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject m = list.getJSONObject(i);
            // Markers lose their duration, which Lottie reads from dr.
            comp.f.add(new d.a.a.y.h_2(m.getString("cm"), (float) m.optDouble("tm", 0)));
        }
        return comp;
    }

    private static List<d.a.a.y.l.e_2> layers(d_2 comp, JSONArray list, boolean top) throws JSONException {
        List<d.a.a.y.l.e_2> layers = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject l = list.getJSONObject(i);
            d.a.a.y.l.e_2 layer = new d.a.a.y.l.e_2(comp, l.optString("nm"), l.optLong("ind", -1),
                    l.optLong("parent", -1));
            layers.add(layer);
            if (top && l.has("ind")) {
                comp.h.put(layer.e, layer);
            }
            // Each matte and each mask counts once.
            JSONArray masks = l.optJSONArray("masksProperties");
            comp.o += (l.optInt("tt") > 0 ? 1 : 0) + (masks == null ? 0 : masks.length());
            comp.n |= dashes(l.optJSONArray("shapes"));
        }
        return layers;
    }

    /** Whether a stroke among the shapes (groups searched too) has a dash pattern. */
    private static boolean dashes(JSONArray shapes) {
        for (int i = 0; shapes != null && i < shapes.length(); i++) {
            JSONObject s = shapes.optJSONObject(i);
            if (s == null) {
                continue;
            }
            JSONArray d = s.optJSONArray("d");
            String ty = s.optString("ty");
            if ((ty.equals("st") || ty.equals("gs")) && d != null && d.length() > 0 || dashes(s.optJSONArray("it"))) {
                return true;
            }
        }
        return false;
    }
}
