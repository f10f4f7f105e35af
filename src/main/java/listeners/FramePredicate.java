/*
 * Each id character arrives as its own int argument.
 */
package listeners;

/** Picks the ID3 frames to decode, by major version and the four id characters. */
public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
