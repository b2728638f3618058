/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout lps_activity_group_list
 * (kotlinx.android.synthetic.main.lps_activity_group_list), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.lps_activity_group_list

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mj.app.galrotor.R

val Activity.list: RecyclerView get() = findViewById<RecyclerView>(R.id.list)!!

val Activity.swipe: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipe)!!

val Activity.create_group: TextView get() = findViewById<TextView>(R.id.create_group)!!

