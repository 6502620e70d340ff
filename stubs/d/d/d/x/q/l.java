// Replacement for the task that tells a listener a parameter's active value was read.
package d.d.d.x.q;

import d.d.b.c.c.q.b_2;

public class l implements Runnable {
    private final b_2<String, f_2> listener;
    private final String key;
    private final f_2 config;

    public l(b_2<String, f_2> listener, String key, f_2 config) {
        this.listener = listener;
        this.key = key;
        this.config = config;
    }

    @Override
    public void run() {
        listener.a(key, config);
    }
}
