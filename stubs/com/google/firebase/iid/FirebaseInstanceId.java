// Stand-in for the instance-id service: there is no instance-id server here, so the request fails.
package com.google.firebase.iid;

import d.d.b.c.i.f0;
import d.d.b.c.i.i_2;
import d.d.d.c_2;
import d.d.d.r.o;

import java.io.IOException;

public class FirebaseInstanceId {
    private FirebaseInstanceId() {}

    public static FirebaseInstanceId getInstance(c_2 app) {
        return new FirebaseInstanceId();
    }

    /** The instance id request: a task that fails. */
    public i_2<o> f() {
        f0<o> task = new f0<>();
        task.setException(new IOException("No instance-id server"));
        return task;
    }
}
