/*
 * Declares no fields or methods, so its instances carry no state.
 */
package plugins;

public final class StateStorage {
}
