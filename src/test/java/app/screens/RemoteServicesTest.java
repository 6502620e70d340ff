/*
 * Robolectric tests of the app's remote parts: remote config feeding the home lists, the
 * instance-id failure log, push messages and token refresh in the messaging service, and
 * RemoteConfigHelper's fallback from active values to XML defaults to an empty list. A template
 * file named by a system property stands in for the fetched config and is cleared after each test.
 * settleFetch drains the remote config executor so the fetch chain completes before home is
 * opened; deliver runs the messaging service once per intent.
 */
package app.screens;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import androidx.work.ListenableWorker;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.norretix.AppHost;
import com.norretix.MainActivity;
import com.norretix.R;
import com.norretix.utils.MyFirebaseMessagingService;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RemoteServicesTest {
    @Before
    public void setUp() {
        AppHost.boot();
    }

    /**
     * Clears the property so one test's template file cannot reach a later test.
     */
    @After
    public void clearTemplate() {
        System.clearProperty(d.d.d.x.q.k.TEMPLATE_PROPERTY);
    }

    @Test
    public void startFetchesTheTemplateForHome() throws Exception {
        File template = File.createTempFile("remote-config", ".json");
        template.deleteOnExit();
        // Each entry's value is a JSON array written as a string, as getStringList reads it.
        Files.writeString(template.toPath(), "{\"entries\": {\"featured_musics\": \"[\\\"Salt Road\\\", \\\"First Snow\\\"]\","
                + " \"featured_artists\": \"[\\\"Crimson Lake\\\", \\\"Silver Pines\\\"]\"}}");
        System.setProperty(d.d.d.x.q.k.TEMPLATE_PROPERTY, template.getPath());
        MainActivity main = AppHost.launch().get();
        settleFetch();
        openHome(main);
        // Rows give title then artist, so titles sit at 0 and 2; their order is not fixed, so the
        // check compares sets.
        List<String> tracks = AppHost.texts(main.findViewById(R.id.rvFeaturedMusics));  // title, artist
        assertEquals(Set.of("Salt Road", "First Snow"), Set.of(tracks.get(0), tracks.get(2)));
        assertEquals(4, tracks.size());
        assertEquals(Set.of("Crimson Lake", "Silver Pines"), new HashSet<>(AppHost.texts(main.findViewById(R.id.rvFeaturedArtists))));
    }

    @Test
    public void startLogsTheFailedInstanceIdRequest() {
        AppHost.launch();
        AppHost.waitFor(() -> ShadowLog.getLogsForTag("erro").stream()
                .anyMatch(l -> l.msg.equals("getInstanceId failed") && l.throwable != null));
    }

    @Test
    public void pushMessagesRunTheWorkerAndLogTheirParts() throws Exception {
        String action = FirebaseMessagingService.ACTION_MESSAGE;
        deliver(new Intent(action).putExtra("from", "sender").putExtra("track", "7")
                .putExtra(d.d.d.v.t.NOTIFICATION_BODY, "New tracks"));
        // The futures of enqueued worker results, read again after later deliveries.
        List<Future<ListenableWorker.Result>> results = c.a0.w.l.b().e;
        // The message with a track extra starts exactly one worker, and that worker's result must
        // be of type c_2.
        assertEquals(1, results.size());
        assertTrue(results.get(0).get(10, SECONDS) instanceof ListenableWorker.Result.c_2);
        assertTrue(logged("Message Notification Body: New tracks"));

        deliver(new Intent(action).putExtra("from", "sender").putExtra(d.d.d.v.t.NOTIFICATION_BODY, "Hi"));
        // A message without a track extra adds no worker, so the count stays at one.
        assertEquals(1, results.size());
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-2"));
        assertTrue(logged("Refreshed token: token-2"));
    }

    @Test
    public void defaultsDropIncompleteEntriesAndListsFallBackActiveThenDefaultThenEmpty() throws Exception {
        // Entries a and b are complete; c has no value and the last has no key, so both are
        // dropped from the defaults.
        String xml = "<defaultsMap><entry><key>a</key><value>[\"default a\"]</value></entry>"
                + "<entry><key>b</key><value>[\"default b\"]</value></entry>"
                + "<entry><key>c</key></entry><entry><value>[\"stray\"]</value></entry></defaultsMap>";
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // Resources whose getXml returns a parser over the string above for any id, forwarding
        // each call to a pull parser through a proxy.
        Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                try {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(new StringReader(xml));
                    return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                            new Class<?>[] {XmlResourceParser.class}, (p, m, args) -> m.invoke(parser, args));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        // The context returns itself as application context, so code that asks for it still gets
        // the resources above.
        d.d.d.c_2.f(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Resources getResources() {
                return res;
            }
        });
        RemoteConfigHelper helper = new RemoteConfigHelper();
        // The active values hold only key a.
        helper.remoteConfig.e.c(new d.d.d.x.q.f_2(new JSONObject().put("a", "[\"active a\"]"), new Date(),
                new JSONArray(), new JSONObject()));
        // a is active, b falls back to its default, c was dropped, and d was never defined, so
        // both of the last give empty lists.
        assertEquals(List.of("active a"), helper.getStringList("a"));
        assertEquals(List.of("default b"), helper.getStringList("b"));
        assertEquals(List.of(), helper.getStringList("c"));
        assertEquals(List.of(), helper.getStringList("d"));
    }

    // The start's fetch chain hops between the remote config thread and the main thread: let it end.
    private static void settleFetch() {
        // The executor that the fetch chain uses, reached through the component container.
        Executor executor = d.d.d.c_2.b().d_4.a(d.d.d.x.o.class).c().c;
        // Each round queues a no-op behind pending work and waits for it; repeating lets steps
        // that queue further steps also run.
        for (int i = 0; i < 8; i++) {
            d.d.b.c.i.i_2<Object> marker = d.d.b.c.c.k.d(executor, () -> null);
            AppHost.waitFor(marker::isSuccessful);
        }
    }

    private static void openHome(MainActivity main) {
        main.findViewById(R.id.navigation_home).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.homeFragmentContainer).isShown());
    }

    private static void deliver(Intent intent) {
        // Creates the service with the intent and runs one startCommand for it.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static boolean logged(String message) {
        // True when the messaging service logged exactly this message under its tag.
        return ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().anyMatch(l -> l.msg.equals(message));
    }
}
