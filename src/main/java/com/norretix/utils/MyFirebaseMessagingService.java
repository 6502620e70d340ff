/*
 * Handles incoming push messages and token refreshes by logging them. A message whose data payload
 * is non-empty enqueues a single MyWorker request through the instance returned by l.b(). Any
 * notification body in the message is logged as well.
 */
package com.norretix.utils;

import android.util.Log;

import c.a0.n;
import c.a0.w.g_2;
import c.a0.w.l;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.d.d.v.t;

import java.util.Collections;
import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void e(t remoteMessage) {
        // The sender is read from the message's b bundle under the "from" key.
        Log.d(TAG, "From: " + remoteMessage.b.getString("from"));
        if ((remoteMessage.t()).size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.t());
            n request =
                new n.a(MyWorker.class).a();
            l workManager = l.b();
            // A null instance means the work library was never initialised, and the method throws
            // instead of dropping the job.
            if (workManager == null) {
                throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
            }
            List requests = Collections.singletonList(request);
            if (requests.isEmpty()) {
                throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
            }
            new g_2(workManager, requests).a();
        }
        // Runs independently of the payload check, so a message can both enqueue work and log a
        // body.
        if (remoteMessage.u() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.u().a);
        }
    }

    @Override
    public void g(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        handleTokenRefresh();
    }

    public final void handleTokenRefresh() {

    }
}
