// Stand-in for BaseRecyclerViewAdapterHelper 2.x: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * 多类型条目：由条目自己说明它的类型（对应 BaseMultiItemQuickAdapter.addItemType 注册的类型）
 */
public interface MultiItemEntity {
    int getItemType();
}
