// Stand-in for com.onedream.update_app (not published): only the members this app calls.
package com.onedream.update_app;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateAppBean implements Serializable {

    private String update;//是否更新 Yes,No
    private String newVersion;//最新版本号
    private String apkFileUrl;//下载地址
    private String updateLog;//更新日志
    private String targetSize;//目标大小
    private int isAutoUpdate;//是否自动更新
    private boolean constraint;//是否强制更新
    private String newMd5;//安装包MD5

    /**
     * 是否有更新（update 为 Yes）
     */
    public boolean isUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    public int getIsAutoUpdate() {
        return isAutoUpdate;
    }

    public UpdateAppBean setIsAutoUpdate(int isAutoUpdate) {
        this.isAutoUpdate = isAutoUpdate;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public String getNewMd5() {
        return newMd5;
    }

    public UpdateAppBean setNewMd5(String newMd5) {
        this.newMd5 = newMd5;
        return this;
    }
}
