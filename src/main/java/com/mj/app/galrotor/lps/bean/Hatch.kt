/*
 * Holds one vessel hatch; pair defaults to 0, tierQty to 1.
 */
package com.mj.app.galrotor.lps.bean

data class Hatch (

        val vesselId : Long,
        val hatchName : String,
        val hatchId : Long,
        var pair : Int = 0,
        var tierQty : Int = 1

)
