/*
 * A one-method predicate; callers pass the frame id as four ints rather than a string.
 */
package util;

/** Decides whether an ID3 frame, given by version and four id bytes, is decoded. */
public interface SampleFilter {
    boolean test(int majorVersion, int id0, int id1, int id2, int id3);
}
