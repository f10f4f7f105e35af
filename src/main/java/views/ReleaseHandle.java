/*
 * One-method handle whose release call frees what it stands for.
 */
package views;

public interface ReleaseHandle {
    void release();
}
