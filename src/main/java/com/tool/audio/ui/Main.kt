/*
 * Hosts the main screen, where a home fragment and a shared profile fragment sit in one container
 * and two tab buttons toggle between them, while a third button launches recording after
 * permission and login checks. The activity also drives a bottom comment panel set up by its base
 * class; an event-bus message carrying an audio id and comment count opens it, and taps or the
 * back key close it. On startup a privacy-agreement dialog appears until the user accepts it once.
 * A token-error event logs the user out if they were logged in, and pressing back twice within two
 * seconds closes every activity and kills the process.
 */
package com.tool.audio.ui

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Process
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.common.bean.UserInfoData
import com.tool.audio.common.bean.eventbus.StartOpenCommentDialogBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.BaseEventBusEvent
import com.tool.audio.common.event_bus.EventBusTag
import com.tool.audio.common.widget.dialog.AccountAbnormalDialog
import com.tool.audio.common.widget.dialog.AppPrivateDialog
import com.tool.audio.common.widget.dialog.NoPostPermissionDialog
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.utils.system.LoginStateController
import com.tool.audio.framework.utils.update_version.XUpdateUtils
import com.tool.audio.home.event.PauseAudioEvent
import com.tool.audio.home.event.RefreshDataEvent
import com.tool.audio.home.ui.HomeFragment
import com.tool.audio.home.ui.RecordActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.tools.PermissionUtil
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.checkLogin
import com.tool.audio.tools.isNotFastClick
import com.tool.audio.tools.setVisible
import com.tool.audio.ui.home.video_content_read.BaseCommentActivity
import kotlinx.android.synthetic.main.ac_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Main() : BaseCommentActivity() {

    companion object {
        /**
         * Only requests with this code get their per-permission results logged in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSION_CODE = 1
        private val PERMISSIONS_STORAGE =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * This transaction is begun when the activity is constructed and committed once, at the end of
     * initView. Each later tab switch begins a fresh transaction instead of reusing this one.
     */
    val mFt: FragmentTransaction = supportFragmentManager.beginTransaction()
    /**
     * These permissions are checked by the record button before RecordActivity can be opened.
     */
    private val mPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.INTERNET,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun getLayoutId(): Int {
        return R.layout.ac_home
    }

    /**
     * Both fragments are added to the same container, and visibility alone decides which tab
     * shows. The local main reference is captured by the click listeners, so they always toggle
     * this particular HomeFragment instance.
     */
    override fun initView() {
        val main = HomeFragment()
        mFt.add(R.id.content_main, main)
        mFt.add(R.id.content_main, MyFragment.sMyFragment)

        btn_main.setOnClickListener {
            if (isNotFastClick()) {
                // When home is already the visible tab, tapping it again means refresh rather than
                // switch.
                if (!main.isHidden) {
                    EventBus.getDefault().post(RefreshDataEvent())
                    btn_main_src.setVisible(false)
                    ivRefresh.setVisible(true)
                    // The refresh icon spins one full turn over 2000 ms and replaces the home icon
                    // meanwhile. onAnimationEnd restores the home icon, so a refresh tap always
                    // returns the button to its normal look.
                    val animator =
                        ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, 360f)
                    animator.duration = 2000L
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            btn_main_src.setVisible(true)
                            ivRefresh.setVisible(false)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })

                    animator.start()
                } else {
                    // This branch runs when the profile tab is showing. It swaps the fragments
                    // back and resets both tab icons to the home-selected state.
                    val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                    transaction.hide(MyFragment.sMyFragment)
                    transaction.show(main)
                    transaction.commit()
                    btn_main_src.setVisible(true)
                    ivRefresh.setVisible(false)

                    btn_my_src.setImageResource(R.drawable.home_mind_default)
                    btn_main_src.setImageResource(R.drawable.home_selected)
                }
            }
        }

        btn_my.setOnClickListener {
            //获取到FragmentTransaction的实例
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            //隐藏首页,显示我的
            transaction.hide(main)
            transaction.show(MyFragment.sMyFragment)
            transaction.commit()
            btn_main_src.setVisible(true)
            ivRefresh.setVisible(false)

            btn_my_src.setImageResource(R.drawable.home_mind_selected)
            btn_main_src.setImageResource(R.drawable.home_default)

            // Every switch to the profile tab asks the shared fragment to check for updates.
            MyFragment.sMyFragment.checkUpdate()
        }
        // The initial state shows home and hides profile, and it only takes effect when mFt is
        // committed on the next line.
        mFt.hide(MyFragment.sMyFragment)
        mFt.show(main)
        mFt.commit()
        btn_main_src.setImageResource(R.drawable.home_selected)
        btn_recor.setOnClickListener {
            // The click stops here when PermissionUtil.permissionsCheck reports false for the
            // recording permission set.
            if (!PermissionUtil.permissionsCheck(
                    mContext as Activity,
                    mPermissions,
                    null,
                    PermissionUtil.RECORD_AUDIO
                )
            ) return@setOnClickListener
            // The click also stops when checkLogin returns true. Only after both checks pass does
            // it go on.
            if (checkLogin(mContext!!)) {
                return@setOnClickListener
            }
            // Playback is paused through the event bus before the recorder screen opens.
            EventBus.getDefault().post(PauseAudioEvent())
            val intent = Intent(this@Main, RecordActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initEvent() {
        rl_comment.setOnClickListener {
            // The null, null, -1 arguments open the base class input dialog without a reply
            // target.
            initInputTextMsgDialog(null, null, -1)
        }

        layout_comment_outside.setOnClickListener {
            layout_comment_dialog.visibility = View.GONE
        }

        iv_close_dialog.setOnClickListener { layout_comment_dialog.visibility = View.GONE }
    }

    override fun initData() {
        // The comment list and refresh layout must be handed to the base class before any comment
        // event can fill them.
        initCommentConfigure(dialog_bottomsheet_rv_lists, refresh_layout)

        //用户尚未同意协议时，弹出隐私协议弹窗
        val userAgree = SharedPreferencesTool.getSharedPreferencesBoolean("USER_AGREEMENT", false)
        // The stored flag defaults to false, so on a first launch the privacy dialog appears. It
        // keeps appearing on every launch until onDismiss stores true.
        if (!userAgree) {
            showAppPrivateDialog()
        }
    }

    //提示没有权限弹框
    private var noPostPermissionDialog: NoPostPermissionDialog? = null
    /**
     * Each of these dialog helpers creates its dialog lazily, keeps it in a field and resets its
     * text on every show.
     */
    private fun showNoPostPermissionDialog() {
        if (noPostPermissionDialog == null) {
            noPostPermissionDialog = NoPostPermissionDialog.newInstance()
        }
        noPostPermissionDialog?.setAccountDesc("您没有权限哦")
        noPostPermissionDialog?.showDialogByDefaultTag(supportFragmentManager)
    }

    //App私有协议弹窗
    private var appPrivateDialog: AppPrivateDialog? = null
    private fun showAppPrivateDialog() {
        if (appPrivateDialog == null) {
            appPrivateDialog = AppPrivateDialog.newInstance()
        }

        appPrivateDialog?.setAppPrivateDesc("欢迎使用心毒APP，为了更好的保护您的隐私和个人信息安全，我们根据国家法律规定，拟定了相关协议，请你在使用之前仔细阅读【用户协议】和【隐私协议】并同意。")

        // Dismissing the dialog counts as agreement and is persisted. Choosing to exit ends the
        // whole process through finishMainActivity.
        appPrivateDialog?.setOnDialogDismissListener(object :
            AppPrivateDialog.OnDialogDismissListener {
            override fun onDismiss() {
                SharedPreferencesTool.putSharedPreferences("USER_AGREEMENT", true)
            }

            override fun onExitApp() {
                finishMainActivity()
            }
        })
        appPrivateDialog?.showDialogByDefaultTag(supportFragmentManager)
    }

    //账号异常且被封禁弹窗
    private var accountAbnormalDialog: AccountAbnormalDialog? = null
    private fun showAccountAbnormalDialog() {
        if (accountAbnormalDialog == null) {
            accountAbnormalDialog = AccountAbnormalDialog.newInstance()
        }
        accountAbnormalDialog?.setAccountDesc("账号涉嫌违规已被封禁可以联系support@mail.example进行解封")
        accountAbnormalDialog?.showDialogByDefaultTag(supportFragmentManager)
    }

    /**
     * 测试版本更新
     */
    private fun testUpdateVersion() {
        // Both outcomes of the update check are reported through the hint dialog. For noNewApp,
        // the message passes through StringHelper.notNull first.
        XUpdateUtils.customUpdateByUpdateJsonStr(this, "", object : XUpdateUtils.UpdateAppListener {
            override fun hasNewApp() {
                TypeConstant.showHintDialog("有新版本")
            }

            override fun noNewApp(msg: String) {
                TypeConstant.showHintDialog(StringHelper.notNull(msg))
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permissions and grantResults are parallel arrays, so index i pairs a permission with its
        // result.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (i in permissions.indices) {
                Log.i(
                    "MainActivity",
                    "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]
                )
            }
        }
    }

    private var exitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled only on ACTION_DOWN. An open comment panel is closed first and consumes
        // the press without touching the exit timer.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (layout_comment_dialog.visibility == View.VISIBLE) {
                layout_comment_dialog.visibility = View.GONE
                return true
            }
            // Here is how the exit timer works. With exitTime 0, a press at 10000 ms gives a 10000
            // ms gap, so the hint shows and exitTime becomes 10000. A second press at 11500 ms
            // gives a 1500 ms gap and exits. A press at 12500 ms instead gives a 2500 ms gap and
            // only shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                TypeConstant.showHintDialog("再按一次返回键退出！")
                exitTime = System.currentTimeMillis()
            } else {
                finishMainActivity()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun finishMainActivity() {
        // All activities are closed before the process is killed. Nothing after killProcess runs
        // in this process.
        App.instance.closeAllActivity()
        Process.killProcess(Process.myPid())
    }

    /**
     * Token失效时，若之前是登录状态则提示并退出登录
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(event: BaseEventBusEvent<String>) {
        // Only the TAG_TOKEN_ERROR tag is acted on; any other String-typed event is ignored.
        when (event.tag) {
            "TAG_TOKEN_ERROR" -> {
                // LoginStateController.operation calls login or noLogin depending on the stored
                // state. The hint message comes from StringHelper.notNull, given the event data
                // and the default token-error string, and loginOut follows.
                LoginStateController.operation(object : LoginStateController.LoginStateBaseListener {
                    override fun login(userInfoData: UserInfoData) {
                        TypeConstant.printLog("之前是登录状态，进行处理")
                        TypeConstant.showHintDialog(
                            StringHelper.notNull(
                                event.data,
                                mContext.resources.getString(R.string.token_error_default_msg)
                            )
                        )
                        loginOut()
                    }

                    override fun noLogin() {
                        TypeConstant.printLog("已经是未登录状态，不处理")
                    }
                })

            }
        }
    }

    /**
     * 打开评论Dialog
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartOpenCommentDialogEvent(event: BaseEventBusEvent<StartOpenCommentDialogBean>) {
        when (event.tag) {
            EventBusTag.TAG_START_OPEN_COMMENT_DIALOG_EVENT -> {

                // If the event carries null data, nothing happens and the panel stays as it was.
                event.data?.run {
                    // The count label is refreshed and the panel is shown on every open, even for
                    // the same audio.
                    this@Main.total_comment_num = this.total_comment_num

                    refreshCommentNumLayout()

                    layout_comment_dialog.visibility = View.VISIBLE
                    // Comments are refetched only when the audio id changes, so reopening the
                    // panel for the same audio keeps the list already loaded. The fetch is posted
                    // to the panel's view queue, so it runs after this handler returns.
                    if (this@Main.audio_id != this.audio_id) {
                        //音频资源不同,重新请求评论数据
                        this@Main.audio_id = this.audio_id
                        layout_comment_dialog.post {
                            refreshAudioComment()
                        }
                    }
                }

            }

        }
    }

    override fun refreshCommentNumLayout() {
        // The label shows the count through TypeConstant.defaultNumShowText inside the "评论（…）"
        // template.
        tv_comment_num.text = String.format("评论（%s）", TypeConstant.defaultNumShowText(total_comment_num))
    }

}
