/*
 * Drives the profile screen (UserInfoActivity) under Robolectric against the in-memory backend.
 * Each test logs in and opens the screen through profile(), then opens an edit dialog through
 * edit() or the avatar picker. The tests check three things after each change: the screen text,
 * the backend's stored record through held(), and the cached values in SharedPreferencesTool.
 * Because server saves and screen reloads are asynchronous, results are awaited with waitUntil
 * rather than read right after a click.
 */
package com.tool.audio.mine

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.mine.ui.UserInfoActivity
import com.tool.audio.tools.SharedPreferencesTool
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {

    /**
     * Reads one string field from the backend's JSON record for user id 1, the account whose name
     * the profile shows as 小鹿. Asserting on it checks what was actually saved, not just what the
     * screen shows. A field absent from the record fails with an exception rather than a null.
     */
    private fun held(field: String) = JsonParser.parseString(server.userJson(1)).asJsonObject[field].asString

    private fun profile(): AppCompatActivity {
        // Logs in before the activity is created, so the screen starts with a logged-in user.
        loginAs("13800000001")
        val profile = start(Intent(RuntimeEnvironment.getApplication(), UserInfoActivity::class.java)).get()
        // The user's data arrives asynchronously, so the screen is not ready to read until the
        // name appears.
        waitUntil("小鹿's profile") { texts(profile.window.decorView).contains("小鹿") }
        return profile
    }

    /** Taps [row] and returns the edit dialog it opens. */
    private fun edit(profile: AppCompatActivity, row: Int): Dialog {
        profile.findViewById<View>(row).performClick()
        // Runs the pending fragment transaction so the dialog fragment is attached. Without this,
        // findFragmentByTag gives null and the cast below fails.
        shadowOf(Looper.getMainLooper()).idle()
        val f = profile.supportFragmentManager.findFragmentByTag("EditUserInfoDialogFragment") as DialogFragment
        return f.dialog!!
    }

    @Test
    fun profileShowsTheUserAndSavesANewNickname() {
        val profile = profile()
        val screen = texts(profile.window.decorView)
        // Passes the screen text as the failure message, so a failing run shows what was actually
        // displayed.
        assertTrue(screen.toString(), screen.containsAll(listOf("昵称", "小鹿", "性别", "女", "简介", "喜欢在夜里说话")))
        // The seeded user has a bound phone but no bound WeChat account.
        assertEquals("未绑定", profile.findViewById<android.widget.TextView>(R.id.tv_wechat_binding_state).text)
        assertEquals("已绑定", profile.findViewById<android.widget.TextView>(R.id.tv_phone_binding_state).text)

        val dialog = edit(profile, R.id.layout_edit_user_name)
        val name = dialog.findViewById<EditText>(R.id.etContent)
        assertEquals("小鹿", name.text.toString())
        // A whitespace-only nickname counts as empty. Confirming it shows a toast and leaves the
        // dialog open, with nothing saved.
        name.setText("  ")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        name.setText("小鹿鹿")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()

        // The confirmed nickname goes to the server first and then back onto the screen, so the
        // test waits before checking the server record and the cached USER_NICKNAME.
        waitUntil("the new nickname") { texts(profile.window.decorView).contains("小鹿鹿") }
        assertEquals("小鹿鹿", held("name"))
        assertEquals("小鹿鹿", SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME"))
    }

    @Test
    fun sexAndIntroductionAreEditedInTheDialogAndCancelSendsNothing() {
        val profile = profile()
        var dialog = edit(profile, R.id.layout_choose_sex)
        // The sex dialog reuses the edit dialog with its text field hidden. Tapping an option
        // saves at once with no confirm, and 男 is stored as gender "1".
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.etContent).visibility)
        dialog.findViewById<View>(R.id.tvMan).performClick()
        waitUntil("男") { texts(profile.window.decorView).contains("男") }
        assertEquals("1", held("gender"))

        dialog = edit(profile, R.id.layoutIntroduction)
        assertEquals("喜欢在夜里说话", dialog.findViewById<EditText>(R.id.etContent).text.toString())
        dialog.findViewById<EditText>(R.id.etContent).setText("白天也说话")
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        // Lets the cancel finish. The unchanged server record then shows that cancelling sent
        // nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("喜欢在夜里说话", held("introduction"))

        dialog = edit(profile, R.id.layoutIntroduction)
        dialog.findViewById<EditText>(R.id.etContent).setText("白天也说话")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil("the new introduction") { texts(profile.window.decorView).contains("白天也说话") }
        assertEquals("白天也说话", held("introduction"))
        // Saving the introduction leaves other fields, such as the name, as they were.
        assertEquals("小鹿", held("name"))
    }

    @Test
    fun avatarPickedFromTheGalleryIsUploadedAndSaved() {
        val profile = profile()
        profile.findViewById<View>(R.id.layout_avatar).performClick()
        // The avatar row starts the picture library's picker for a result with request code 188;
        // the test captures that started activity instead of running it.
        val picker = shadowOf(profile).nextStartedActivityForResult
        assertEquals(188, picker.requestCode)
        assertTrue(picker.intent.component!!.className.startsWith("com.luck.picture.lib."))

        // the gallery: a picture the person picks (compressed by the picker)
        val bytes = File("stubs/backend/seed/avatar2.png").readBytes()
        // Writes the seed image into the app's cache directory to stand for the picked file.
        val picked = File(profile.cacheDir, "picked.png").apply { writeBytes(bytes) }
        // path and compressPath both point at the same file and isCompressed is set. Whichever
        // path the app reads, it uploads these bytes.
        val media = LocalMedia().apply { path = picked.path; compressPath = picked.path; isCompressed = true }
        // Delivers the picker's result back to the profile activity as if the person had picked
        // the image.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))

        // The upload is done once the stored avatar URL points under /files/upload/1/.
        waitUntil("the new avatar") { held("avatar").contains("/files/upload/1/") }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())
        waitUntil("the avatar in the prefs") { SharedPreferencesTool.getSharedPreferencesString("USER_COVER") == held("avatar") }
        // Downloads the stored avatar URL from the backend and compares it byte for byte with the
        // picked file.
        assertTrue(bytes.contentEquals(URL(held("avatar")).readBytes()))
    }
}
