/*
 * EXTRACTOR_ORDER has length zero, so iterating it visits no extractor.
 */
package extractor;

public final class ExtractorFlags {
    /** The order in which extension extractors are tried; none is registered here. */
    public static final int[] EXTRACTOR_ORDER = {};
}
