// Replacement for the remote config settings writer: stores the settings in the metadata.
package d.d.d.x;

import d.d.d.x.q.n;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    private final g_2 config;
    private final l settings;

    public e_2(g_2 config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong(n.MIN_FETCH_INTERVAL, settings.a).commit();
        return null;
    }
}
