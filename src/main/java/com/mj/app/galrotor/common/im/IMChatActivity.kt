/*
 * Runs the chat screen by implementing ChatView, so IMChatPresenter can set up the message list,
 * emoji grid, title and input text, while the activity wires the input bar itself. Typing swaps
 * the menu button for the send button, and the menu and emoji panels never show together; both
 * close on back, when the input gains focus, or on a tap elsewhere. Holding the voice button
 * records audio behind a dialog that cannot be cancelled, and sends the recording on release or
 * after 30 seconds. A global layout listener, registered again in each onResume, scrolls the
 * content up while the keyboard covers the bottom bar and back down when it closes.
 */
package com.mj.app.galrotor.common.im

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.GridValue
import com.mj.app.galrotor.common.bean.Member
import com.mj.app.galrotor.common.bean.im.MarsImConversation
import com.mj.app.galrotor.common.view.BaseActivity
import app.im.chat.adapter.GridImageAdapter
import app.im.chat.adapter.IMChatAdapter
import app.im.chat.presenter.CallbackAdapter
import app.im.chat.presenter.ChatView
import app.im.chat.presenter.IMChatPresenter
import app.im.chat.presenter.MessageMenuPopup
import app.databinding.EmojiGridBinding
import app.util.AlertUtil
import app.util.AudioUtils
import app.util.FileUtils
import app.util.TaskUtil
import app.common.util.ResUtils
import app.view.util.ViewInflater
import app.image.helper.ImageHelper
import app.util.AppUtils
import app.util.AppUtils as SessionUtils
import app.report.task.listener.ValueCallback
import app.im.chat.adapter.EmojiAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.ArrayList

class IMChatActivity : BaseActivity(), ChatView, View.OnClickListener {

    private lateinit var binding: EmojiGridBinding

    private val presenter = IMChatPresenter(this)
    private val gridAdapter = GridImageAdapter()

    /**
     * maxHeight holds the visible height measured with no keyboard, and height holds the value
     * seen on the previous layout pass; both start at 0, so the first pass always takes the else
     * branch and records the full height.
     */
    private var maxHeight = 0
    private var height = 0

    /**
     * Raised on each press that starts recording; a 30-second timer only sends if the counter
     * still equals the value it captured, so timers left over from earlier presses do nothing.
     * Volatile because the timer reads it on the IO dispatcher.
     */
    @Volatile
    private var voicePress = 0

