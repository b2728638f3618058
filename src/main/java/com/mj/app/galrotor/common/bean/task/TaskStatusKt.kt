/*
 * Int extensions that compare a raw status code against CREATED (9) and PROCESSING (0).
 */
@file:JvmName("TaskStatusKt")

package com.mj.app.galrotor.common.bean.task

fun Int.isCreated(): Boolean {
    return this == TaskStatus.CREATED.status
}

fun Int.isProcessing(): Boolean {
    return this == TaskStatus.PROCESSING.status
}
