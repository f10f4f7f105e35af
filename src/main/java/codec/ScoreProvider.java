/*
 * Single-method interface; getScore takes an untyped codec description.
 */
package codec;

/** Ranks a decoder; a higher score is tried first. */
public interface ScoreProvider {
    int getScore(Object codecInfo);
}
