/*
 * Names the four kinds of dynamic, each with a fixed integer code.
 */
package com.mj.app.galrotor.bbs.bean

/**
 * 动态类型
 */
enum class DynamicType(val type: Int) {
    Text(0),
    Image(1),
    Link(2),
    Video(3);
}
