/*
 * Result of parsing one input: the decoded cue events, held as the given list.
 */
package subtitle;

import java.util.List;

/** Everything a parser decoded from one input. */
public final class ParsedSubtitle {
    public final List<TimedCues> events;

    public ParsedSubtitle(List<TimedCues> events) {
        this.events = events;
    }
}
