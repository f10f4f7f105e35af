/*
 * Immutable record of one queued batch's upload outcome, as passed to the service's
 * updateBatchStatus; no field is validated.
 */
package measurement;

/** The outcome of a client upload of a queued batch: 1 uploaded, 3 server failure, other retry. */
public final class BatchStatus {
    public final long rowId;
    public final int status;
    public final long signalRowId;

    public BatchStatus(long rowId, int status, long signalRowId) {
        this.rowId = rowId;
        this.status = status;
        this.signalRowId = signalRowId;
    }
}
