/*
 * Each constant's key names its Bundle entry, while name() is written into the stored consent
 * strings.
 */
package measurement;

/** The kinds of storage and data use that consent covers. */
public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage"),
    AD_USER_DATA("ad_user_data");

    final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
