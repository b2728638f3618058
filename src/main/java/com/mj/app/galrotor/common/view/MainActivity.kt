/*
 * Hosts the main screen, a four-tab bottom navigation bar whose tab selection is delegated to an
 * ActivityController. onCreate configures the bar and calls setup. It then launches a coroutine
 * that loads data, refreshes, selects the first tab and checks for updates, and finally calls
 * start. The controller is refreshed on every onStart and released in onDestroy, and onStart also
 * reloads data when a session is logged in.
 */
package com.mj.app.galrotor.common.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.torsavio.main.util.helper.QMUIStatusBarHelper
import com.mj.app.galrotor.R
import com.next.easynavigation.view.EasyNavigationBar
import lib.mars.app.core.ui.controller.ActivityController
import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils
import lib.mars.app.core.ui.util.coroutine.support.loadByUI
import app.view.util.ViewInflater as DialogHelper
import lib.mars.app.core.service.data.DataLoader
import lib.mars.app.core.service.log.event.StatisticsHelper
import lib.mars.app.core.service.account.store.session.SessionManager
import app.util.AppUtils as DownloadUtils
import app.common.util.ResUtils
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), CoroutineDialogUtils {

    private val controller by lazy { ActivityController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(R.layout.activity_main)
        val pages = DialogHelper.inflate(this, R.layout.fragment_container)

        val navigationBar = findViewById<EasyNavigationBar>(R.id.navigation)
        // The titles, normalIcon and selectIcon are parallel arrays in the same tab order: tasks,
        // message, weather, mine.
        val tabText = arrayOf(
            ResUtils.string(R.string.tasks),
            ResUtils.string(R.string.message),
            ResUtils.string(R.string.mars_weather),
            ResUtils.string(R.string.mine)
        )
        val normalIcon = intArrayOf(R.mipmap.task, R.mipmap.msg, R.mipmap.weather,R.mipmap.mine)
        val selectIcon = intArrayOf(R.mipmap.select_task,R.mipmap.select_msg, R.mipmap.select_weather, R.mipmap.select_mine)
        navigationBar.c0(tabText)
        navigationBar.M(normalIcon)
        navigationBar.R(selectIcon)
        navigationBar.L(2)
        navigationBar.s(pages)
        navigationBar.C(1)
        navigationBar.z(true)
        navigationBar.A(60)
        navigationBar.B(100)
        navigationBar.F(22)
        navigationBar.a0(12)
        navigationBar.b0(2)
        navigationBar.N(R.color.indication)
        navigationBar.V(ResUtils.color(R.color.white))
        // The b override forwards the tapped position to the controller and returns false, while a
        // ignores its arguments and also returns false.
        navigationBar.Y(object : EasyNavigationBar.k_2{
            override fun b(view: View?, position: Int): Boolean {
                controller.selectTab(position)
                return false
            }

            override fun a(p0: View?, p1: Int): Boolean {
                return false
            }

        })
        navigationBar.W(Color.parseColor("#F10F14"))
        navigationBar.u()
        controller.setup()

        // Selecting tab 0 waits until DataLoader.load has finished and the controller has
        // refreshed, and the update check runs last.
        scope.launch {
            DataLoader.load()
            controller.refresh()
            controller.selectTab(0)

            DownloadUtils.checkUpdate(this@MainActivity)
        }
        // launch returns without waiting for its block, so start can run before the data has
        // loaded.
        controller.start()

    }

    override fun onDestroy() {
        controller.release()
        super.onDestroy()
    }

    /**
     * The clicked view's id is used directly as the tab index, so the intended tab is selected
     * only when that id equals a tab position.
     */
    fun onSelect(view: View){
        controller.selectTab(view.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 203 together with RESULT_OK resumes the download, and any other result
        // is ignored.
        if (requestCode == 203 && resultCode == RESULT_OK){
            DownloadUtils.resumeDownload()
        }
    }
    override fun onStart() {
        // The refresh runs on every start, before super.onStart and whether or not anyone is
        // logged in.
        controller.refresh()
        super.onStart()

        if (SessionManager.isLoggedIn()){
            StatisticsHelper.reportStart()
            loadByUI {
                DataLoader.load()
            }
        }
    }

    override fun setUnReadCount(unRead: Int) {
        loadByUI {
            val navigation = findViewById<EasyNavigationBar>(R.id.navigation)
            navigation.X(1, unRead)
        }
    }

    /**
     * Inflates a new view from the layout id on each call instead of looking up an existing one.
     */
    override fun getViewById(id: Int): View? {
        return DialogHelper.inflate(this,id)
    }
}
