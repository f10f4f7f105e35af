package templates;

/** Marks the constructor that starts an AES-GCM parameters builder. */
public final class GcmTemplate {
}
