/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_cgi_detail
 * (kotlinx.android.synthetic.main.activity_cgi_detail), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.activity_cgi_detail

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.viewutils.MarsSpinner

val Activity.ruler_drawerLayout: DrawerLayout get() = findViewById<DrawerLayout>(R.id.ruler_drawerLayout)!!

val Activity.end_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.end_layout)!!

val Activity.secret: LinearLayout get() = findViewById<LinearLayout>(R.id.secret)!!

val Activity.secret_progress: TextView get() = findViewById<TextView>(R.id.secret_progress)!!

val Activity.secret_increment: TextView get() = findViewById<TextView>(R.id.secret_increment)!!

val Activity.secret_max: TextView get() = findViewById<TextView>(R.id.secret_max)!!

val Activity.search_ed: EditText get() = findViewById<EditText>(R.id.search_ed)!!

val Activity.swipe: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipe)!!

val Activity.list: RecyclerView get() = findViewById<RecyclerView>(R.id.list)!!

val Activity.sort: MarsSpinner get() = findViewById<MarsSpinner>(R.id.sort)!!

