// Replacement for the WorkManager worker parameters: the request id.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    public final UUID a;

    public WorkerParameters(UUID id) {
        a = id;
    }
}
