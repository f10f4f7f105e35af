/*
 * Something whose held resources are freed by a single release call.
 */
package source;

public interface Releasable {
    void release();
}
