/*
 * Reads the device's audio entries from the MediaStore and turns each row into a Music object. One
 * instance is kept per process. It holds the application context, so the caller's Activity is not
 * kept in memory.
 */
package com.tool.audio.home.ui

import android.content.Context
import android.provider.MediaStore

import com.tool.audio.home.bean.Music

/**
 * 本地音频文件管理：从媒体库读取手机里的音频
 */
class FileManager private constructor(context: Context) {
    private val mContext: Context = context.applicationContext

    companion object {
        /**
         * Created lazily under the companion's lock. The context from the first call is used, and
         * contexts passed in later calls are ignored.
         */
        private var sInstance: FileManager? = null

        @Synchronized
        fun getInstance(context: Context): FileManager {
            if (sInstance == null) {
                sInstance = FileManager(context)
            }
            return sInstance!!
        }
    }

    /**
     * 获取本地音频列表
     */
    fun getMusics(): List<Music> {
        val musics = ArrayList<Music>()
        val projection = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST
        )
        // A null cursor returns the empty list instead of throwing.
        val cursor = mContext.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Audio.Media.DEFAULT_SORT_ORDER
        ) ?: return musics
        // use closes the cursor even if reading a row throws.
        cursor.use {
            while (it.moveToNext()) {
                val music = Music()
                // The column indexes follow the projection order: 0 title, 1 data path, 2
                // duration, 3 size, 4 album, 5 artist. Null strings become empty strings.
                music.name = it.getString(0) ?: ""
                music.path = it.getString(1) ?: ""
                music.duration = it.getInt(2)
                music.size = it.getLong(3)
                music.album = it.getString(4) ?: ""
                music.artist = it.getString(5) ?: ""
                musics.add(music)
            }
        }
        return musics
    }
}
