package com.tool.audio.framework.http.mvp;

/**
 *
 * <p>
 *
 *     MVP 整个流程：
 *     1、用户 触发ui
 *     2、presenter 通过 ui处理数据只保留 model及视图的交互，其他全部放这层进行数据处理
 *     3、model 用于提供 CRUD操作
 *     4、回调(EventBus)返回数据给 presenter
 *     5、插手ui，更新 ui
 *
 * </p>
 *
 */
public interface BaseContract {


    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();

    }

    interface BaseView {


    }
}
