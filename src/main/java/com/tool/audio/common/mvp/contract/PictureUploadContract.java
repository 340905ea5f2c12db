/*
 * Declares uploading one local image file under an integer type. View callbacks receive the
 * response body with that type, or a failure notice.
 */
package com.tool.audio.common.mvp.contract;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

import java.io.File;

public interface PictureUploadContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:图片上传
         *
         * @param type 当前上传的图片类型
         */
        void backPictureUpload(BodyOut bodyOut, int type);

        /**
         * Unlike the success callback, this one declares no type, so its arguments do not show
         * which kind of upload failed.
         */
        void backPictureUploadError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:图片上传
         *
         * @param file 本地图片文件
         * @param type 当前上传的图片类型
         */
        void sendPictureUpload(File file, int type);
    }
}
