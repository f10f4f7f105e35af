/*
 * A Future of an untyped result that declares no members of its own.
 */
package app.future;

import java.util.concurrent.Future;

public interface ResultFuture extends Future<Object> {
}
