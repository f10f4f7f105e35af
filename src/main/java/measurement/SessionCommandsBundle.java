/*
 * Supplies three ids: the package name, the GMP app id from resources and the AdMob id from
 * manifest meta-data. The last two are cached in fields. invalidate, which onInitialize also runs,
 * clears those caches so the next getter call reads again. Until then, a missing value is cached
 * as the empty string and is not looked up again. source and timestamp are fixed at construction.
 */
package measurement;

import android.content.pm.PackageManager;

/** The app's measurement metadata: its ids, read once and kept until invalidated. */
public final class SessionCommandsBundle extends MeasurementComponent {
    final long source;
    final long timestamp;
    public String currentId;
    private String gmpAppId;
    private String adMobAppId;

    public SessionCommandsBundle(AppMeasurementImpl host, long source, long timestamp) {
        super(host);
        this.source = source;
        this.timestamp = timestamp;
    }

    /** Only registers: the host completes the initialization once the other components exist. */
    @Override
    public void initialize() {
        register();
    }

    @Override
    public void onInitialize() {
        invalidate();
    }

    public String getAppId() {
        // Read on every call, not cached.
        return host.context.getPackageName();
    }

    /** The Firebase app id, from the string resource google_app_id. */
    public String getGmpAppId() {
        if (gmpAppId == null) {
            int id = host.context.getResources().getIdentifier("google_app_id", "string", host.context.getPackageName());
            // getIdentifier returns 0 when no such resource exists. The empty string then marks
            // the id as absent and prevents repeated lookups.
            gmpAppId = id == 0 ? "" : host.context.getString(id);
        }
        return gmpAppId;
    }

    /** The AdMob app id, from the manifest meta-data. */
    public String getAdMobAppId() {
        if (adMobAppId == null) {
            try {
                android.os.Bundle metaData = host.context.getPackageManager()
                        .getApplicationInfo(host.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                // Missing meta-data and a missing key both give the empty string.
                adMobAppId = metaData == null ? "" : metaData.getString("com.google.android.gms.ads.APPLICATION_ID", "");
            } catch (PackageManager.NameNotFoundException e) {
                adMobAppId = "";
            }
        }
        return adMobAppId;
    }

    /** Drops the ids read so far; they are read again when next asked for. */
    public void invalidate() {
        gmpAppId = null;
        adMobAppId = null;
    }
}
