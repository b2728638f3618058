package app.lps.db

import app.vessel.db.listener.DataListener

/**
 * 数据库批量操作数据类型监听
 */
interface BatchListener<T> : DataListener<T>
