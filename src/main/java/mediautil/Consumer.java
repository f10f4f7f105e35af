/*
 * Receives one value of any type through its single accept method.
 */
package mediautil;

public interface Consumer {
    void accept(Object value);
}
