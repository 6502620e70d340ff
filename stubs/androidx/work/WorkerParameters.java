// Replacement for the WorkManager worker parameters (no worker here reads them).
package androidx.work;

public final class WorkerParameters {
}
