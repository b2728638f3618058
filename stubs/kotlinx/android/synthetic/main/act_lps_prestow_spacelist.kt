/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout act_lps_prestow_spacelist
 * (kotlinx.android.synthetic.main.act_lps_prestow_spacelist), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.act_lps_prestow_spacelist

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R

val Activity.list: RecyclerView get() = findViewById<RecyclerView>(R.id.list)!!

val Activity.head_right: ImageView get() = findViewById<ImageView>(R.id.head_right)!!

