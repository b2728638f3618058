/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_create_vessel
 * (kotlinx.android.synthetic.main.activity_create_vessel), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.activity_create_vessel

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.mj.app.galrotor.R

/**
 * In this stub every property calls findViewById on each access, whereas the Kotlin Android
 * Extensions plugin keeps found views in a per-activity cache, so repeated reads here search the
 * view tree again.
 */
val Activity.ship_name: EditText get() = findViewById<EditText>(R.id.ship_name)!!

val Activity.owner: EditText get() = findViewById<EditText>(R.id.owner)!!

val Activity.port: EditText get() = findViewById<EditText>(R.id.port)!!

val Activity.call_sign: EditText get() = findViewById<EditText>(R.id.call_sign)!!

val Activity.imo: EditText get() = findViewById<EditText>(R.id.imo)!!

val Activity.ship_kind: EditText get() = findViewById<EditText>(R.id.ship_kind)!!

val Activity.year: TextView get() = findViewById<TextView>(R.id.year)!!

val Activity.loa: EditText get() = findViewById<EditText>(R.id.loa)!!

val Activity.breadth: EditText get() = findViewById<EditText>(R.id.breadth)!!

val Activity.depth: EditText get() = findViewById<EditText>(R.id.depth)!!

val Activity.dead_weight: EditText get() = findViewById<EditText>(R.id.dead_weight)!!

val Activity.gt: EditText get() = findViewById<EditText>(R.id.gt)!!

val Activity.noh: TextView get() = findViewById<TextView>(R.id.noh)!!

val Activity.edit_holds: TextView get() = findViewById<TextView>(R.id.edit_holds)!!

val Activity.sp: TextView get() = findViewById<TextView>(R.id.sp)!!

val Activity.sp_name: TextView get() = findViewById<TextView>(R.id.sp_name)!!

val Activity.ga: TextView get() = findViewById<TextView>(R.id.ga)!!

val Activity.ga_name: TextView get() = findViewById<TextView>(R.id.ga_name)!!

val Activity.other: TextView get() = findViewById<TextView>(R.id.other)!!

val Activity.other_name: TextView get() = findViewById<TextView>(R.id.other_name)!!

val Activity.abnormal_other: EditText get() = findViewById<EditText>(R.id.abnormal_other)!!
