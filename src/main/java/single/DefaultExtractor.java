/*
 * Extractor implementation that declares no members of its own.
 */
package single;

import extract.Extractor;

public final class DefaultExtractor implements Extractor {
}
