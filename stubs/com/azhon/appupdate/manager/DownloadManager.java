/*
 * Keeps what a Builder collects, and download() shows an AlertDialog only when apkVersionCode is
 * above the installed version code, passing UPDATE or CANCEL to the listener. The builder stores
 * apkUrl and apkName, but download() never reads them, whereas AppUpdate fetches the APK from
 * apkUrl and saves it under apkName.
 */
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.azhon.appupdate.listener.OnButtonClickListener;

/**
 * Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate), which no registry here serves.
 * download() shows the update dialog when the offered version code is newer than the installed
 * one and reports the tapped button; it downloads nothing.
 */
public final class DownloadManager {

    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    public void download() {
        Activity activity = builder.activity;
        long installed;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            installed = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        if (builder.apkVersionCode <= installed) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setIcon(builder.smallIcon)
                .setTitle(builder.apkVersionName + " (" + builder.apkSize + ")")
                .setMessage(builder.apkDescription)
                .setCancelable(!builder.forcedUpgrade)
                .setPositiveButton("升级", (d, which) -> onButton(OnButtonClickListener.UPDATE));
        if (!builder.forcedUpgrade) {
            dialog.setNegativeButton("取消", (d, which) -> onButton(OnButtonClickListener.CANCEL));
        }
        dialog.show();
    }

    private void onButton(int id) {
        if (builder.onButtonClickListener != null) {
            builder.onButtonClickListener.onButtonClick(id);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private String apkUrl = "";
        private String apkName = "";
        private int smallIcon;
        private int apkVersionCode = Integer.MIN_VALUE;
        private boolean forcedUpgrade;
        private String apkVersionName = "";
        private String apkDescription = "";
        private String apkSize = "";
        private OnButtonClickListener onButtonClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder onButtonClickListener(OnButtonClickListener listener) {
            this.onButtonClickListener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
