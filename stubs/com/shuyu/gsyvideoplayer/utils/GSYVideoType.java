package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer): the screen-fit mode
 * shared by every player.
 */
public class GSYVideoType {

    private static int showType = 0;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
