/*
 * Stand-in for the PLDroid player's PLMediaPlayer (not served by any registry). It decodes nothing: a source
 * it is given plays for DURATION, its position moving with the clock while started.
 */
package com.pili.pldroid.player;

import android.os.SystemClock;

public class PLMediaPlayer {
    /** The length every source reports. */
    public static final long DURATION = 10 * 60 * 1000;
    private long position;
    private long startedAt = -1;

    public long getDuration() {
        return DURATION;
    }

    public boolean isPlaying() {
        return startedAt >= 0;
    }

    public long getCurrentPosition() {
        // The position follows the clock, not decoded media: a saved 5000 ms plus 3000 ms since
        // start gives 8000, and it stops growing at DURATION.
        return isPlaying() ? Math.min(DURATION, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    public void start() {
        if (!isPlaying()) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
    }

    public void seekTo(long to) {
        boolean playing = isPlaying();
        position = Math.max(0, Math.min(DURATION, to));
        startedAt = playing ? SystemClock.uptimeMillis() : -1;
    }

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer mp);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer mp, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer mp, int errorCode);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PLMediaPlayer mp, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(PLMediaPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PLMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
