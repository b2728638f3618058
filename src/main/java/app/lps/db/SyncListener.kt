package app.lps.db

/**
 *  数据库上传同步操作数据类型监听
 */
interface SyncListener<T> : BatchListener<T>
