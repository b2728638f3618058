/*
 * Contract for saving and finishing records. Both list methods call the single-record method once
 * per element, in list order.
 */
package app.vessel.db.listener

/**
 * 数据库操作数据类型监听
 */
interface DataListener<T> {

    fun save(data: T)

    fun markFinished(data: T)

    fun saveAll(data: List<T>) {
        data.forEach {
            save(it)
        }
    }

    fun markAllFinished(data: List<T>) {
        data.forEach {
            markFinished(it)
        }
    }
}
