/*
 * Drives the user profile screen: it loads the author's details, shows them in the bound views,
 * and lets the user edit name, introduction and gender through a dialog or replace the avatar with
 * an image picked from the gallery. Requests go through UserInfoModel, and their replies arrive in
 * success, which switches on responseName to either fill the screen from scratch (authorDetails)
 * or merge a partial update (modifyUserInfo). An avatar change takes two requests: the upload
 * reply's filepath is sent on as a modifyUserInfo request. initView must run before modifyInfo,
 * and its EventBus registration is undone in onCleared.
 */
package com.tool.audio.mine.mvvm.view_model

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.databinding.ActivityUserInfoBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.mine.api.bean.UploadResponse
import com.tool.audio.mine.api.bean.UserInfoResponse
import com.tool.audio.mine.event.BindSuccessEvent
import com.tool.audio.mine.mvvm.model.UserInfoModel
import com.tool.audio.mine.widget.EditUserInfoDialogFragment
import com.tool.audio.tools.GlideEngine
import com.tool.audio.tools.LogTool
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoViewModel : BaseViewModel<ActivityUserInfoBinding>() {
    private val TAG = "PersonalInformationViewModel"
    private var mAuthorName = ""
    private var mAuthorAvatar = ""
    private var mIntroduction = ""
    /**
     * Cached profile values that modifyInfo uses to fill the dialog. The merge path keeps name,
     * avatar and introduction when a reply leaves them empty. Gender 2 gets one label and any
     * other value gets the other.
     */
    private var mGender = 1

    //Dialog for editing the user info
    private lateinit var mEditUserInfoDialog: EditUserInfoDialogFragment

    //Which field is being edited
    private var mModifyType = 0
    /**
     * The model is handed this view model, and its replies reach success under the names
     * authorDetails, modifyUserInfo and upload.
     */
    private var mModel: UserInfoModel = UserInfoModel(this)

    //Initializes the view
    fun initView() {
        // Registering lets onBindSuccessEvent receive BindSuccessEvent posts on the main thread.
        eventBusRegister(this)
        //Dialog for editing the user profile
        mEditUserInfoDialog = EditUserInfoDialogFragment()
        mEditUserInfoDialog.setIEditUserInfoDialogFragment(object :
            EditUserInfoDialogFragment.IEditUserInfoDialogFragment {
            /**
             * Submits the edited user profile
             * @param authorName String
             * @param introduction String
             * @param gender String
             */
            override fun modifyInfo(authorName: String, introduction: String, gender: String) {
                // The avatar argument is empty, so only the text fields change. The reply goes
                // through the merge path, which keeps the cached avatar when the returned one is
                // empty.
                mModel.modifyUserInfo("", authorName, gender, introduction)
            }
        })
        // Initial load. Its reply replaces every cached field through setUserInfo.
        mModel.authorDetails()
    }

    /**
     * Shows the dialog to edit the nickname or the introduction
     * @param type Int
     */
    fun modifyInfo(type: Int) {
        mModifyType = type
        // Gender is passed in its string form, so 2 becomes "2". type tells the dialog which field
        // to edit.
        mEditUserInfoDialog.setData(mGender.toString(), mAuthorName, mIntroduction, type)
        // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
        mEditUserInfoDialog.showDialogByDefaultTag(
            (mContext as AppCompatActivity).supportFragmentManager
        )
    }

    /**
     * Opens the gallery picker
     */
    fun pictureSelector() {
        // The picker returns its result to the host activity under PictureConfig.CHOOSE_REQUEST,
        // and selectResult parses the Intent delivered for that request.
        PictureSelector.create(mContext as Activity)
            .openGallery(PictureMimeType.ofImage())//images only
            .maxSelectNum(1)// maximum number of selected images
            .isCompress(true)// compress the selected image
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Handles the gallery selection result
     * @param data Intent?
     */
    fun selectResult(data: Intent?) {
        val selectList =
            PictureSelector.obtainMultipleResult(data)
        // With maxSelectNum(1) the list normally holds one item, but every entry is uploaded, each
        // as a separate request.
        for (media in selectList) {
            LogTool.logI(TAG, "\u662f\u5426\u538b\u7f29:" + media.isCompressed)
            LogTool.logI(TAG, "\u538b\u7f29:" + media.compressPath)
            LogTool.logI(TAG, "\u539f\u56fe:" + media.path)
            LogTool.logI(TAG, "\u7edd\u5bf9\u8def\u5f84:" + media.realPath)
            LogTool.logI(TAG, "\u662f\u5426\u88c1\u526a:" + media.isCut)
            LogTool.logI(TAG, "\u88c1\u526a:" + media.cutPath)
            LogTool.logI(TAG, "\u662f\u5426\u5f00\u542f\u539f\u56fe:" + media.isOriginal)
            LogTool.logI(TAG, "\u539f\u56fe\u8def\u5f84:" + media.originalPath)
            LogTool.logI(TAG, "Android Q \u7279\u6709Path:" + media.androidQToPath)
            LogTool.logI(TAG, "\u5bbd\u9ad8: " + media.width + "x" + media.height)
            LogTool.logI(TAG, "Size: " + media.size)
            val file = File(media.compressPath ?: media.realPath) //未能压缩时上传原图
            // Each upload reply is handled under "upload" in success, which then submits the
            // returned filepath as the new avatar.
            mModel.upload(file)
        }
    }

    /**
     * Called when an account binding succeeds
     * @param bindSuccessEvent BindSuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindSuccessEvent(bindSuccessEvent: BindSuccessEvent) {
        // This reuses the merge path, so empty fields in the event's content keep their cached
        // values instead of blanking the screen.
        modifyUserInfo(bindSuccessEvent.content)
    }

    /**
     * Each branch casts json to the response type of the call named by responseName and does
     * nothing when content is null. Names not listed are ignored.
     */
    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "modifyUserInfo" -> {
                val resultJson = json as UserInfoResponse
                val content = resultJson.content
                if (content != null) {
                    modifyUserInfo(content)
                }
            }
            "authorDetails" -> {
                val resultJson = json as UserInfoResponse
                val content = resultJson.content
                if (content != null) {
                    setUserInfo(content)
                }
            }
            "upload" -> {
                val resultJson = json as UploadResponse
                val content = resultJson.content
                if (content != null) {
                    ToastUtils.showToast("\u4e0a\u4f20\u6210\u529f")
                    // Only the avatar argument is set. Because the modifyUserInfo reply is merged,
                    // returned empty name or introduction values fall back to the cache.
                    mModel.modifyUserInfo(content.filepath, "", "", "")
                }
            }
        }
    }

    /**
     * @param content UserInfoResponse.UserInfoDTO
     */
    private fun modifyUserInfo(content: UserInfoResponse.UserInfoDTO) {
        //Avatar
        if (content.author_avatar.isNullOrEmpty() && mAuthorAvatar.isNullOrEmpty()) {
            // The default image is shown only when neither the reply nor the cache has an avatar.
            // Otherwise a reply avatar replaces the cache, or else the cached URL is loaded again.
            mDataBinding.ivAvatar.setImageResource(R.mipmap.app_default_avatar)
        } else {
            if (!content.author_avatar.isNullOrEmpty()) {
                Glide.with(App.instance).load(content.author_avatar)
                    .into(mDataBinding.ivAvatar)
                mAuthorAvatar = content.author_avatar
            } else {
                Glide.with(App.instance).load(mAuthorAvatar)
                    .into(mDataBinding.ivAvatar)
            }
        }
        // This is written on every merge, so it holds the cached avatar after a reply without one,
        // and stays empty if no avatar was ever received.
        SharedPreferencesTool.putSharedPreferences("USER_COVER", mAuthorAvatar)

        //Nickname
        if (!content.author_name.isNullOrEmpty()) {
            mAuthorName = content.author_name
        }
        // Name follows the same keep-if-empty rule before it is shown and stored.
        mDataBinding.tvUserName.text = mAuthorName
        SharedPreferencesTool.putSharedPreferences("USER_NICKNAME", mAuthorName)
        //Gender
        mGender = content.gender
        // Unlike name and introduction, gender is taken from the reply unconditionally.
        if (mGender == 2) {
            mDataBinding.tvUserSex.text = "\u5973"
        } else {
            mDataBinding.tvUserSex.text = "\u7537"
        }

        //WeChat binding state
        if (content.wx_name.isNullOrEmpty()) {
            // Binding state depends only on whether wx_name or mobile is null or empty. Neither
            // value is shown or cached.
            mDataBinding.tvWechatBindingState.text = "\u672a\u7ed1\u5b9a"
        } else {
            mDataBinding.tvWechatBindingState.text = "\u5df2\u7ed1\u5b9a"
        }

        //Phone binding state
        if (content.mobile.isNullOrEmpty()) {
            mDataBinding.tvPhoneBindingState.text = "\u672a\u7ed1\u5b9a"
        } else {
            mDataBinding.tvPhoneBindingState.text = "\u5df2\u7ed1\u5b9a"
        }
        //Introduction
        if (!content.introduction.isNullOrEmpty()) {
            mIntroduction = content.introduction
        }
        if (mIntroduction.isNullOrEmpty()) {
            // A placeholder is shown when neither the reply nor the cache has an introduction.
            mDataBinding.tvIntroduction.text = "\u586b\u5199\u7b80\u4ecb\u66f4\u5bb9\u6613\u83b7\u5f97\u522b\u4eba\u5173\u6ce8"
        } else {
            mDataBinding.tvIntroduction.text = mIntroduction
        }
        // The token from each merged reply is stored under USER_TOKEN. setUserInfo writes no
        // preferences.
        SharedPreferencesTool.putSharedPreferences("USER_TOKEN", content.token)
    }

    /**
     * @param content UserInfoResponse.UserInfoDTO
     */
    private fun setUserInfo(content: UserInfoResponse.UserInfoDTO) {
        //Avatar
        mAuthorAvatar = content.author_avatar
        // Unlike the merge path, this overwrites every cached field with the reply, so an empty
        // avatar here clears the cache and shows the default image.
        if (mAuthorAvatar.isNullOrEmpty()) {
            mDataBinding.ivAvatar.setImageResource(R.mipmap.app_default_avatar)
        } else {
            Glide.with(App.instance).load(mAuthorAvatar)
                .into(mDataBinding.ivAvatar)
        }

        //Nickname
        mAuthorName = content.author_name
        mDataBinding.tvUserName.text = mAuthorName
        //Gender
        mGender = content.gender
        if (mGender == 2) {
            mDataBinding.tvUserSex.text = "\u5973"
        } else {
            mDataBinding.tvUserSex.text = "\u7537"
        }
        //WeChat binding state
        if (content.wx_name.isNullOrEmpty()) {
            mDataBinding.tvWechatBindingState.text = "\u672a\u7ed1\u5b9a"
        } else {
            mDataBinding.tvWechatBindingState.text = "\u5df2\u7ed1\u5b9a"
        }
        //Phone binding state
        if (content.mobile.isNullOrEmpty()) {
            mDataBinding.tvPhoneBindingState.text = "\u672a\u7ed1\u5b9a"
        } else {
            mDataBinding.tvPhoneBindingState.text = "\u5df2\u7ed1\u5b9a"
        }
        //Introduction
        mIntroduction = content.introduction
        // An empty introduction shows the same placeholder as the merge path.
        if (mIntroduction.isNullOrEmpty()) {
            mDataBinding.tvIntroduction.text = "\u586b\u5199\u7b80\u4ecb\u66f4\u5bb9\u6613\u83b7\u5f97\u522b\u4eba\u5173\u6ce8"
        } else {
            mDataBinding.tvIntroduction.text = mIntroduction
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This pairs with the registration in initView, so the bus drops its reference once this
        // view model is cleared.
        eventBusUnRegister(this)
    }
}
