/*
 * Declares the follow-user exchange: the presenter's sendFollowUser takes an author id and a
 * follow state, and the view answers with backFollowUser carrying the response, or with
 * backFollowUserError.
 */
package com.tool.audio.common.mvp.contract.my;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface FollowUserContract {

    interface View extends BaseContract.BaseView {

        void backFollowUser(BodyOut bodyOut, long authorId, int followState);
        void backFollowUserError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void sendFollowUser(long authorId, int followState);
    }

}
