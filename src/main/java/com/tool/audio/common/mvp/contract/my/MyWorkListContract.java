/*
 * Declares a paged work-list request for a given uid: the presenter asks for one page, and the
 * view gets the reply with a page number, or an error.
 */
package com.tool.audio.common.mvp.contract.my;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface MyWorkListContract {

    interface View extends BaseContract.BaseView {

        void backMyWorkList(BodyOut bodyOut, int page);
        void backMyWorkListError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void sendMyWorkList(String uid, int page);
    }

}