    private val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            binding.contentLayout.getWindowVisibleDisplayFrame(rect)
            val top = rect.bottom
            val bottom = rect.top
            // diff is the visible frame height (rect.bottom - rect.top), and keyHeight is how much
            // shorter that is than the keyboard-free height.
            val diff = top - bottom
            val keyHeight = maxHeight - diff
            // Skips the pass when the height has not changed since the last pass while still
            // differing from maxHeight, so an open keyboard is not scrolled again on every layout.
            if (maxHeight != height && height == diff) {
                return
            }
            // Example: maxHeight 2000 and diff 1200 give keyHeight 800, which is above 132, so the
            // content scrolls; diff 2000 gives 0 and resets the scroll.
            if (keyHeight > 132) {
                // 虚拟键盘弹出修改/或者软键盘
                val pos = IntArray(2)
                binding.bottom.getLocationInWindow(pos)
                // Scrolls by how far the bottom bar's lower edge sits below the visible frame: a
                // bar at y 1850 with height 150 against rect.bottom 1200 gives 800.
                val y = pos[1] + binding.bottom.height - rect.bottom
                binding.contentLayout.scrollTo(0, y)
            } else {
                // 获取容器的初始高度和位置
                maxHeight = diff
                // 虚拟键盘回收修改/或者软键盘
                binding.contentLayout.scrollTo(0, 0)
            }
            // Stored after either branch so the early return above can spot passes that did not
            // change the height.
            height = diff
        }
    }

    /**
     * Removing before adding keeps a single registration, even though onResume calls this on every
     * resume.
     */
    private fun controlKeyboardLayout() {
        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.im_chat_activity)
        // The send button, the menu grid and the emoji panel start hidden; the text watcher and
        // the click handlers show them later.
        binding.send.visibility = View.GONE
        binding.menu.visibility = View.GONE
        binding.emojiLayout.visibility = View.GONE
        binding.msg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable?) {
                // Whitespace-only text counts as blank, so the send button appears only once there
                // is visible text.
                if (edit.isNullOrBlank()) {
                    binding.showMenu.visibility = View.VISIBLE
                    binding.send.visibility = View.GONE
                } else {
                    binding.showMenu.visibility = View.GONE
                    binding.send.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.msg.setOnClickListener(this)
        binding.showMenu.setOnClickListener(this)
        binding.showEmoji.setOnClickListener(this)
        binding.swipe.setOnClickListener(this)
        binding.include.root.setOnClickListener(this)
        binding.msgList.setOnClickListener(this)

        // Losing focus hides the keyboard, and gaining focus closes both panels so they never
        // share the screen with the keyboard.
        binding.msg.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                ViewInflater.hideKeyboard(binding.msg)
            } else {
                hideAnim(binding.menu)
                hideAnim(binding.emojiLayout)
            }
        }
        binding.send.setOnClickListener {
            presenter.send(binding.msg.text.toString())
            // Clearing the field triggers afterTextChanged above, which brings back the menu
            // button in place of send.
            binding.msg.setText("")
        }
        val refresh = binding.swipe
        ViewInflater.setRefreshListener(refresh) {
            refresh.isRefreshing = true
            presenter.loadMore()
            refresh.isRefreshing = false
        }
        // When the callback reports true, the next page of history is loaded in a task owned by
        // this activity.
        ViewInflater.bindExposure(binding.msgList, object : ValueCallback<Boolean> {
            override fun call(value: Boolean) {
                if (value) {
                    this@IMChatActivity.launchTask {
                        presenter.loadMore()
                    }
                }
            }
        })
        // Keys 1 to 4 identify the actions in the item click handler below, independent of their
        // order here.
        val list = ArrayList<GridValue>()
        list.add(
            GridValue(
                1L, ResUtils.getString(R.string.word_camera),
                R.drawable.camera, null
            )
        )
        list.add(
            GridValue(
                2L, ResUtils.getString(R.string.word_album),
                R.drawable.album, null
            )
        )
        list.add(
            GridValue(
                3L, ResUtils.getString(R.string.word_voice_calls),
                R.drawable.voice_calls, null
            )
        )
        list.add(
            GridValue(
                4L, ResUtils.getString(R.string.word_file),
                R.drawable.file, null
            )
        )
        gridAdapter.setGridValues(list)
        binding.menu.adapter = gridAdapter
        binding.menu.setOnItemClickListener { _, _, position, _ ->
            val item = list[position]
            when (item.key) {
                1L -> // 拍照
                {
                    ImageHelper.openAlbum(this@IMChatActivity, true)
                }
                2L -> // 相册
                {
                    ImageHelper.pickImages(this@IMChatActivity)
                }
                3L -> // 语音
                {
                    AlertUtil.showMessage(
                        this@IMChatActivity, "该功能正在飞马赶来",
                        null
                    )
                }
                4L -> // 文件
                {
                    FileUtils.chooseFile(this@IMChatActivity)
                }
            }
        }
        // The speaking dialog is built once here and reused for every press of the voice button.
        val speakDialog = ViewInflater.inflateDialogView(
            this@IMChatActivity,
            R.layout.dialog_speak
        )
        val loadingImageView = speakDialog.findViewById<ImageView>(R.id.loading)
        val anim = loadingImageView.drawable as AnimationDrawable
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            speakDialog
                .context
        )
        val speakingDialog = builder.setView(speakDialog).create()
        // Not cancelable, so back or an outside tap cannot dismiss it; only the release and
        // timeout paths below dismiss it, and they also stop and send the recording.
        speakingDialog.setCancelable(false)
        speakingDialog.setOnShowListener(
            AnimationStartListener(
                anim
            )
        )
        speakingDialog.setOnDismissListener(
            AnimationStopListener(
                anim
            )
        )
        ViewInflater.bindTap(binding.voiceInput)
        ViewInflater.bindTap(binding.showMenu)
        ViewInflater.bindTap(binding.showEmoji)
        // Swaps between the hold-to-talk button and the text field and changes the toggle's icon
        // to match.
        binding.voiceInput.setOnClickListener {
            if (binding.voice.visibility == View.VISIBLE) {
                binding.voice.visibility = View.GONE
                binding.msg.visibility = View.VISIBLE
                binding.voiceInput.setText(R.string.icon_microphone)
            } else {
                binding.voice.visibility = View.VISIBLE
                binding.msg.visibility = View.GONE
                binding.voiceInput.setText(R.string.icon_input)
            }
        }
        // Returning true consumes every event, including ACTION_DOWN, so this view keeps receiving
        // the rest of the gesture, including the ACTION_UP or ACTION_CANCEL that ends recording.
        binding.voice.setOnTouchListener { _, event ->
            launchTask(Dispatchers.Main) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        println("我按下了")
                        val res = AudioUtils.startRecord(this@IMChatActivity)
                        // If recording fails to start, no dialog is shown, and the release branch
                        // then sends nothing because it checks isShowing.
                        if (!res) {
                            return@launchTask
                        }
                        speakingDialog.show()
                        // Captures this press's number so the timer below can tell whether a newer
                        // press has replaced it.
                        val press = ++voicePress
                        // 最长录音 30 秒，到时自动结束并发送
                        withContext(Dispatchers.IO) {
                            delay(30 * 1000)
                            // Sends only if this press is still the latest one and the dialog is
                            // still up, meaning the user is still holding; after an earlier
                            // release the dialog is already gone and the timer does nothing.
                            if (press == voicePress && speakingDialog.isShowing) {
                                speakingDialog.dismiss()
                                delay(1000)
                                val path = AudioUtils.stopRecord()
                                presenter.sendRecord(path)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        withContext(Dispatchers.IO) {
                            // Checking isShowing keeps a release after the timeout, or after a
                            // failed start, from stopping and sending a second time.
                            if (speakingDialog.isShowing) {
                                speakingDialog.dismiss()
                                delay(1000)
                                val path = AudioUtils.stopRecord()
                                presenter.sendRecord(path)
                            }
                        }
                    }
                    else -> {
                        speakDialog.performClick()
                    }
                }
                return@launchTask
            }
            true
        }
        binding.include.headRight
            .visibility = View.VISIBLE
        ImageHelper.setImage(
            binding.include.headRight,
            R.drawable.menu_wirte,
            false
        )
        binding.include.headRight.setOnClickListener {
            launchTask {
                val intent: Intent
                val chatInfo: MarsImConversation? = presenter.getChatInfo()
                // Only group chats open the info screen, under request code 31001 with the target
                // id in the extras; for other chats, or when no info is returned, the tap does
                // nothing.
                if (chatInfo != null && chatInfo.isGroup) {
                    intent = Intent().apply {
                        putExtras(bundleOf("RONG_YUN_IM_GO_CHAT_ID" to chatInfo.targetId))
                        setClass(this@IMChatActivity, IMChatInfoActivity::class.java)
                    }
                    startActivityForResult(
                        intent,
                        31001
                    )
                }
            }
        }
    }

    /**
     * Cancels any running view animation and hides the view at once, with no exit animation.
     */
    private fun hideAnim(view: View) {
        view.animate().cancel()
        view.visibility = View.GONE
    }

    /**
     * Hides the keyboard before showing the panel so the panel and the keyboard do not overlap,
     * then plays the fade-in.
     */
    private fun showAnim(view: View) {
        ViewInflater.hideKeyboard(binding.msg)
        view.animate().cancel()
        view.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(this, R.anim.chat_menu_fadein)
        view.startAnimation(anim)
    }

    /**
     * With a panel open, the first back press only closes the panels; the next back press goes to
     * the default behaviour.
     */
    override fun onBackPressed() {
        if (binding.emojiLayout.visibility == View.VISIBLE || binding.menu.visibility == View.VISIBLE) {
            hideAnim(binding.menu)
            hideAnim(binding.emojiLayout)
        } else {
            super.onBackPressed()
        }
    }

    private fun isClickView(v: View, ev: MotionEvent): Boolean {
        // 意思就是点击到了edittext上面,不需要隐藏键盘
        val leftTop = intArrayOf(0, 0)
        //获取输入框当前的location位置
        v.getLocationInWindow(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + v.height
        val right: Int = resources.displayMetrics.widthPixels
        return !(ev.x < left || ev.x > right || ev.y < top || ev.y > bottom)
    }

    /**
     * Returns false only when the input field has focus and the touch lies strictly inside it; the
     * right edge is the screen width, not the field's own right edge, so touches to the right of
     * the field on its row count as inside. Example: field at (40, 1800) with height 100 on a
     * 1080-wide screen keeps the keyboard for (1000, 1850) but hides it for (1000, 1790).
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v.id == R.id.msg) {
            //获取输入框当前的location位置
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right: Int = resources.displayMetrics.widthPixels
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return true
    }

    /**
     * On ACTION_DOWN outside the focused input, the keyboard is hidden and focus cleared before
     * normal dispatch, so children still receive the tap.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (ev == null) {
            super.dispatchTouchEvent(ev)
        } else if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(currentFocus, ev)) {
                ViewInflater.hideKeyboard(binding.msg)
                binding.msg.clearFocus()
            }
            super.dispatchTouchEvent(ev)
        } else {
            // Other actions go to the window first and fall back to the activity's onTouchEvent
            // when no view handles them.
            if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
        }
    }

    /**
     * Both loading callbacks change the refresh indicator on the main thread, so the presenter may
     * call them from any thread.
     */
    override fun loading() {
        this@IMChatActivity.launchTask(Dispatchers.Main) {
            binding.swipe.isRefreshing = true
        }
    }

    override fun stopLoading() {
        runOnUiThread {
            binding.swipe.isRefreshing = false
        }
    }

    /**
     * Switches to Main because callers of this suspend function may run on another dispatcher.
     */
    override suspend fun setMsgText(text: String) {
        withContext(Dispatchers.Main) {
            binding.msg.setText(text)
        }
    }

    override fun getMsgText(): String {
        return binding.msg.text.toString()
    }

    override fun setSystemNtfStatus(open: Boolean) {

    }

    override fun getPresenter(): IMChatPresenter {
        return this.presenter
    }

    override fun setListHasFixedSize(hasFixedSize: Boolean) {
        binding.msgList.setHasFixedSize(hasFixedSize)
    }

    override fun setListLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        binding.msgList.layoutManager = layoutManager
    }

    override fun setListAnimator(animator: DefaultItemAnimator) {
        binding.msgList.itemAnimator = animator
    }

    override fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        binding.msgList.addItemDecoration(decoration)
    }

    override fun setListAdapter(adapter: IMChatAdapter) {
        binding.msgList.adapter = adapter
    }

    override fun setTitle(chatName: String) {
        setHeadView(chatName)
    }

    override fun setOpenNtfClick(call: () -> Unit) {
        binding.systemNotify.setOnClickListener(CallbackClickListener(call))
    }

    override fun setEmojiAdapter(adapter: EmojiAdapter) {
        binding.emojiLayout.adapter = adapter
    }

    override fun resetEmojiList() {
        binding.emojiLayout.setHasFixedSize(true)
        binding.emojiLayout.layoutManager = GridLayoutManager(this, 8)
        binding.emojiLayout.addItemDecoration(ZeroOffsetDecoration())
        binding.emojiLayout.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Inserts at the cursor rather than appending, so an emoji lands where the user is typing.
     */
    override fun addMessageText(data: String) {
        val index = binding.msg.selectionStart
        binding.msg.text.insert(index, data)
    }

    /**
     * Returns -1 when no layout manager is set; a layout manager other than LinearLayoutManager
     * fails the cast.
     */
    fun getFirstCompletelyVisibleItemPosition(): Int {
        val layoutManager = binding.msgList.layoutManager as LinearLayoutManager?
        return layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
    }

    override fun listScrollToPosition(position: Int) {
        val size = binding.msgList.adapter?.itemCount ?: 0
        // Scrolls only when the list has items and the position is below the item count; the
        // scroll itself is posted to the UI thread.
        if (size != 0 && size > position) {
            runOnUiThread {
                binding.msgList.scrollToPosition(position)
            }
        }
    }

    override fun goMemberInfo(member: Member) {
        TaskUtil.openMemberShow(this, member)
    }

    override fun showMessageMenu(view: View, menu: List<Int>, call: (Int) -> Unit) {
        val messageMenuPopup = MessageMenuPopup(this, menu, CallbackAdapter(call))
        messageMenuPopup.showBelow(view)
    }

    /**
     * Registers the keyboard listener here, and controlKeyboardLayout removes any earlier
     * registration first.
     */
    override fun onResume() {
        super.onResume()
        controlKeyboardLayout()
    }

    /**
     * A new intent for this already running activity hands its extras to presenter.onCreate, so
     * the screen reloads for the new chat.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this@IMChatActivity.launchTask {
            val bundle = intent?.extras
            presenter.onCreate(bundle)
        }
    }

    /**
     * While logged in, closing the chat also starts the main activity, so the user lands there
     * rather than wherever the chat was opened from.
     */
    override fun finish() {
        if (SessionUtils.isLoggedIn()) {
            AppUtils.startMainActivity(this)
        }
        super.finish()
    }

    override fun getViewTitle(): String {
            return "IM聊天--聊天界面"
        }

    /**
     * Opening one panel always hides the other, and a second tap on the same button closes it.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when {
            v == binding.msg -> {
                // 点击输入框
                hideAnim(binding.menu)
                hideAnim(binding.emojiLayout)
            }
            v == binding.showEmoji -> {
                // 点击表情
                hideAnim(binding.menu)
                if (binding.emojiLayout.visibility == View.VISIBLE) {
                    hideAnim(binding.emojiLayout)
                } else {
                    showAnim(binding.emojiLayout)
                }
            }
            v == binding.showMenu -> {
                // 照片更多
                hideAnim(binding.emojiLayout)
                if (binding.menu.visibility == View.VISIBLE) {
                    hideAnim(binding.menu)
                } else {
                    showAnim(binding.menu)
                }
            }
            else -> {// 点击其他区域
                ViewInflater.hideKeyboard(binding.msg)
                binding.msg.clearFocus()
                hideAnim(binding.menu)
                hideAnim(binding.emojiLayout)
            }
        }
    }
}
