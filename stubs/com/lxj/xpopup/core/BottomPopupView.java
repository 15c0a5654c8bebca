package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Stand-in for XPopup's BottomPopupView (com.lxj.xpopup): a popup whose layout spans the width
 * of the screen at its bottom edge.
 */
public class BottomPopupView extends BasePopupView {

    /**
     * It cannot be dragged down to dismiss, unlike XPopup's bottom popup.
     */
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getContentWidth() {
        return LayoutParams.MATCH_PARENT;
    }
}
