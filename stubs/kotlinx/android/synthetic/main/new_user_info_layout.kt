/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout new_user_info_layout
 * (kotlinx.android.synthetic.main.new_user_info_layout), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.new_user_info_layout

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import com.mj.app.galrotor.R

val Activity.input_name: EditText get() = findViewById<EditText>(R.id.input_name)!!

val Activity.input_job_name: EditText get() = findViewById<EditText>(R.id.input_job_name)!!

val Activity.input_job_title: EditText get() = findViewById<EditText>(R.id.input_job_title)!!

val Activity.input_company_name: EditText get() = findViewById<EditText>(R.id.input_company_name)!!

val Activity.input_icode: EditText get() = findViewById<EditText>(R.id.input_icode)!!

val Activity.layout_icode: LinearLayout get() = findViewById<LinearLayout>(R.id.layout_icode)!!

val Activity.input_icode_line: View get() = findViewById<View>(R.id.input_icode_line)!!

val Activity.select_photo: GridView get() = findViewById<GridView>(R.id.select_photo)!!

