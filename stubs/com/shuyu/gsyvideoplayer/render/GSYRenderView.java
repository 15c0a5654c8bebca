package com.shuyu.gsyvideoplayer.render;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer's GSYRenderView (com.shuyu.gsyvideoplayer): holds the view the
 * video is drawn on and answers its size.
 */
public class GSYRenderView {

    private final View showView;

    public GSYRenderView(View showView) {
        this.showView = showView;
    }

    public View getShowView() {
        return showView;
    }

    public int getWidth() {
        return showView.getWidth();
    }

    public int getHeight() {
        return showView.getHeight();
    }

    public void requestLayout() {
        showView.requestLayout();
    }
}
