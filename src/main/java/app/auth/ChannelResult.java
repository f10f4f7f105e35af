/*
 * One pair of methods completes a pending channel call for any of three result interfaces. The
 * success path sends back the list handed in, while the error path always builds a new list.
 */
package app.auth;

import android.util.Log;

import app.firebase.PendingResult;
import app.maps.SnapshotResult;
import app.result.ResultError;
import app.result.VoidResult;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import messaging.Reply;

/**
 * Answers one channel message: a success goes out as [value], an error as [code, message,
 * details], through the reply the engine handed in with the message.
 */
public final class ChannelResult implements PendingResult, VoidResult, SnapshotResult {
    private final ArrayList list;
    private final Reply reply;

    public ChannelResult(ArrayList list, Reply reply, int kind) {
        this.list = list;
        this.reply = reply;
    }

    @Override
    public void success(Object value) {
        // Inserts the value at index 0 of the caller's list, so an empty list replies as [value].
        // The passed list itself is changed and sent.
        list.add(0, value);
        reply.reply(list);
    }

    @Override
    public void error(Throwable error) {
        ArrayList<Object> wrapped = new ArrayList<>();
        if (error == null) {
            // A cancelled task fails without an exception.
            error = new CancellationException();
        }
        if (error instanceof ResultError) {
            ResultError resultError = (ResultError) error;
            wrapped.add(resultError.code);
            wrapped.add(resultError.getMessage());
            wrapped.add(resultError.details);
        } else {
            // Other throwables fill the same three slots differently. For example,
            // IllegalStateException("boom") gives ["java.lang.IllegalStateException: boom",
            // "IllegalStateException", "Cause: null, Stacktrace: ..."].
            wrapped.add(error.toString());
            wrapped.add(error.getClass().getSimpleName());
            wrapped.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
        reply.reply(wrapped);
    }
}
