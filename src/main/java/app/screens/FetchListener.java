/*
 * Completion callback for a Boolean task that ignores both the helper argument and the result.
 */
package app.screens;

import d.d.b.c.i.d_2;
import d.d.b.c.i.i_2;

public class FetchListener implements d_2<Boolean> {
    public FetchListener(RemoteConfigHelper helper) {}

    @Override
    public void onComplete(i_2<Boolean> task) {}
}
