/*
 * Implements the player library's controller contract. setMediaPlayer supplies the player and
 * setAnchorView attaches this view over the anchor. show and hide switch visibility and drive two
 * main-thread runnables: one refreshes the seek bar, time and play icon every second while
 * visible, and the other hides the bar after the timeout. show does nothing until both player and
 * anchor are set, so those calls must come first. The Builder's values are read when the
 * controller is built and again by the click handlers.
 */
package com.renvarix.edu.mobile.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;
import com.renvarix.edu.mobile.R;

import java.util.Locale;

/**
 * 视频控制条: 顶部退出按钮和标题, 底部播放/暂停, 进度条 (不允许拖动时禁用), 时间和横竖屏切换.
 * 控制的是 setMediaPlayer 交给它的播放器; 显示几秒后自动隐藏.
 */
public class MediaController extends FrameLayout implements IMediaController {
    /**
     * Milliseconds that show() leaves the bar up before hiding it.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    private final Builder builder;
    private final ImageButton pauseButton;
    private final ImageButton screenButton;
    private final SeekBar seekBar;
    private final TextView time;
    /**
     * Set by setMediaPlayer. show refuses to display the bar while this is null, and a hidden bar
     * takes no touches, so the click and seek handlers run only after it is set.
     */
    private MediaPlayerControl player;
    private View anchor;

    private final Runnable hider = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && isShowing()) {
                long duration = player.getDuration();
                long position = player.getCurrentPosition();
                // Progress is measured in thousandths of the duration: 30000 ms of 120000 ms gives
                // 1000*30000/120000 = 250. A zero or unknown duration shows 0 instead of dividing
                // by zero.
                seekBar.setProgress(duration > 0 ? (int) (1000 * position / duration) : 0);
                time.setText(format(position) + "/" + format(duration));
                pauseButton.setImageResource(player.isPlaying() ? builder.pauseIcon : builder.playIcon);
                // Reschedules itself every second and stops on its own once the bar is hidden,
                // because the check above then fails.
                postDelayed(this, 1000);
            }
        }
    };

    public MediaController(final Builder builder) {
        super(builder.activity);
        this.builder = builder;
        // Inflating with this view as root puts the layout's children directly inside it, so the
        // findViewById calls below search them.
        LayoutInflater.from(builder.activity).inflate(R.layout.media_controller, this);
        ((TextView) findViewById(R.id.controller_title)).setText(builder.title);
        ImageButton exit = findViewById(R.id.controller_exit);
        exit.setImageResource(builder.exitIcon);
        exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.kMediaController != null) {
                    builder.kMediaController.exit();
                }
            }
        });
        pauseButton = findViewById(R.id.controller_pause);
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // Calling show again restarts the hide timer, so the bar stays up for a full
                // timeout after each press.
                show();
            }
        });
        seekBar = findViewById(R.id.controller_seek);
        // A 0 to 1000 range lets progress map to and from the duration in thousandths.
        seekBar.setMax(1000);
        seekBar.setEnabled(builder.canSeek);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (fromUser) {
                    // Converts thousandths back to milliseconds: value 250 on a 120000 ms video
                    // seeks to 30000 ms. Only user drags seek; the progress runnable's updates
                    // arrive with fromUser false.
                    player.seekTo(player.getDuration() * value / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Auto-hide is cancelled while the thumb is held, and the stop handler's show
                // restarts it.
                removeCallbacks(hider);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                show();
            }
        });
        time = findViewById(R.id.controller_time);
        screenButton = findViewById(R.id.controller_screen);
        screenButton.setImageResource(builder.stretchIcon);
        screenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the current orientation and swaps the icon: the shrink
                // icon once landscape is requested, the stretch icon once portrait is.
                boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                builder.activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                screenButton.setImageResource(landscape ? builder.stretchIcon : builder.shrinkIcon);
            }
        });
        // Stays hidden until show is called.
        setVisibility(GONE);
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        // Minutes are not capped at 59: 3725000 ms is 3725 s and gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    @Override
    public void setAnchorView(View view) {
        anchor = view;
        // A non-group anchor is replaced by its parent as host. The controller is added filling
        // the host, so it overlays the anchor's area.
        ViewGroup host = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        if (anchor == null || player == null) {
            return;
        }
        setVisibility(VISIBLE);
        // Removing the callbacks before posting keeps a single progress loop and a single pending
        // hide, however often show is called.
        removeCallbacks(progress);
        post(progress);
        removeCallbacks(hider);
        // A timeout of 0 or less keeps the bar up until hide is called.
        if (timeout > 0) {
            postDelayed(hider, timeout);
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        // Both runnables are stopped so nothing updates or re-hides the bar while it is gone.
        removeCallbacks(progress);
        removeCallbacks(hider);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Receives presses on the exit button; without one set, the button does nothing.
     */
    public interface KMediaController {
        void exit();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private KMediaController kMediaController;
        /**
         * Seeking stays enabled unless canSeekVideo(false) is called.
         */
        private boolean canSeek = true;
        private int exitIcon;
        private int pauseIcon;
        private int playIcon;
        private int shrinkIcon;
        private int stretchIcon;

        public Builder(Activity activity, MediaPlayerControl control) {
            this.activity = activity;
        }

        public Builder withVideoTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder kMediaController(KMediaController kMediaController) {
            this.kMediaController = kMediaController;
            return this;
        }

        /** 不支持手势调节亮度. */
        public Builder canControlBrightness(boolean can) {
            return this;
        }

        /** 不支持手势调节音量. */
        public Builder canControlVolume(boolean can) {
            return this;
        }

        public Builder canSeekVideo(boolean canSeek) {
            this.canSeek = canSeek;
            return this;
        }

        public Builder exitIcon(int icon) {
            exitIcon = icon;
            return this;
        }

        public Builder pauseIcon(int icon) {
            pauseIcon = icon;
            return this;
        }

        public Builder playIcon(int icon) {
            playIcon = icon;
            return this;
        }

        public Builder shrinkIcon(int icon) {
            shrinkIcon = icon;
            return this;
        }

        public Builder stretchIcon(int icon) {
            stretchIcon = icon;
            return this;
        }
    }
}
