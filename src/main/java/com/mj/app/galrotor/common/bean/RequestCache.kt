/*
 * Stores one request's headers, method, url and body as strings; createTime defaults to epoch
 * milliseconds at construction.
 */
package com.mj.app.galrotor.common.bean

data class RequestCache(
   var id : Long = 0,

   var headers : String,

   var method : String,

   var url : String,

   var body : String,

   var isFile : Boolean,

   var stat : Int = 1,

   var createTime : Long = System.currentTimeMillis()
)
