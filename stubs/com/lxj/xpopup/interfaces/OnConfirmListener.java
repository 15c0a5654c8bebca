package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup): the confirm button of a popup.
 */
public interface OnConfirmListener {
    void onConfirm();
}
