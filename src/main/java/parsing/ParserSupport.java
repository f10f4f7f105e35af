/*
 * Turns a subtitle parser's streaming output into one ParsedSubtitle.
 */
package parsing;

import java.util.ArrayList;
import java.util.List;
import subtitle.ParsedSubtitle;
import subtitle.SubtitleParser;
import subtitle.TimedCues;

public final class ParserSupport {
    /** Collects every group of cues the parser outputs for the input. */
    public static ParsedSubtitle parseAll(SubtitleParser parser, byte[] data, int offset, int length) {
        List<TimedCues> events = new ArrayList<>();
        // Groups are appended in emission order and wrapped once decodeFrames returns, so only
        // groups delivered before then are included; each must be a TimedCues.
        parser.decodeFrames(data, offset, length, null, cues -> events.add((TimedCues) cues));
        return new ParsedSubtitle(events);
    }
}
