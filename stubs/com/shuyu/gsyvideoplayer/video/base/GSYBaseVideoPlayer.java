package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's player view chain (com.shuyu.gsyvideoplayer: GSYVideoView,
 * GSYTextureRenderView, GSYVideoControlView, GSYBaseVideoPlayer). It inflates the subclass's
 * layout, drives the shared GSYVideoManager, keeps the play state and shows it through the
 * changeUiTo* hooks, and makes a second instance for fullscreen. The library's own views are
 * looked up in the layout by id name: start, loading, title, fullscreen, back, current, total,
 * surface_container.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener, View.OnClickListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    protected boolean mIfCurrentIsFullscreen;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected TextView mTitleTextView;
    protected GSYRenderView mTextureView;
    protected Surface mSurface;
    protected AudioManager mAudioManager;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPlay;
    protected String mOriginUrl;
    protected String mUrl;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mLooping;
    protected float mSpeed = 1f;
    protected boolean mCache;
    protected File mCachePath;
    protected int mPlayPosition = -22;

    private View mFullscreenButton;
    private ViewGroup mTextureViewContainer;
    private TextView mCurrentTimeTextView;
    private TextView mTotalTimeTextView;
    private long mSeekOnStart = -1;
    private float mSeekRatio = 1f;
    private boolean mShowDragProgressTextOnSeekBar;
    private boolean mNeedOrientationUtils = true;
    private GSYBaseVideoPlayer mFullPlayer;
    private final Handler mProgressHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0);
                mProgressHandler.postDelayed(this, 300);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    /** The fullscreen copy: fullFlag is set before init, since getLayoutId() may depend on it. */
    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (getLayoutId() != 0) {
            View.inflate(getContext(), getLayoutId(), this);
        }
        mStartButton = findByName("start");
        mLoadingProgressBar = findByName("loading");
        mTitleTextView = (TextView) findByName("title");
        mFullscreenButton = findByName("fullscreen");
        mCurrentTimeTextView = (TextView) findByName("current");
        mTotalTimeTextView = (TextView) findByName("total");
        mTextureViewContainer = (ViewGroup) findByName("surface_container");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(this);
            int image = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (mFullscreenButton instanceof ImageView && image != 0) {
                ((ImageView) mFullscreenButton).setImageResource(image);
            }
        }
        View back = findByName("back");
        if (back != null && mIfCurrentIsFullscreen) {
            back.setOnClickListener(v -> clearFullscreenLayout());
        }
        if (mTextureViewContainer != null) {
            GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    touchLongPress(e);
                }
            });
            // Only a long press and lifting the finger reach the hooks; the library's control view
            // also seeks and changes volume and brightness by dragging on the video, and shows or
            // hides its controls on a tap.
            mTextureViewContainer.setOnTouchListener((v, event) -> {
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchSurfaceUp();
                }
                return true;
            });
        }
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    // ---- play control ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /**
     * Unlike the library, no audio focus is requested here and the screen is not kept on while the
     * video plays.
     */
    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.initContext(getContext());
        manager.setListener(this);
        addTextureView();
        manager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    protected void startAfterPrepared() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.start();
        manager.setSpeed(mSpeed);
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    protected void releaseVideos() {
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        setSpeed(speed, false);
    }

    /** soundTouch (pitch kept at other speeds) has no meaning without audio here. */
    public void setSpeed(float speed, boolean soundTouch) {
        mSpeed = speed;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().setSpeed(speed);
        }
    }

    public float getSeekRatio() {
        return mSeekRatio;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public boolean isShowDragProgressTextOnSeekBar() {
        return mShowDragProgressTextOnSeekBar;
    }

    public void setShowDragProgressTextOnSeekBar(boolean show) {
        mShowDragProgressTextOnSeekBar = show;
    }

    /**
     * The value is only kept: fullscreen here never turns the screen, whereas the library uses it
     * to decide whether fullscreen rotates to landscape.
     */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            return GSYVideoManager.instance().getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        return GSYVideoManager.instance().getDuration();
    }

    public void seekTo(long position) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().seekTo(position);
        }
    }

    /** No data is fetched here, so the speed is always nothing per second. */
    public String getNetSpeedText() {
        return "0 KB/s";
    }

    /** This stand-in watches no network state, so there is nothing to let go. */
    protected void releaseNetWorkState() {
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public GSYRenderView getRenderProxy() {
        return mTextureView;
    }

    public void changeTextureViewShowType() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    // ---- engine callbacks ----

    @Override
    public void onPrepared() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            startAfterPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mTextureViewContainer != null && mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView.getShowView());
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onClick(View v) {
        if (v != mStartButton) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    // ---- surface ----

    private void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureView != null) {
            mTextureViewContainer.removeView(mTextureView.getShowView());
        }
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                onSurfaceAvailable(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                onSurfaceSizeChanged(mSurface, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                GSYVideoManager.instance().setDisplay(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        mTextureView = new GSYRenderView(textureView);
        mTextureViewContainer.addView(textureView, 0, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
        GSYVideoManager.instance().setDisplay(surface);
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    protected void touchLongPress(MotionEvent e) {
    }

    protected void touchSurfaceUp() {
    }

    // ---- state and its UI ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startProgressTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            default:
                // error and auto-complete stop the clock and offer the start button again
                cancelProgressTimer();
                changeUiToNormal();
                break;
        }
        updateStartImage();
    }

    protected void startProgressTimer() {
        mProgressHandler.removeCallbacks(mProgressTask);
        mProgressHandler.post(mProgressTask);
    }

    protected void cancelProgressTimer() {
        mProgressHandler.removeCallbacks(mProgressTask);
    }

    /** Shows the position and length; secProgress is the buffered percentage. */
    protected void setTextAndProgress(int secProgress) {
        // There is no seek bar here: only the time texts change and secProgress is not used,
        // whereas the library also moves its progress and buffer bars.
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(getCurrentPositionWhenPlaying()));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(getDuration()));
        }
    }

    private static String stringForTime(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    /**
     * The controls stay shown while playing; nothing hides them after a few seconds, as the
     * library's control view does.
     */
    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToPauseClear() {
        hideAllWidget();
    }

    protected void changeUiToPlayingClear() {
        hideAllWidget();
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void hideAllWidget() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void updateStartImage() {
    }

    // ---- fullscreen ----

    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    /** The fullscreen copy while one is shown, else this view. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    /**
     * Makes a fullscreen copy of this view through its (Context, Boolean) constructor, lays it
     * over the activity's content and hands the engine to it. actionBar and statusBar say whether
     * those bars are hidden meanwhile.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are not used here, so no bar is hidden, unlike the library,
        // which hides them as asked.
        Activity activity = findActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        full.mFullParent = this;
        full.mTextureView = mTextureView;
        full.mSurface = mSurface;
        GSYVideoManager.instance().setListener(full);
        GSYVideoManager.instance().setLastListener(this);
        mFullPlayer = full;
        full.setStateAndUi(mCurrentState);
        return full;
    }

    private GSYBaseVideoPlayer mFullParent;

    /** Leaves fullscreen: the copy goes and this state returns to the view it was made from. */
    protected void clearFullscreenLayout() {
        GSYBaseVideoPlayer normal = mFullParent;
        if (normal == null) {
            return;
        }
        ViewGroup vp = (ViewGroup) getParent();
        cancelProgressTimer();
        normal.cloneParams(this, normal);
        normal.mFullPlayer = null;
        mFullParent = null;
        GSYVideoManager.instance().setListener(normal);
        GSYVideoManager.instance().setLastListener(null);
        normal.resolveNormalVideoShow(this, vp, (GSYVideoPlayer) normal);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (vp != null && oldF != null) {
            vp.removeView(oldF);
        }
        setStateAndUi(mCurrentState);
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mSpeed = from.mSpeed;
        to.mLooping = from.mLooping;
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mMapHeadData = from.mMapHeadData;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentState = from.mCurrentState;
        if (from.mTitleTextView != null && to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("the player needs an Activity");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgressTimer();
    }
}
