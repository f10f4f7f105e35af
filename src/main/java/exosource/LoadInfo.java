package exosource;

/** Describes one load. */
public final class LoadInfo {
}
