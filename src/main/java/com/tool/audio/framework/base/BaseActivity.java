/*
 * Base screen class that fixes the start-up order for subclasses. onCreate sets the layout,
 * attaches the presenter, tries an EventBus registration, then runs initView, initEvent and
 * initData in that order. onDestroy unregisters only if registration succeeded and then detaches
 * the presenter. loginOut overwrites the stored login keys and broadcasts a LogoutEvent to
 * registered subscribers.
 */
package com.tool.audio.framework.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tool.audio.mine.event.LogoutEvent;
import com.tool.audio.tools.SharedPreferencesTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * MVP 画面的基类：设置布局，依次调用 initView、initEvent、initData；
 * 子类有 @Subscribe 方法时自动注册 EventBus
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; it is null before then.
     */
    protected Context mContext;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    //绑定 presenter
    protected abstract void attachViewForPresenter();

    //解绑 presenter
    protected abstract void detachViewForPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the layout and every hook, so subclasses can use mContext from initView
        // onward.
        mContext = this;
        setContentView(getLayoutId());
        // Attached before the init hooks run, so initView, initEvent and initData can already
        // reach the presenter.
        attachViewForPresenter();
        // When registration throws, this object stays unregistered, and the isRegistered check in
        // onDestroy then skips unregister.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            //子类没有 @Subscribe 方法，不需要注册
        }
        // The three hooks run only after the layout is set, so initView can look up views.
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against unregistering an object that onCreate never managed to register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Runs after unregistering, so this screen stops receiving events before its presenter is
        // detached.
        detachViewForPresenter();
    }

    /**
     * 退出登录：清除本地的登录信息并通知各页面
     */
    protected void loginOut() {
        // Keys are cleared by overwriting, not removing: string keys become empty and USER_ID
        // becomes the number 0.
        SharedPreferencesTool.Companion.putSharedPreferences("USER_TOKEN", "");
        SharedPreferencesTool.Companion.putSharedPreferences("USER_NICKNAME", "");
        SharedPreferencesTool.Companion.putSharedPreferences("USER_ID", 0);
        SharedPreferencesTool.Companion.putSharedPreferences("USER_NUMBER", "");
        SharedPreferencesTool.Companion.putSharedPreferences("USER_PHONE", "");
        SharedPreferencesTool.Companion.putSharedPreferences("USER_GENDER", "");
        SharedPreferencesTool.Companion.putSharedPreferences("USER_LOGIN_TYPE", "");
        // Posted last, so subscribers run after the stored login values are already cleared.
        EventBus.getDefault().post(new LogoutEvent());
    }
}
