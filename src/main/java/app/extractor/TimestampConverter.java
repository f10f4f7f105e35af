/*
 * Single-method interface that maps a time given in microseconds to a target time.
 */
package app.extractor;

public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
