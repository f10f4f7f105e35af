/*
 * An empty marker interface that declares no methods.
 */
package app.source;

public interface SourceEntry {
}
