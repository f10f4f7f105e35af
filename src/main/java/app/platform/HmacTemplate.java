package app.platform;

/** Marks the constructor that starts an HMAC parameters builder. */
public final class HmacTemplate {
}
