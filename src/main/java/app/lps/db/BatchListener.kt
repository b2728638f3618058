package app.lps.db

/**
 * 数据库批量操作数据类型监听
 *
 * The LPS stores' own contract: each has a save of its own that stores a row (not DataListener's
 * save, which is the upload by status), so this names the upload dispatch.
 */
interface BatchListener<T> {

    /** Queues the request the record's status calls for. */
    fun dispatch(data: T)

    fun markFinished(data: T)

    fun saveAll(data: List<T>) {
        data.forEach {
            dispatch(it)
        }
    }

    fun markAllFinished(data: List<T>) {
        data.forEach {
            markFinished(it)
        }
    }
}
