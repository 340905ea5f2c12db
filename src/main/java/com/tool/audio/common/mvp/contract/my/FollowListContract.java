/*
 * Declares a paged follow-list request: the presenter fetches a given page, and the view gets the
 * reply with a page number, or an error callback.
 */
package com.tool.audio.common.mvp.contract.my;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface FollowListContract {

    interface View extends BaseContract.BaseView {

        void backFollowList(BodyOut bodyOut, int page);
        void backFollowListError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void sendFollowList(int page);
    }

}
