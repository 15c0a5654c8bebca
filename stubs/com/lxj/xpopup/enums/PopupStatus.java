package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupStatus (com.lxj.xpopup): whether a popup is on screen.
 */
public enum PopupStatus {
    Show, Dismiss
}
