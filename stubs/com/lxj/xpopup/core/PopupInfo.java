package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for XPopup's PopupInfo (com.lxj.xpopup): the options XPopup.Builder sets on a popup.
 */
public class PopupInfo {
    public Boolean hasShadowBg = true;
    public boolean isClickThrough = false;
    public boolean isViewMode = false;
    public int offsetY = 0;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public XPopupCallback xPopupCallback;
}
