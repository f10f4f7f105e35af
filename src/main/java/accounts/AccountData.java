/*
 * Turns an auth service reply bundle into its token string, or throws an exception whose type
 * depends on the error string in the bundle.
 */
package accounts;

import android.content.Context;
import android.os.Bundle;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Reads the auth service's reply: the token, or its error. */
public final class AccountData {
    public static final String[] accountKeys = {"com.google", "com.google.work", "cn.google"};
    private static final List<String> TRANSIENT_ERRORS = Arrays.asList("NetworkError", "ServiceUnavailable", "Timeout");

    public static Object parseResult(Context context, Bundle result) throws IOException, api.ApiException {
        String token = result.getString("authtoken");
        // A token wins even when the bundle also holds an Error entry.
        if (token != null) {
            return token;
        }
        String error = result.getString("Error");
        // A missing error key, or one of the three listed names, throws IOException. For example,
        // "Timeout" throws IOException("Timeout"), while any other string throws ApiException.
        if (error == null || TRANSIENT_ERRORS.contains(error)) {
            throw new IOException(error == null ? "Invalid response from the auth service" : error);
        }
        throw new api.ApiException(error);
    }
}
