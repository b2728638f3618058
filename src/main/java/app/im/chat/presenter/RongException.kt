package app.im.chat.presenter

import io.rong.imlib.RongIMClient

/** A failed call of the IM client, with the client's error code. */
class RongException(val errorCode: RongIMClient.ErrorCode) : Exception(errorCode.name)
