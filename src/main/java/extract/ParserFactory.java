package extract;

/** Makes the subtitle parsers an extractor hands embedded subtitles to. */
public interface ParserFactory {
}
