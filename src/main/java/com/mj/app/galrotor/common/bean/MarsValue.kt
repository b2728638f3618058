/*
 * Pairs a reassignable String key with any value; extra defaults to the Int 0 when omitted.
 */
package com.mj.app.galrotor.common.bean

data class MarsValue(var key : String,
                     val value : Any,
                     val extra : Any = 0)
