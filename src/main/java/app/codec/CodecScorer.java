/*
 * Functional form of ScoreProvider: getScore delegates to score, so a lambda can supply scores.
 */
package app.codec;

import codec.ScoreProvider;

/** Ranks codecs by score. */
public interface CodecScorer extends ScoreProvider {
    int score(Object codecInfo);

    @Override
    default int getScore(Object codecInfo) {
        return score(codecInfo);
    }
}
