/*
 * Opens a task member's details screen the way a group chat's sender tap does, and checks what it
 * shows. The test registers a second user, adds them to a task with right code 3, and builds the
 * Member from the backend's user id and the task. It then waits until the permission group has
 * task_write checked, which happens only after the screen has loaded the member, and checks the
 * member's name and the locked write option.
 */
package com.mj.app.galrotor.common

import android.view.View
import android.widget.RadioGroup
import androidx.activity.ComponentActivity
import app.util.TaskUtil
import backend.MarsBackend
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.AppDriver.nextStarted
import com.mj.app.galrotor.AppDriver.open
import com.mj.app.galrotor.AppDriver.visibleTexts
import com.mj.app.galrotor.AppDriver.waitFor
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.member.MemberShowActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A task member's details, as a group chat opens them from a sender. */
@RunWith(RobolectricTestRunner::class)
class MemberShowTest {

    private val phone = "2015550123"

    @Before
    fun setUp() = AppDriver.loggedIn(phone)

    @After
    fun tearDown() {
        MarsBackend.stop()
        AppDriver.resetGlide()
    }

    @Test
    fun aSendersDetailsShowTheirRightsLocked() {
        // A second user, distinct from the logged-in one, whose details are opened.
        MarsBackend.register("2015550124", "secret12", "李四")
        val taskId = MarsBackend.createTask(phone, "成员详情", 1)
        // The member is added with right code 3, which this test expects the screen to show as
        // task_write.
        MarsBackend.addMember(taskId, "2015550124", 3)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The member as a group chat's sender tap makes it (IMChatPresenter.SenderClickHandler).
        TaskUtil.openMemberShow(host, Member().apply {
            // The backend gives the user id as a String, which is parsed to a Long. The parse
            // throws if the id is not a number.
            userId = (MarsBackend.userInfo("2015550124")["userId"] as String).toLong()
            taskType = 1
            this.taskId = taskId
        })
        val show = open<MemberShowActivity>(generateSequence { nextStarted(host) }
            .first { it.component!!.className == MemberShowActivity::class.java.name })
        // The checked option is set only once the screen has loaded the member, so the other
        // checks wait for it.
        waitFor { show.findViewById<RadioGroup>(R.id.task_permission).takeIf { it.checkedRadioButtonId == R.id.task_write } }
        assertTrue(visibleTexts(show.window.decorView).contains("李四"))
        // The write option is shown but disabled, so the rights cannot be changed from this
        // screen.
        assertFalse(show.findViewById<View>(R.id.task_write).isEnabled)
    }
}
