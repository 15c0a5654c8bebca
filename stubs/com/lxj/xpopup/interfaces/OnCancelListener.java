package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnCancelListener (com.lxj.xpopup): the cancel button of a popup.
 */
public interface OnCancelListener {
    void onCancel();
}
