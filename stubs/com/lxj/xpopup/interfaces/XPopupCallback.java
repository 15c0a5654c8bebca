package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's XPopupCallback (com.lxj.xpopup): told when a popup goes away.
 */
public interface XPopupCallback {
    void onDismiss(BasePopupView popupView);
}
