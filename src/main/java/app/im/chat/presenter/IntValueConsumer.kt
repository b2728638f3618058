/*
 * Passes each integer it is invoked with to NotificationHelper's updateBadge, wherever an (Int) ->
 * Unit callback is expected.
 */
package app.im.chat.presenter

import app.util.NotificationHelper

/**
 * 整数值消费者类
 *
 * 该顶级对象实现了函数类型 (Int) -> Unit，用于接收并处理整数值
 * 它通过更新通知徽章来显示接收到的整数值
 */
object IntValueConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {
        NotificationHelper.instance.updateBadge(value)
    }
}
