/*
 * Sets up remote configuration on construction and reads string-list parameters from it. The
 * constructor builds remoteConfig, applies a settings object to it, and parses key/value pairs
 * from the remote_config_defaults XML into a map. It then hands that map on, wrapped as a config
 * container. getStringList looks a parameter up in the active config, falls back to those
 * defaults, and parses the resulting string as a JSON array.
 */
package app.screens;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.norretix.R;

import d.d.b.c.c.k;
import d.d.b.c.i.i_2;
import d.d.d.x.g_2;
import d.d.d.x.l;
import d.d.d.x.o;
import d.d.d.x.q.m;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigHelper {
    public final g_2 remoteConfig;

    public RemoteConfigHelper() {
        d.d.d.c_2 firebaseApp = d.d.d.c_2.b();
        firebaseApp.a();
        remoteConfig = firebaseApp.d_4.a(o.class).c();
        l.b_2 remoteConfigSettings = new l.b_2();
        remoteConfigSettings.a = 30L;
        l configSettings = new l(remoteConfigSettings, null);
        k.d(remoteConfig.c, new d.d.d.x.e_2(remoteConfig, configSettings));

        // Load the default values from the XML resource
        Context context = remoteConfig.a;
        // Collects pairs from remote_config_defaults; a later entry with the same key overwrites
        // an earlier one.
        HashMap<String, String> firebaseRemoteDefaultParams = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Small state machine over pull events: START_TAG remembers the tag, TEXT inside
                // key or value stores it, and the end of an entry commits the pair and clears
                // both. Example: <entry><key>genres</key><value>["rock"]</value></entry> yields
                // genres mapped to ["rock"].
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                firebaseRemoteDefaultParams.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag, so text after </key> and before the next start
                        // tag is not taken as a key.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops the loop but keeps the entries collected so far, and they are
            // still used below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        d.d.d.x.q.f_2 defaultsContainer;
        try {
            Date fetchTime = d.d.d.x.q.f_2.f;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            JSONObject configs = new JSONObject(firebaseRemoteDefaultParams);
            defaultsContainer = new d.d.d.x.q.f_2(configs, fetchTime, emptyArray, emptyObject);
        } catch (JSONException e) {
            // If the map can't become JSON, the constructor returns here and no defaults container
            // is handed on.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            k.u(null);
            return;
        }
        i_2<d.d.d.x.q.f_2> putTask = remoteConfig.f.c(defaultsContainer);
        putTask.onSuccessTask(d.d.b.c.i.k.MAIN_THREAD, d.d.d.x.f_2.a);
    }

    public List<String> getStringList(String param) {
        m handler = remoteConfig.h;
        d.d.d.x.q.f_2 activeConfig = m.a(handler.c);
        String identifier;
        if (activeConfig != null) {
            try {
                // A missing key throws JSONException here, which leaves identifier null and routes
                // to the defaults lookup.
                identifier = activeConfig.b.getString(param);
            } catch (JSONException e) {
                identifier = null;
            }
        } else {
            identifier = null;
        }
        if (identifier != null) {
            // Notify the registered listeners about the activated value
            d.d.d.x.q.f_2 config = m.a(handler.c);
            if (config != null) {
                // Each listener in handler.a gets its own task passed to handler.b.execute, all
                // while holding handler.a's lock, so the set can't change mid-loop.
                synchronized (handler.a) {
                    for (d.d.b.c.c.q.b_2<String, d.d.d.x.q.f_2> listener : handler.a) {
                        handler.b.execute(new d.d.d.x.q.l(listener, param, config));
                    }
                }
            }
        } else {
            // Fall back to the default value
            String defaultValue = null;
            d.d.d.x.q.f_2 defaultsConfig = m.a(handler.d_4);
            if (defaultsConfig != null) {
                try {
                    defaultValue = defaultsConfig.b.getString(param);
                } catch (JSONException e) {}
            }
            if (defaultValue != null) {
                identifier = defaultValue;
            } else {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", param));
                // With neither an active nor a default value, the empty string goes on to parsing,
                // which fails and yields an empty list.
                identifier = "";
            }
        }
        ArrayList<String> list = new ArrayList<>();
        try {
            // Expects JSON array text such as ["a","b"], which gives the list a, b. A parse error
            // returns whatever elements were added before it, often none.
            JSONArray playContentArray = new JSONArray(identifier);
            for (int i = 0; i < playContentArray.length(); i++) {
                list.add(playContentArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
