package options;

/** Which cues a parser should output; null means all of them. */
public final class OutputOptions {
}
