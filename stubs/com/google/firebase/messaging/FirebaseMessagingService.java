// Stand-in for push message delivery: messages and new tokens arrive as intents to the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.d.d.v.t;

public class FirebaseMessagingService extends Service {
    /** A message; its extras are the message (see d.d.d.v.t for the keys). */
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    /** A new token, in the "token" extra. */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Delivered on the thread that starts the service.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            e(new t(intent.getExtras()));
        } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            g(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** A message arrived. */
    public void e(t message) {}

    /** A new registration token. */
    public void g(String token) {}
}
