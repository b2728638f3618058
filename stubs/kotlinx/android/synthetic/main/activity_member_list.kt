/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_member_list
 * (kotlinx.android.synthetic.main.activity_member_list), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.activity_member_list

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R

val Activity.list_executive: RecyclerView get() = findViewById<RecyclerView>(R.id.list_executive)!!

val Activity.list_read: RecyclerView get() = findViewById<RecyclerView>(R.id.list_read)!!

val Activity.n_bl: View get() = findViewById<View>(R.id.n_bl)!!

val Activity.n_space: View get() = findViewById<View>(R.id.n_space)!!

