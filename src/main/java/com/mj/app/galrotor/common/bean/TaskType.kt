/*
 * Maps each task category to an integer code, a short key, a title string resource and a route
 * path, with codes 0, 1, 2 and 5.
 */
package com.mj.app.galrotor.common.bean

import com.mj.app.galrotor.R

enum class TaskType(val type:Int , val url:String, val title:Int, val path:String ,) {
    LAST(0, "recent", R.string.all_task, "recent"),
    MMS(1, "mms", R.string.mms, "/mms/taskReport"),
    LPS(2, "lps", R.string.lps_ballasting, "/lps/tabs"),
    CGI(5, "cgi", R.string.cargo_gc_inspection, "/cgi/tabs"),
    ;

    companion object{
        /**
         * Any code without a match, such as 3 or 4, falls back to LAST.
         */
        fun getType(type :Int):TaskType{
            return if (type == LAST.type){
                LAST
            }else if (type == MMS.type){
                MMS
            }else if (type == LPS.type){
                LPS
            }else if (type == CGI.type){
                CGI
            }else {
                LAST
            }
        }
    }
}
