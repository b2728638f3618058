/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_member_edit
 * (kotlinx.android.synthetic.main.activity_member_edit), which Kotlin 2 no longer generates: each property is the
 * activity's view with that id, found with findViewById.
 */
package kotlinx.android.synthetic.main.activity_member_edit

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.mj.app.galrotor.R

val Activity.head_img: ImageView get() = findViewById<ImageView>(R.id.head_img)!!

val Activity.user_name: TextView get() = findViewById<TextView>(R.id.user_name)!!

val Activity.user_phone: TextView get() = findViewById<TextView>(R.id.user_phone)!!

val Activity.user_company: TextView get() = findViewById<TextView>(R.id.user_company)!!

val Activity.user_job: TextView get() = findViewById<TextView>(R.id.user_job)!!

val Activity.user_title: TextView get() = findViewById<TextView>(R.id.user_title)!!

val Activity.task_permission: RadioGroup get() = findViewById<RadioGroup>(R.id.task_permission)!!

val Activity.pl_permission: RadioGroup get() = findViewById<RadioGroup>(R.id.pl_permission)!!

val Activity.pl_scope: RadioGroup get() = findViewById<RadioGroup>(R.id.pl_scope)!!

val Activity.pl_part: RadioButton get() = findViewById<RadioButton>(R.id.pl_part)!!

