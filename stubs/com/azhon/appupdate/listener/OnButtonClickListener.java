package com.azhon.appupdate.listener;

/**
 * Stand-in for AppUpdate's (com.azhon.appupdate) update-dialog button callback.
 */
public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
