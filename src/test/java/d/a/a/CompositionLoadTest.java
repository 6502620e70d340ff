/*
 * Robolectric tests that load one small animation JSON (30 fps, frames 0 to 90, 200 by 100, two
 * layers, two markers) from several sources. The sources are asset files, plain and zipped, inside
 * a temporary APK; an overridden raw resource; a local HTTP server whose responses are then reread
 * from the cache directory; files placed directly in that cache; and an in-memory stream. check()
 * asserts the same values on field a of every result. checkError expects a null a and an exception
 * of the given type in b.
 */
package d.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CompositionLoadTest {
    /**
     * The "ip", "op" and "fr" values give the duration checked below: (90 - 0) / 30 = 3 seconds,
     * i.e. 3000.
     */
    static final String JSON = "{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":90,\"w\":200,\"h\":100,"
            + "\"layers\":[{\"nm\":\"Root\",\"ind\":1,\"ty\":3},{\"nm\":\"Ball\",\"ind\":2,\"ty\":4,\"parent\":1}],"
            + "\"markers\":[{\"cm\":\"Intro\\r\",\"tm\":0,\"dr\":30},{\"cm\":\"intro\",\"tm\":45,\"dr\":10}]}";
    static final int RAW_ID = 0x7f0e0001;
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Arguments alternate entry name and entry bytes; a body may itself be a zip, as the nested
     * anim.zip shows.
     */
    static byte[] zip(Object... nameThenBody) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < nameThenBody.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) nameThenBody[i]));
                zip.write((byte[]) nameThenBody[i + 1]);
            }
        }
        return out.toByteArray();
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    static d_2 check(Object result) {
        d_2 c = ((o<d_2>) result).a;
        assertEquals(30f, c.m, 0f);
        assertEquals(0f, c.k, 0f);
        assertEquals(90f, c.l, 0f);
        assertEquals(200, c.j.width());
        assertEquals(100, c.j.height());
        assertEquals(2, c.i.size());
        assertEquals("Ball", c.e(2).c);
        assertEquals(2, c.f.size());
        return c;
    }

    static void checkError(Object result, Class<?> type) {
        assertNull(((o<?>) result).a);
        assertTrue(type.isInstance(((o<?>) result).b));
    }

    @Test
    public void loadsAssetsAsJsonOrZip() throws Exception {
        File apk = File.createTempFile("assets", ".apk");
        apk.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // Entries go under "assets/" so that the AssetManager built from this APK opens them
            // as "anim.json" and "anim.zip".
            out.write(zip("assets/anim.json", bytes(JSON), "assets/anim.zip", zip("anim/data.json", bytes(JSON))));
        }
        AssetManager assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        Context ctx = new ContextWrapper(app) {
            @Override public AssetManager getAssets() {
                return assets;
            }
        };
        check(new g_2(ctx, "anim.json").call());
        check(new g_2(ctx, "anim.zip").call());
        // An asset absent from the APK must come back as a null result with an IOException.
        checkError(new g_2(ctx, "missing.json").call(), IOException.class);
    }

    @Test
    public void loadsRawResources() {
        Resources real = app.getResources();
        Resources res = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override public InputStream openRawResource(int id) {
                // Only RAW_ID is served from memory; any other id goes to the real resources, and
                // the test expects a NotFoundException for RAW_ID + 1.
                return id == RAW_ID ? new ByteArrayInputStream(bytes(JSON)) : super.openRawResource(id);
            }
        };
        Context ctx = new ContextWrapper(app) {
            @Override public Resources getResources() {
                return res;
            }
        };
        check(new h_2(ctx, RAW_ID).call());
        checkError(new h_2(ctx, RAW_ID + 1).call(), Resources.NotFoundException.class);
    }

    @Test
    public void downloadsIntoCacheThenReadsCache() throws Exception {
        // Port 0 lets the system choose a free port, which the URLs below read back from the
        // server address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A path ending in ".zip" gets a zipped copy of the JSON with a zip content type; any
            // other path gets the plain JSON.
            boolean isZip = ex.getRequestURI().getPath().endsWith(".zip");
            byte[] body = isZip ? zip("a.json", bytes(JSON)) : bytes(JSON);
            ex.getResponseHeaders().set("Content-Type", isZip ? "application/zip" : "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String[] urls = {"http://127.0.0.1:" + server.getAddress().getPort() + "/a.json",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/a.zip"};
        try {
            for (String url : urls) {
                check(new f_2(app, url).call());
            }
        } finally {
            server.stop(0);
        }
        // After the downloads, the test expects a file in the cache directory at the name
        // d.a.a.z.b_2.a gives for each URL and format.
        assertTrue(new File(app.getCacheDir(), d.a.a.z.b_2.a(urls[0], d.a.a.z.a.JSON, false)).exists());
        assertTrue(new File(app.getCacheDir(), d.a.a.z.b_2.a(urls[1], d.a.a.z.a.ZIP, false)).exists());
        // The server is stopped by now, so these loads can succeed only from the cached files.
        for (String url : urls) {
            check(new f_2(app, url).call());
        }
    }

    @Test
    public void cacheReadsJsonBeforeZip() throws Exception {
        // Nothing listens at this URL, so both results come from the cache files written here:
        // JSON at 30 fps, zip at 60 fps.
        String key = "http://127.0.0.1:9/none";
        File json = new File(app.getCacheDir(), d.a.a.z.b_2.a(key, d.a.a.z.a.JSON, false));
        try (FileOutputStream out = new FileOutputStream(json)) {
            out.write(bytes(JSON));
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), d.a.a.z.b_2.a(key, d.a.a.z.a.ZIP, false)))) {
            out.write(zip("a.json", bytes(JSON.replace("\"fr\":30", "\"fr\":60"))));
        }
        // 30 means the JSON file was chosen; once it is deleted, the zip's 60 is read.
        assertEquals(30f, ((d_2) ((o<?>) new f_2(app, key).call()).a).m, 0f);
        assertTrue(json.delete());
        assertEquals(60f, ((d_2) ((o<?>) new f_2(app, key).call()).a).m, 0f);
    }

    @Test
    public void answersQueries() {
        d_2 c = check(e_2.b(new ByteArrayInputStream(bytes(JSON)), "q"));
        // The query upper-cases the name and the first marker's "cm" ends with "\r", yet 0 is
        // expected, the first marker's "tm", not the second's 45.
        assertEquals(0f, c.d("INTRO").b, 0f);
        assertNull(c.d("outro"));
        assertEquals(3000f, c.b(), 0f);
        c.a("late");
        c.a("late");
        // Passing the same name twice must leave only one entry.
        assertEquals(1, c.b.size());
        // The "parent" index 1 is written out as the name of the layer whose "ind" is 1.
        assertTrue(c.toString().contains("\tBall\n\t\tParent: Root\n"));
    }
}
