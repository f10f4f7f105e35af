/*
 * Owns the SQLite file measurement.db, opened in onInitialize through an SQLiteOpenHelper whose
 * onCreate builds six tables at schema version 1. getDatabase is the only way in, and it needs
 * onInitialize to have run because openHelper is null before then. putValue and deleteValue serve
 * the apps, user_attributes and conditional_properties tables, keyed by app id and name. The
 * upload_queue methods count retries, build UploadBatch values and delete rows by rowid.
 */
package measurement;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/** The measurement database: events, properties, the upload queue and trigger URIs. */
public final class UploadHelper extends MeasurementComponent {
    /**
     * cleanUp deletes batches whose retry_count has reached this value.
     */
    static final int MAX_RETRIES = 10;

    private SQLiteOpenHelper openHelper;

    public UploadHelper(UploadController controller) {
        super(controller.host, controller);
    }

    @Override
    public void onInitialize() {
        openHelper = new SQLiteOpenHelper(host.context, "measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE apps (app_id TEXT PRIMARY KEY, name TEXT, value TEXT)");
                db.execSQL("CREATE TABLE raw_events (app_id TEXT, name TEXT, origin TEXT, timestamp INTEGER, params TEXT)");
                db.execSQL("CREATE TABLE user_attributes (app_id TEXT, name TEXT, value TEXT, PRIMARY KEY (app_id, name))");
                db.execSQL("CREATE TABLE conditional_properties (app_id TEXT, name TEXT, value TEXT, PRIMARY KEY (app_id, name))");
                db.execSQL("CREATE TABLE upload_queue (app_id TEXT NOT NULL, measurement_batch BLOB, upload_uri TEXT, upload_headers TEXT,"
                        + " upload_type INTEGER, retry_count INTEGER DEFAULT 0, creation_timestamp INTEGER, associated_row_id INTEGER,"
                        + " last_upload_timestamp INTEGER)");
                db.execSQL("CREATE TABLE trigger_uris (app_id TEXT, trigger_uri TEXT, timestamp_millis INTEGER, source INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the database here creates the tables on first run rather than on first use.
        getDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public boolean hasTriggerTable() {
        // Checks sqlite_master for a table with this name, whatever the table contains.
        return DatabaseUtils.queryNumEntries(getDatabase(), "sqlite_master", "type='table' AND name=?", new String[]{"trigger_uris"}) > 0;
    }

    /** Drops queued batches that used up their retries. */
    public void cleanUp() {
        // Example: a batch at 9 retries that fails once more reaches 10 and is deleted at the next
        // cleanUp.
        int deleted = getDatabase().delete("upload_queue", "retry_count >= ?", new String[]{String.valueOf(MAX_RETRIES)});
        host.logger.verbose.logValue(deleted, "Deleted batches past their retries");
    }

    public UploadBatch toBatch(String appId, long rowId, byte[] batch, String uploadUri, String headers, int uploadType,
            int retryCount, long created, long associatedRowId, long lastUpload) {
        // Only appId, rowId and the URI's authority (its host and any port) go into the batch.
        return new UploadBatch(appId, rowId, Uri.parse(uploadUri).getAuthority());
    }

    public void deleteQueued(Long rowId) {
        getDatabase().delete("upload_queue", "rowid=?", new String[]{String.valueOf(rowId)});
    }

    public void incrementRetry(Long rowId) {
        // Stamps last_upload_timestamp with the current time in the same statement.
        getDatabase().execSQL("UPDATE upload_queue SET retry_count = retry_count + 1, last_upload_timestamp = ? WHERE rowid = ?",
                new Object[]{System.currentTimeMillis(), rowId});
    }

    void putValue(String table, String appId, String name, Object value) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        // Values are stored as text through String.valueOf; null stays SQL NULL.
        values.put("value", value == null ? null : String.valueOf(value));
        // For apps, a duplicate app_id is ignored so the first row stays; the keyed property
        // tables replace the old row instead.
        getDatabase().insertWithOnConflict(table, null, values, table.equals("apps") ? SQLiteDatabase.CONFLICT_IGNORE : SQLiteDatabase.CONFLICT_REPLACE);
    }

    void deleteValue(String table, String appId, String name) {
        getDatabase().delete(table, "app_id=? AND name=?", new String[]{appId, name});
    }
}
