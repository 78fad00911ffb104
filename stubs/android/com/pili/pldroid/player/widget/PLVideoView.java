/*
 * Stand-in for the PLDroid player's PLVideoView (not served by any registry); it renders no video. A path is
 * "prepared" on the next turn of the main looper (an empty one fails with -2, invalid URL); then the
 * PLMediaPlayer stand-in keeps the position, and the end of the source is reported as a completion.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AVOptions options = new AVOptions();
    private PLMediaPlayer player;
    private boolean prepared;
    private int aspectRatio;
    private View coverView;
    private View bufferingIndicator;
    private IMediaController controller;
    private PLMediaPlayer.OnPreparedListener onPreparedListener;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            player.pause();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(player);
            }
        }
    };

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /**
     * Ignores the listener, as the video-size and buffering setters below do, so no info, size or
     * buffering events ever arrive, unlike the library.
     */
    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener listener) {
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(PLMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * The ratio is only stored; this stub scales nothing by it.
     */
    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return aspectRatio;
    }

    public void setMediaController(IMediaController controller) {
        this.controller = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    public void setVideoPath(final String path) {
        stopPlayback();
        final PLMediaPlayer next = new PLMediaPlayer();
        player = next;
        show(bufferingIndicator, true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                show(bufferingIndicator, false);
                if (path == null || path.isEmpty()) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(next, -2);
                    }
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(next);
                }
                // This is the only option read from the AVOptions, and a missing value counts as
                // on; other options the app sets change nothing here.
                if (options.getInteger("start-on-prepared", 1) != 0) {
                    start();
                }
                if (controller != null) {
                    controller.show();
                }
            }
        });
    }

    @Override
    public void start() {
        if (prepared) {
            player.start();
            show(coverView, false);
            schedule();
        }
    }

    @Override
    public void pause() {
        if (prepared) {
            player.pause();
            handler.removeCallbacks(completion);
        }
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        player = null;
    }

    @Override
    public void seekTo(long position) {
        if (prepared) {
            player.seekTo(position);
            schedule();
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(player);
            }
        }
    }

    private void schedule() {
        handler.removeCallbacks(completion);
        if (player.isPlaying()) {
            // The end of the source is timed, not detected: at 590000 ms of DURATION the
            // completion fires 10000 ms later, and pause and stopPlayback cancel it.
            handler.postDelayed(completion, player.getDuration() - player.getCurrentPosition());
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // The value is fixed at 0 before preparing and 100 after, since nothing buffers here.
        return prepared ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && controller != null) {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show();
            }
        }
        return true;
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
