/*
 * A CustomTabEntity that returns the title and the two icon resource ids (selected and unselected)
 * given at construction.
 */
package com.tool.audio.home.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 标签页数据：标题、选中图标、未选中图标
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
