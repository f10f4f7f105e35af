/*
 * Immutable pair of verification id and verification code strings, stored as given with no null or
 * format checks.
 */
package app.auth;

/** A phone credential as sent over the channel. */
public final class PhoneCredentialData {
    public final String verificationId;
    public final String verificationCode;

    public PhoneCredentialData(String verificationId, String verificationCode) {
        this.verificationId = verificationId;
        this.verificationCode = verificationCode;
    }
}
