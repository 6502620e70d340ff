// Stand-in for the HTTP data source factory (no data is read by the stand-in player).
package d.d.b.b.h1;

public final class u {
    public u(String userAgent, Object transferListener, int connectTimeoutMs, int readTimeoutMs,
             boolean allowCrossProtocolRedirects) {
    }
}
