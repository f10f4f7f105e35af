package app.platform;

/** Marks the constructor that starts an AES-EAX parameters builder. */
public final class EaxTemplate {
}
