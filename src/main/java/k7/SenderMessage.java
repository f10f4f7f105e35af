/*
 * Wraps the delivering intent, stored once and exposed as a final field.
 */
package k7;

import android.content.Intent;

/* A cloud message as delivered to the app, with the intent that carried it. */
public final class SenderMessage {
    public final Intent intent;

    public SenderMessage(Intent intent) {
        this.intent = intent;
    }
}
