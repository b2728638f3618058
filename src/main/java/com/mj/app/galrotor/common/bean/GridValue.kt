/*
 * Holds a grid entry with a reassignable Long key, a title, required data and a nullable value.
 */
package com.mj.app.galrotor.common.bean

data class GridValue(var key : Long, val title : String, val data : Any, val value : Any?)
