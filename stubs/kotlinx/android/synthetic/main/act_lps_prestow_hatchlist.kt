/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout act_lps_prestow_hatchlist
 * (kotlinx.android.synthetic.main.act_lps_prestow_hatchlist), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.act_lps_prestow_hatchlist

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mj.app.galrotor.R

val Activity.swipe: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipe)!!

val Activity.list: RecyclerView get() = findViewById<RecyclerView>(R.id.list)!!

