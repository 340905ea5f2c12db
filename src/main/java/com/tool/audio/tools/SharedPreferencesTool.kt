package com.tool.audio.tools

import android.content.Context
import android.content.SharedPreferences
import com.tool.audio.App

/**
 * @Description: SharedPreferences 封装类
 */

class SharedPreferencesTool {

    companion object {
        private const val file_name = "my_app_file"

        /**
         * SharedPreferences 必须再Application 中初始化
         */
        private val prefs: SharedPreferences by lazy {
            App.instance.getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        /**
         * 清除存储
         */
        fun clearPreference() {
            prefs.edit().clear().apply()
        }

        /**
         * 清除存储某个字段
         */
        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }


        /**
         * 存储
         * @param name 键
         * @param value 值
         */
        fun putSharedPreferences(name: String, value: Any?) {
            when (value) {
                null -> return
                is Long -> {
                    prefs.edit().putLong(name, value).apply()
                }
                is String -> {
                    prefs.edit().putString(name, value).apply()
                }
                is Int -> {
                    prefs.edit().putInt(name, value).apply()
                }
                is Boolean -> {
                    prefs.edit().putBoolean(name, value).apply()
                }
                is Float -> {
                    prefs.edit().putFloat(name, value).apply()
                }
            }
        }

        /**
         * 取出数据 Int 类型
         * @param name 键
         * @return 返回值
         */
        fun getSharedPreferencesInt(name: String, defaultValue: Int): Int {
            return prefs.getInt(name, defaultValue)
        }


        /**
         * 取出数据 String 类型
         * @param name 键
         * @return 返回值
         */
        fun getSharedPreferencesString(name: String): String? {
            return prefs.getString(name, "")
        }


        /**
         * 取出数据 Boolean 类型
         * @param name 键
         * @return 返回值
         */
        fun getSharedPreferencesBoolean(name: String, defaultValue: Boolean): Boolean {
            return prefs.getBoolean(name, defaultValue)
        }

        /**
         * 取出数据 Long 类型
         * @param name 键
         * @return 返回值
         */
        fun getSharedPreferencesLong(name: String, defaultValue: Long): Long {
            return prefs.getLong(name, defaultValue)
        }
    }
}
