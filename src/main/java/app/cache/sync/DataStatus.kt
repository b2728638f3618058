package app.cache.sync

/**
 * Enumeration of data lifecycle statuses used by the application.
 *
 * Each entry contains:
 * - code: an integer identifier of the status.
 * - description: a human-readable explanation of what the status represents.
 */
enum class DataStatus(val code: Int, val description: String) {
    /**
     * Each code must stay unique; declaration order matches codes 0 to 4.
     */
    DATA_STATUS_CREATE(0, "新建的数据 未上传到OSS状态"),

    DATA_STATUS_FINISH(1, "不需要做任何处理的数据"),

    DATA_STATUS_DEL(2, "删除的数据"),

    DATA_STATUS_UPDATE(3, "上传到OSS后 等待上传到服务器的数据"),

    DATA_STATUS_PENDING(4, "被占用的数据");
}
