/*
 * Serializable holder of one update's download parameters, filled by setters and read by
 * AppUpdateProUtil.downloadApk. There versionCode names the save directory and the recorded
 * version, apkName the file, downloadUrl the source, and md5 the hash checked after download;
 * forceUpdate being true skips the automatic install.
 */
package com.obvatec.shoppingguide.util.update;

import java.io.Serializable;

public class UpdateDownloadInfo implements Serializable{

    private int versionCode;//版本号
    private boolean forceUpdate;//是否强制更新
    private String apkName;//apk名称
    private String downloadUrl;//下载Url
    private String md5;//MD5校验

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getMd5() {
        return md5;
    }
}
