/*
 * Screen for editing the default user's name, job, company and proof photos, then passing them to
 * the presenter to save. onCreate builds the form, shows the code input row when stat is set, and
 * wires a photo grid whose last cell opens the picker while the other cells open a preview. The
 * adapter's key-to-path map is the shared state: setUser fills it from the stored proves,
 * onActivityResult adds picked images or drops one deleted in preview, and complete copies its
 * keys into the user before saving. All coroutines run on the main dispatcher.
 */
package com.mj.app.galrotor.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.torsavio.main.util.helper.QMUIStatusBarHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.user.bean.User

import app.main.module.core.ui.adapter.PhotoAdapter
import app.view.util.ViewInflater as DialogHelper
import app.main.module.core.data.ProveLoader
import app.main.module.core.data.storage.KeyGenerator
import app.image.helper.ImageHelper as ImageLoader
import app.main.module.core.presenter.UserPresenter

import com.zhihu.matisse.Matisse

import kotlinx.android.synthetic.main.new_user_info_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewUserCreateInfoActivity : BaseActivity() {
    private val userPresenter by lazy {
        UserPresenter(this)
    }
    private lateinit var adapter: PhotoAdapter

    /**
     * Set once in onCreate from getInt("stat") > 0; when true the code input row is shown, and the
     * flag is forwarded to userPresenter.save.
     */
    private var stat: Boolean = false

    override fun getViewTitle(): String = getString(R.string.new_user)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setContentView(R.layout.new_user_info_layout)

        DialogHelper.setHint(input_name, "(必填)", 16)

        stat = getInt("stat") > 0

        setHeadView(R.string.new_user)

        if(stat) {
            this.layout_icode.visibility = View.VISIBLE
            this.input_icode_line.visibility = View.VISIBLE
            DialogHelper.setHintRes(input_icode, R.string.icode_hit, 16)
        }

        adapter = PhotoAdapter(this, mutableMapOf())
        select_photo.adapter = adapter

        select_photo.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The last position is taken as the add cell: if parent.count is 4, position 3
                // opens the picker with the current photos, and positions 0 to 2 open the preview
                // at that index.
                if (position == parent.count - 1) {
                    ImageLoader.pick(this@NewUserCreateInfoActivity, adapter.photos)
                } else {
                    // 需要传入已选中的列表
                    ImageLoader.preview(this@NewUserCreateInfoActivity, adapter.photos, position)
                }
            }
        }

        setUser()
    }

    private fun setUser() {
        GlobalScope.launch(Dispatchers.Main) {
            val user = User.default
            input_name.setText(user.name)
            input_job_name.setText(user.jobName)
            input_job_title.setText(user.jobTitle)
            input_company_name.setText(user.companyName)

            val map = mutableMapOf<String, String>()
            // Each stored prove key is resolved to a path through ProveLoader.load, giving the
            // key-to-path map the grid displays; with no proves the adapter is refreshed with an
            // empty map.
            user.proves.forEach {
                val path = ProveLoader.load(it)
                map[it] = path
            }

            adapter.refresh(map)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Copies the four text fields into User.default and saves it together with the photo map, the
     * code text and stat.
     */
    fun complete(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            val user = User.default
            user.name = input_name.text.toString()
            user.companyName = input_company_name.text.toString()
            user.jobName = input_job_name.text.toString()
            user.jobTitle = input_job_title.text.toString()

            // Only the map's keys become the user's proves; the key-to-path map itself goes to
            // save separately.
            user.proves = adapter.map.keys

            userPresenter.save(
                user,
                adapter.map,
                input_icode.text.toString(),
                stat
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("回来了")
        GlobalScope.launch(Dispatchers.Main) {
            // Any result other than RESULT_OK leaves the map unchanged and skips the refresh
            // below.
            if (resultCode == Activity.RESULT_OK) {
                val obtainPathResult = adapter.map
                when (requestCode) {
                    // Every picked image gets a new key from KeyGenerator built from the prefix
                    // and the user id, and its URI string is stored as the value.
                    30001 -> {
                        val obtainMediaResult = Matisse.obtainResult(
                            data
                        )

                        obtainMediaResult.forEach {
                            println("数据为${it}")
                            val key = KeyGenerator.build(KeyGenerator.prefix(), User.default.userId)
                            obtainPathResult[key] = it.toString()
                        }
                    }

                    30002 -> {
                        mutableListOf(ImageLoader.photoUri())
                    }

                    30003 -> {
                        // 可以拿到预览之后的被修改的数据
                        data?.let {
                            // A missing extra becomes an empty string, which skips the deletion.
                            val deleteItem = it.getStringExtra("view_photo") ?: ""
                            println("我要删除${deleteItem}")
                            if (deleteItem.isNotEmpty()) {
                                // 需要先转换下，不能在遍历过程修改
                                val deleteKeys = mutableMapOf<String, String>()

                                // Keys are collected first and removed afterwards so the map is
                                // not changed while it is being iterated; every entry whose path
                                // equals the deleted item is removed, so duplicates of one path
                                // all go.
                                obtainPathResult.forEach entry@{
                                    if (it.value == deleteItem) {
                                        deleteKeys[it.key]=it.value
                                    }
                                }

                                // 修改使用中的数组
                                deleteKeys.forEach {
                                    obtainPathResult.remove(it.key)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
                // 刷新
                adapter.refresh(obtainPathResult)
            }
        }
    }
}
