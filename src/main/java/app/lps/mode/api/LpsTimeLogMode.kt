package app.lps.mode.api

/**
 * 作业动态日志模型
 */
interface LpsTimeLogMode : LpsMode
