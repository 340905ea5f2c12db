/*
 * Immutable pair of a string tag and a typed payload, both final and set only by the constructor;
 * null is accepted for either.
 */
package com.tool.audio.common.event_bus;

/**
 * EventBus 事件：标签（见 EventBusTag）+ 数据
 */
public class BaseEventBusEvent<T> {

    private final String tag;
    private final T data;

    public BaseEventBusEvent(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }
}
