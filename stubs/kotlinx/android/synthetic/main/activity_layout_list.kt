/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_layout_list
 * (kotlinx.android.synthetic.main.activity_layout_list), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.activity_layout_list

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R

val Activity.list: RecyclerView get() = findViewById<RecyclerView>(R.id.list)!!

val Activity.hatch: TextView get() = findViewById<TextView>(R.id.hatch)!!

