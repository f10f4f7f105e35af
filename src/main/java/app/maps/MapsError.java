/*
 * ResultError with details; the constructor takes details first, then code and message.
 */
package app.maps;

import app.result.ResultError;

public class MapsError extends ResultError {
    public MapsError(Object details, String code, String message) {
        super(code, message, details);
    }
}
