// Stand-in for the billing client library: an acknowledgement timed out.
package d.b.a.a;

public class a0 implements Runnable {
    private final b_2 listener;

    public a0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.u(r.m);
    }
}
