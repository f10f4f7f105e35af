/*
 * Immutable pair passed around as one value; neither field is checked for null.
 */
package measurement;

import com.google.android.gms.internal.measurement.zzdh;

/** What measurement is started with: the init parameters and the source of the request. */
public final class ConsentRequest {
    public final zzdh params;
    public final long source;

    public ConsentRequest(zzdh params, long source) {
        this.params = params;
        this.source = source;
    }
}
