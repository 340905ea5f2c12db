/*
 * Declares a paged liked-items request: the presenter asks for one page, and the view gets the
 * reply with a page number, or an error callback.
 */
package com.tool.audio.common.mvp.contract.my;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface MyLikeListContract {

    interface View extends BaseContract.BaseView {

        void backMyLikeList(BodyOut bodyOut, int page);
        void backMyLikeListError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void sendMyLikeList(int page);
    }

}
