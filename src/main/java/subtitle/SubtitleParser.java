/*
 * Decodes subtitle bytes from part of an array, either streaming them to a consumer or returning a
 * ParsedSubtitle.
 */
package subtitle;

public interface SubtitleParser {
    void decodeFrames(byte[] data, int offset, int length, options.OutputOptions outputOptions, mediautil.Consumer output);

    ParsedSubtitle parseToResult(byte[] data, int offset, int length);

    int getViewType();

    void onAttached();
}
