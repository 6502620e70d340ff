// Stand-in for the billing client library: a SKU details query timed out.
package d.b.a.a;

public class w implements Runnable {
    private final i_2 listener;

    public w(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m, null);
    }
}
