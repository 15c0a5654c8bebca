package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), the player engine.
 * Nothing can be decoded here, so it keeps what a player would know from what it is told: the
 * URL, whether it is prepared and playing, the position (moving on with the clock at the set
 * speed while playing) and its listeners, and it reports prepare and seek on the main thread.
 * No media is read, so once prepared it reports the length set in "yqs.video.duration" (ms;
 * 45 minutes when unset); playing stops there and completion is reported, as at a stream's end.
 */
public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Context context;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private String url;
    private float speed = 1f;
    private boolean prepared;
    private boolean playing;
    private long basePosition;
    private long startedAt;
    private Surface surface;
    private final Runnable endCheck = this::checkEnd;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** A new engine, apart from the shared one, reporting to the given listener. */
    public static synchronized GSYVideoManager tmpInstance(GSYMediaPlayerListener listener) {
        GSYVideoManager manager = new GSYVideoManager();
        manager.context = instance().context;
        manager.setListener(listener);
        return manager;
    }

    /** Makes the given engine the shared one that instance() returns. */
    public static synchronized void changeManager(GSYVideoManager manager) {
        videoManager = manager;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    /**
     * loop, mapHeadData, cache, cachePath and overrideExtension are ignored here: even with loop
     * true, playing stops at the duration and reports onAutoCompletion, where the library's engine
     * starts a looping stream over.
     */
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        this.url = url;
        this.speed = speed;
        prepared = false;
        playing = false;
        basePosition = 0;
        mainHandler.post(() -> {
            // A release or a newer prepare in the meantime drops this one.
            if (url.equals(this.url) && !prepared) {
                prepared = true;
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
    }

    public void start() {
        if (prepared && !playing) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
            scheduleEnd();
        }
    }

    public void pause() {
        basePosition = getCurrentPosition();
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long position) {
        basePosition = Math.max(0, position);
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        String seekUrl = url;
        // onSeekComplete is posted straight away, not after the media has been sought as in the
        // library.
        mainHandler.post(() -> {
            if (seekUrl != null && seekUrl.equals(url) && listener != null) {
                listener.onSeekComplete();
            }
        });
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return Math.min(getDuration(), basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public long getDuration() {
        return prepared ? Long.getLong("yqs.video.duration", 45 * 60 * 1000L) : 0;
    }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleEnd();
    }

    /** While playing, checks again when the position will reach the duration. */
    private void scheduleEnd() {
        mainHandler.removeCallbacks(endCheck);
        if (playing) {
            mainHandler.postDelayed(endCheck, (long) Math.ceil((getDuration() - getCurrentPosition()) / speed));
        }
    }

    private void checkEnd() {
        if (playing && getCurrentPosition() >= getDuration()) {
            pause();
            if (listener != null) {
                listener.onAutoCompletion();
            }
        } else {
            scheduleEnd();
        }
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
    }

    public void releaseMediaPlayer() {
        url = null;
        prepared = false;
        playing = false;
        surface = null;
    }
}
