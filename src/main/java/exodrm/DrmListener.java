/*
 * Receives DRM session events, most of them tagged with the window index and period id that the
 * sending dispatcher was built with.
 */
package exodrm;

import exosource.MediaPeriodKey;

/** Listener for the DRM session events of a media source's periods. */
public interface DrmListener {
    void onSessionEvent(int windowIndex, MediaPeriodKey mediaPeriodId, int event);

    void onDrmSessionAcquired(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onDrmKeysRestored(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onDrmSessionStateChanged(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onDrmSessionError(int windowIndex, MediaPeriodKey mediaPeriodId, Exception error);

    /**
     * This and onDrmFinished take no window index or period id, so they cannot tell which period
     * they concern.
     */
    void onDrmKeysLoaded();

    void onDrmFinished();
}
