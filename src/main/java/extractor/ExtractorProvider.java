/*
 * Maps a stream URI and its response headers to extractors, tried in array order.
 */
package extractor;

import android.net.Uri;

import extract.Extractor;

import java.util.Map;

/** Gives new extractors to try on a stream, in order. */
public interface ExtractorProvider {
    Extractor[] createExtractors(Uri uri, Map responseHeaders);
}
