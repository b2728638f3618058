/*
 * Collects Android view helpers in one object: inflating layouts, a year list dialog and a date
 * picker, styled hints, the icon typeface, badges, auto-sized text, soft keyboard handling,
 * password visibility, pull-to-refresh and load-more listeners. Two completion paths attach a
 * ListPopupWindow under an EditText. runSmartCompletion searches through a coroutine that each
 * text change cancels and restarts. attachSmartCompletion uppercases the field and filters
 * synchronously. Both keep their TextWatcher in the field's tag and remove the one found there
 * first, so repeated calls on a field replace the watcher rather than stack it. Picks, refreshes
 * and bindCgiSite launch in GlobalScope on the main dispatcher, and the one-line functions at the
 * end forward to these helpers under other names.
 */
package app.view.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.util.ResUtils
import app.image.helper.ImageHelper
import app.mars.search.TaskRepository
import app.report.task.listener.OnItemClickListener
import app.report.task.listener.ValueCallback
import app.report.util.prefs.PrefsHelper
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.MarsValueSpinnerAdapter
import app.ui.adapter2.TextListAdapter
import app.util.AlertUtil
import app.view.util.badge.BadgeView
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsValue
import com.mj.app.galrotor.common.bean.SelectValue
import f.a.a.i.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The object holds only one piece of its own state, the lazily loaded icon typeface; completion
 * state lives in each EditText's tag and in the listeners attached to it.
 */
object ViewInflater {
    fun inflateView(
        context: Context,
        @LayoutRes id: Int,
        root: ViewGroup? = null,
        attachToRoot: Boolean = false
    ): View {
        // With the default null root and attachToRoot false, the layout's own root view is
        // returned unattached; passing a root with attachToRoot true makes the inflater return
        // that root instead.
        return LayoutInflater.from(context).inflate(
            id, root, attachToRoot
        )
    }

    /**
     * Adapts a Kotlin callback to the e_2 interface: a() forwards the date it receives and ignores
     * the view argument.
     */
    class DatePickListener(private val callback: (Date) -> Unit) : e_2 {
        override fun a(date: Date, v: View?) {
            callback.invoke(date)
        }

    }

    /**
     * Hands DatePickListener(callback), the starting calendar date and the type flag to the
     * chained f.a.a.g builder, then calls t() on what a() returns; callback receives whatever Date
     * reaches the listener.
     */
    fun showTimePicker(
        context: Context, type: Boolean = false,
        date: Calendar = Calendar.getInstance(),
        callback: (Date) -> Unit
    ) {
        // 构建并显示时间选择器
        val view = f.a.a.g.a(context, DatePickListener(callback))
            .q(booleanArrayOf(true, true, true, true, true, false))
            .f(ResUtils.getString(R.string.no))
            .l(ResUtils.getString(R.string.ok))
            .g(18)
            .o(20)
            .p("Select Time")
            .j(true)
            .b(true)
            .n(Color.BLACK)
            .k(Color.BLUE)
            .e(Color.RED)
            .m(0xFFFFFFFF.toInt())
            .d(0xFFFFFFFF.toInt())
            .h(date).i("年", "月", "日",
                "时", "分", "秒")
            .c(type)
            .a()
        view.t()
    }

    /**
     * editText must already sit in a parent view, because the parent is cast to View and that cast
     * throws when there is none.
     */
    fun setStyledHint(editText: EditText, hintContent: String, textSize: Int) {
        // The span is built with dip = true, so textSize is read as dp, and it runs from 0 to the
        // full length so every hint character gets it; e.g. textSize 14 draws the whole hint at
        // 14dp whatever the field's own text size.
        val styledHint = SpannableString(hintContent)

        // 设置字体大小
        styledHint.setSpan(
            AbsoluteSizeSpan(textSize, true),
            0,
            styledHint.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // SpannedString takes an immutable copy of the styled hint. The height set next is in raw
        // pixels, so 30 is physically smaller on denser screens.
        editText.hint = SpannedString(styledHint)
        // 设置EditText高度为30px
        editText.height = 30
        // 父视图可点击并可在触摸模式下获取焦点
        val par = (editText.parent as View)
        // A clickable parent that is focusable in touch mode can take focus when tapped; the field
        // then loses focus and FocusKeyboardHider, installed below, hides the keyboard.
        par.run {
            isClickable = true
            isFocusableInTouchMode = true
        }

        // 失去焦点时隐藏键盘
        editText.setOnFocusChangeListener(FocusKeyboardHider)
    }

    /**
     * Created on first access only, then reused by applyTypeface, applyIconFont and getIconFont;
     * the default lazy is synchronized, so concurrent first calls still create a single Typeface.
     */
    private val iconTypeface: Typeface by lazy(IconTypefaceLoader)

    /**
     * Reads the asset through MarsApplication.context, so that context must be set before the icon
     * font is first used.
     */
    private object IconTypefaceLoader : () -> Typeface {
        override fun invoke(): Typeface =
            Typeface.createFromAsset(MarsApplication.context.assets, "font/iconfont.ttf")
    }

    fun applyTypeface(
        tv: TextView
    ) = tv.setTypeface(iconTypeface)

    /**
     * Tapping a row passes that year as an Int to callback and then dismisses the dialog.
     */
    fun showYearPicker(
        context: Context,
        callback: (Int) -> Unit
    ) {
        val view = inflateView(context, R.layout.dialog_select_year)
        val list = view.findViewById<RecyclerView>(com.torsavio.main.R.id.list)
        list.layoutManager = LinearLayoutManager(context)
        var start = Calendar.getInstance().get(Calendar.YEAR)
        val data = ArrayList<String>()
        val end = start - 50
        // With current year Y the loop adds Y, Y-1, down to Y-50, newest first; end is included by
        // >=, giving 51 entries.
        while (start >= end) {
            data.add(start.toString())
            start--
        }
        list.addItemDecoration(
            DividerItemDecoration(
                context, LinearLayoutManager.VERTICAL, 3,
                ResUtils.getColor(R.color.black_background)
            )
        )
        list.itemAnimator = DefaultItemAnimator()
        // The dialog is created before the adapter so the click listener can capture it and
        // dismiss it after the callback returns.
        val dialog: AlertDialog = AlertUtil.createDialog(view)
        val adapter = TextListAdapter(data)
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Every entry is a decimal string built by the loop above, so toInt() cannot fail
                // here.
                callback(data[position].toInt())
                dialog.dismiss()
            }
        })
        list.adapter = adapter
        dialog.show()
    }

    /**
     * Replaces a negative whole number typed into the field with "0".
     */
    class NonNegativeWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 这个方法在文本改变之前被调用。
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty text, a lone "-", non-numeric text or a value beyond Int range makes toInt()
            // throw; the catch ignores it and the text stays as typed. "-5" parses to -5 and is
            // replaced; setting "0" re-enters this method, which finds 0 not negative and stops.
            try {
                // 这个方法在文本改变时被调用。
                // 检查输入的文本是否为负整数
                if (s != null && s.toString().toInt() < 0) {
                    // 如果是负整数，将文本设置为0
                    editText.setText("0")
                }
            } catch (e: Exception) {

            }
        }

        override fun afterTextChanged(s: Editable?) {
            // 这个方法在文本改变之后被调用。
        }
    }

    /**
     * Copies the resource string array into a read-only list, keeping resource order.
     */
    fun getStringList(context: Context, @ArrayRes id: Int): List<String> {
        return context.resources.getStringArray(id)
            .toList()
    }

    /**
     * Acts only on focus loss and only for an EditText; any other view, or null, returns without
     * hiding anything.
     */
    object FocusKeyboardHider : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (!hasFocus)
                hideKeyboard(v as? EditText ?: return)
        }
    }

    /**
     * Each typed key is looked up with getSelectValues(task, key), and the picked SelectValue
     * becomes the receiver of call.
     */
    suspend fun smartCompletionArea(
        text: EditText,
        repository: TaskRepository,
        task: Long,
        call: suspend Any?.() -> Unit
    ) = runSmartCompletion(text, {
        repository.getSelectValues(task, it)
    }, call)

    /**
     * Switches the field between hidden and visible password text and loads the icon for the new
     * state: close_pwd when it starts hiding, show_pwd when it starts showing. The caret is then
     * put after the last character either way.
     */
    fun togglePasswordVisibility(
        input_pwd: EditText,
        view: ImageView
    ) {
        // Any method other than the password one, including none, counts as visible, so the first
        // toggle on a plain field hides its text.
        if (input_pwd.transformationMethod != PasswordTransformationMethod.getInstance()) {
            ImageHelper.loadImageWithPlaceholder(
                R.drawable.close_pwd, view
            )
            input_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            ImageHelper.loadImageWithPlaceholder(
                R.drawable.show_pwd, view
            )
            input_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // 设置光标到文本末尾
        input_pwd.setSelection(input_pwd.length())
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(view: View) {
        // The token comes from the view, so the view must be attached to a window; flag 0 hides
        // the keyboard however it was opened.
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 点击键盘上的“搜索”或“完成”按钮时隐藏键盘
     */
    class EditorActionListener(private val editText: EditText) : TextView.OnEditorActionListener {
        /**
         * True consumes only the search and done actions; any other action returns false so the
         * field's default handling still runs. The window token comes from v, so v must be
         * non-null for those two actions.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                val inputMethodManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place.
                inputMethodManager.hideSoftInputFromWindow(v!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                return true
            }
            return false
        }
    }

    /**
     * 给文本编辑框设置编辑器动作监听，点击“搜索”或“完成”时隐藏键盘
     */
    fun setHideKeyboardOnDone(editText: EditText) {
        // Replaces any editor action listener the field already had.
        editText.setOnEditorActionListener(EditorActionListener(editText))
    }

    /**
     * 应用字体到TextView上
     * @param tv 需要设置字体的TextView
     */
    fun applyIconFont(tv: TextView) = applyTypeface(tv)

    /**
     * The soft input mode is set on the activity's window, so it stays in force for that window
     * after this call, not just for this field.
     */
    fun focusInput(
        activity: Activity,
        editText: EditText,
    ) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        activity.run {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * From API 26 the text scales uniformly between 10sp and 18sp in 1sp steps to fit the view,
     * whatever the length of data.
     */
    fun setAdaptiveText(data: String, textView: TextView) {
        // Older releases take the first matching range: 19 or 20 characters get 18sp, 22 or 25 get
        // 16sp, 28 gets 14sp, and fewer than 18 or more than 30 keep the current size.
        if (SDK_INT >= O)
            textView.run {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                setAutoSizeTextTypeUniformWithConfiguration(
                    /* autoSizeMinTextSize = */10,
                    /* autoSizeMaxTextSize = */18,
                    /* autoSizeStepGranularity = */1,
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
        else
            when (data.length) {
                in 18..20 -> textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, 18f
                )

                in 20..25 -> textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, 16f
                )

                in 25..30 -> textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, 14f
                )
            }
        // Only the exact string "null" is blanked; an empty or any other string is shown as given.
        textView.text = when (data) {
            "null" -> ""
            else -> data
        }
    }

    /**
     * Returns the same instance applyTypeface uses; the first call loads it from assets.
     */
    fun getIconFont(): Typeface = iconTypeface

    /**
     * Removes only a TextWatcher kept in the tag, which is where both completion setups store
     * theirs; a tag of another type, or none, leaves the listeners untouched.
     */
    fun removeTextWatcher(editText: EditText) {
        val st = editText.tag
        (st as? TextWatcher)?.let(editText::removeTextChangedListener)
    }

    /**
     * Resolves the string resource, then styles it exactly as setStyledHint does.
     */
    fun setHintWithSize(
        editText: EditText,
        hint: Int,
        textSize: Int
    ) = setStyledHint(editText, ResUtils.getString(hint), textSize)

    /**
     * Adds a listener rather than replacing one, so calling this twice on one list fires callback
     * twice each time the end is reached.
     */
    fun addLoadMoreListener(
        list: RecyclerView,
        callback: ValueCallback<Boolean>?
    ) = list.addOnScrollListener(LoadMoreScrollListener(callback))

    /**
     * Signals the end of the list: when scrolling goes idle with the last item fully visible and
     * the latest step moved down, callback gets true.
     */
    private class LoadMoreScrollListener(private val callback: ValueCallback<Boolean>?) :
        RecyclerView.OnScrollListener() {

        // Reflects only the most recent onScrolled step, so an upward step just before the list
        // settles suppresses the callback.
        private var scrolledDown = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // 检查我们是否已滚动到底部
            val manager = recyclerView.layoutManager as LinearLayoutManager?
            if (newState == RecyclerView.SCROLL_STATE_IDLE && manager != null &&
                manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 &&
                scrolledDown
            ) {
                // Example: ten items, a downward fling stops with item 9 fully shown; dy was
                // positive and 9 == 10 - 1, so callback(true) runs once. The cast accepts a
                // LinearLayoutManager or none; another manager type makes it throw.
                callback?.call(true)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy is positive when content moves toward the end; a step of 0 counts as not down.
            scrolledDown = dy > 0
        }
    }

    /**
     * Counts below 1, zero and negatives included, hide the badge; 5 shows "5" and 120 shows
     * "99+". Padding, text size and margin are reapplied after the text on every call with a
     * positive count.
     */
    fun setBadgeCount(view: BadgeView, count: Int) {
        if (count < 1) {
            view.hideBadge()
            return
        }
        // 超过99时显示99+
        view.showTextBadge(if (count > 99) "99+" else count.toString())
        view.badgeFactory.setBadgePadding(8)
        view.badgeFactory.setBadgeTextSize(12)
        view.badgeFactory.setBadgeMargin(2)
    }

    /**
     * Suggests, under the field, the values search finds for the text as it is typed (run off the
     * main thread; a newer keystroke cancels the older search). A picked value is written into the
     * field and handed to onSelect.
     */
    suspend fun runSmartCompletion(
        text: EditText,
        search: suspend (String) -> List<SelectValue>?,
        onSelect: suspend (SelectValue) -> Unit
    ) {
        // Everything in this block touches views, so it runs on the main dispatcher whatever
        // context the caller is suspended in.
        withContext(Dispatchers.Main) {
            val adapter = MarsValueSpinnerAdapter(ArrayList())
            val window = ListPopupWindow(text.context).apply {
                setAdapter(adapter)
                anchorView = text
                isModal = false
            }
            (text.tag as? View.OnAttachStateChangeListener)?.let(text::removeOnAttachStateChangeListener)
            removeTextWatcher(text)
            val watcher = SearchWatcher(search, adapter, window)
            // As an attach-state listener the watcher cancels a pending search when the field
            // leaves its window.
            text.addOnAttachStateChangeListener(watcher)
            window.setOnItemClickListener(SearchPickListener(text, watcher, adapter, window, onSelect))
            text.tag = watcher
            text.addTextChangedListener(watcher)
            // Replaces any focus listener already on the field, such as the FocusKeyboardHider
            // that setStyledHint installs.
            text.onFocusChangeListener = PopupFocusListener(adapter)
        }
    }

    /**
     * job holds only the search for the latest text; cancel() is shared by window detach and by
     * SearchPickListener, so neither lets a pending result reopen the popup.
     */
    private class SearchWatcher(
        private val search: suspend (String) -> List<SelectValue>?,
        private val adapter: MarsValueSpinnerAdapter,
        private val window: ListPopupWindow
    ) : TextWatcher, View.OnAttachStateChangeListener {
        private var job: Job? = null

        fun cancel() {
            job?.cancel()
        }

        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) = cancel()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            // A null editable is searched as the empty string.
            val key = editable?.toString() ?: ""
            job?.cancel()
            // Only the search itself moves to IO; withContext checks for cancellation when it
            // returns, so a job cancelled by a newer change stops there and never touches the
            // adapter.
            job = GlobalScope.launch(Dispatchers.Main) {
                val found = withContext(Dispatchers.IO) { search(key) }
                adapter.clearItems()
                // A null or empty result clears the list and closes the popup; otherwise each
                // SelectValue is wrapped with its title as key and itself as value, which the cast
                // in SearchPickListener relies on.
                if (found.isNullOrEmpty()) {
                    window.dismiss()
                } else {
                    adapter.addItems(found.mapTo(ArrayList()) { MarsValue(it.title, it) })
                    window.show()
                }
            }
        }
    }

    /**
     * Writes the picked title into the field without searching again, closes the popup and the
     * keyboard, then hands the value on.
     */
    private class SearchPickListener(
        private val text: EditText,
        private val watcher: TextWatcher,
        private val adapter: MarsValueSpinnerAdapter,
        private val window: ListPopupWindow,
        private val onSelect: suspend (SelectValue) -> Unit
    ) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val picked = adapter.getItem(position)
            (watcher as? SearchWatcher)?.cancel()
            // The watcher is reattached after setText so that later typing searches again.
            text.removeTextChangedListener(watcher)
            text.setText(picked.key)
            text.setSelection(picked.key.length)
            text.addTextChangedListener(watcher)
            window.dismiss()
            hideKeyboard(text)
            // onSelect runs in its own coroutine after the popup and keyboard are closed; this
            // listener returns without waiting for it.
            GlobalScope.launch(Dispatchers.Main) {
                onSelect(picked.value as SelectValue)
            }
        }
    }

    /**
     * Each call adds another watcher; calling twice attaches two NonNegativeWatcher instances.
     */
    fun addNonNegativeWatcher(editText: EditText) {
        editText.addTextChangedListener(NonNegativeWatcher(editText))
    }

    /**
     * Keeps the saved strings under key that contain searchText, case-sensitively, each as its own
     * key and value; empty searchText keeps all. E.g. saved "AB12" and "CD34" with "B1" yields
     * only "AB12".
     */
    private class SearchFilterFunction(private val key: String) :
        (String) -> List<MarsValue> {
        override fun invoke(searchText: String): List<MarsValue> =
            PrefsHelper.getList(key).filter {
                it.contains(searchText)
            }.map {
                MarsValue(it, it)
            }
    }

    /**
     * Scale is on and the progress indicator moves from 50 px to 200 px from the top.
     */
    fun setupRefresh(swipe: SwipeRefreshLayout, callback: suspend (Boolean) -> Unit) {
        swipe.setProgressViewOffset(true, 50, 200)
        swipe.isEnabled = true
        val block = callback
        // 设置刷新时的操作
        swipe.setOnRefreshListener(RefreshListener(block))
    }

    private class RefreshListener(private val callback: suspend (Boolean) -> Unit) :
        SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // The callback runs in GlobalScope on the main dispatcher, so it is not cancelled with
            // the screen that owns the layout.
            GlobalScope.launch(Dispatchers.Main) {
                callback(true)
            }
        }

    }

    /**
     * The field's text is uppercased before SearchFilterFunction filters, so only saved entries
     * containing the uppercase text match.
     */
    fun attachSharedCompletion(
        editText: EditText,
        key: String,
        call: suspend Any?.() -> Unit
    ) = attachSmartCompletion(editText, SearchFilterFunction(key), call)

    /**
     * Applies a pick from the popup that attachSmartCompletion sets up.
     */
    private class PopupItemClickListener(
        private val adapter: MarsValueSpinnerAdapter,
        private val editText: EditText,
        private val call: suspend Any?.() -> Unit,
        private val window: ListPopupWindow
    ) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            GlobalScope.launch(Dispatchers.Main) {
                // setText fires SmartCompletionWatcher again, which may reshow the popup for the
                // new text; the dismiss after call(value) closes it. The picked value is the
                // receiver of call.
                adapter.getItem(position).run {
                    editText.setText(key)
                    call(value)
                    window.dismiss()
                    hideKeyboard(editText)
                }
            }
        }
    }

    /**
     * Refreshes the popup's adapter each time the field gains focus; losing focus does nothing.
     */
    private class PopupFocusListener(private val adapter: MarsValueSpinnerAdapter) :
        View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus)
                adapter.notifyDataSetChanged()
        }
    }

    /**
     * getData runs on the calling thread for every text change, and this must be called on the
     * main thread because it touches views.
     */
    fun attachSmartCompletion(
        editText: EditText,
        getData: (String) -> List<MarsValue>?,
        call: suspend Any?.() -> Unit
    ) {

        val items = ArrayList<MarsValue>()
        val adapter = MarsValueSpinnerAdapter(items)
        val window = ListPopupWindow(editText.context).apply {
            setAdapter(adapter)
            anchorView = editText
            isModal = false
        }

        // Only a TextWatcher stored in the tag is removed; an attach-state listener left there by
        // runSmartCompletion stays registered.
        editText.tag.let {
            it as? TextWatcher
        }?.let(editText::removeTextChangedListener)
        window.setOnItemClickListener(PopupItemClickListener(adapter, editText, call, window))
        // Storing the watcher in the tag before adding it lets the next call, or
        // removeTextWatcher, find and remove it.
        editText.tag = SmartCompletionWatcher(editText, getData, adapter, window)
        editText.addTextChangedListener(
            editText.tag.let {
                it as TextWatcher
            }
        )
        editText.onFocusChangeListener = PopupFocusListener(adapter)
    }

    /**
     * Forces the field's text to uppercase and fills the popup from getData for that text.
     */
    private class SmartCompletionWatcher(
        private val editText: EditText,
        private val getData: (String) -> List<MarsValue>?,
        private val adapter: MarsValueSpinnerAdapter,
        private val window: ListPopupWindow
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            Unit

        override fun afterTextChanged(editable: Editable?) {
            // Removing this watcher first stops setText from calling afterTextChanged again
            // without end; it is added back straight after and the caret moved to the end, so
            // typing "ab" shows "AB" with the caret after "B".
            editText.removeTextChangedListener(this)
            editText.text.toString().run(String::uppercase).also {
                editText.setText(it)
                editText.addTextChangedListener(this)
                editText.setSelection(it.length)
            }
            // Kotlin's String.uppercase() also uses the root locale, so the field and the query
            // are uppercased the same way.
            val str = editable?.toString()?.uppercase(Locale.ROOT) ?: ""
            getData(str).run {
                adapter.clearItems()
                // The adapter is cleared whatever the result; a null or empty one closes the
                // popup.
                if (this != null && isNotEmpty()) {
                    adapter.addItems(toMutableList())
                    window.show()
                } else window.dismiss()
            }
        }
    }

    // The names the callers use for the members above.

    val instance: ViewInflater get() = this

    val exposureTracker: ViewInflater get() = this

    @JvmField
    val ExposureTracker: ViewInflater = this

    /**
     * Same arguments and defaults as inflateView.
     */
    fun inflate(context: Context, @LayoutRes id: Int, root: ViewGroup? = null, attachToRoot: Boolean = false) =
        inflateView(context, id, root, attachToRoot)

    /**
     * inflateDialogView and findView inflate without a root, returning the new view unattached.
     */
    fun inflateDialogView(context: Context, @LayoutRes id: Int) = inflateView(context, id)

    fun findView(context: Context, @LayoutRes id: Int) = inflateView(context, id)

    /**
     * These four return getStringList's read-only list.
     */
    fun getStringArray(context: Context, @ArrayRes id: Int) = getStringList(context, id)

    fun getList(context: Context, @ArrayRes id: Int) = getStringList(context, id)

    fun loadItems(context: Context, @ArrayRes id: Int) = getStringList(context, id)

    fun loadEmojis(context: Context, @ArrayRes id: Int) = getStringList(context, id)

    /**
     * Each function from here through setupBackView only sets the icon typeface on tv.
     */
    fun track(tv: TextView) = applyIconFont(tv)

    fun trackExposure(tv: TextView) = applyIconFont(tv)

    fun exposure(tv: TextView) = applyIconFont(tv)

    fun tracker(tv: TextView) = applyIconFont(tv)

    fun trackView(tv: TextView) = applyIconFont(tv)

    fun bindTap(tv: TextView) = applyIconFont(tv)

    fun decorate(tv: TextView) = applyIconFont(tv)

    fun applyStyle(tv: TextView) = applyIconFont(tv)

    fun hider(tv: TextView) = applyIconFont(tv)

    fun setupBackView(tv: TextView) = applyIconFont(tv)

    /**
     * These four show data through setAdaptiveText, including its "null" blanking.
     */
    fun track(data: String, textView: TextView) = setAdaptiveText(data, textView)

    fun bindText(data: String, textView: TextView) = setAdaptiveText(data, textView)

    fun setTextWithStyle(data: String, textView: TextView) = setAdaptiveText(data, textView)

    fun setDetailText(data: String, textView: TextView) = setAdaptiveText(data, textView)

    /**
     * These four style a literal hint string; the six from setupInput below style a string
     * resource instead.
     */
    fun setHint(editText: EditText, hint: String, textSize: Int) = setStyledHint(editText, hint, textSize)

    fun setInputLimit(editText: EditText, hint: String, textSize: Int) = setStyledHint(editText, hint, textSize)

    fun setTextLimited(editText: EditText, hint: String, textSize: Int) = setStyledHint(editText, hint, textSize)

    fun limitInput(editText: EditText, hint: String, textSize: Int) = setStyledHint(editText, hint, textSize)

    fun setupInput(editText: EditText, hint: Int, textSize: Int) = setHintWithSize(editText, hint, textSize)

    fun setupEditText(editText: EditText, hint: Int, textSize: Int) = setHintWithSize(editText, hint, textSize)

    fun applyHint(editText: EditText, hint: Int, textSize: Int) = setHintWithSize(editText, hint, textSize)

    fun bindInputTip(editText: EditText, hint: Int, textSize: Int) = setHintWithSize(editText, hint, textSize)

    fun setHintText(editText: EditText, hint: Int, textSize: Int) = setHintWithSize(editText, hint, textSize)

    fun setRange(editText: EditText, hint: Int, textSize: Int) = setHintWithSize(editText, hint, textSize)

    /**
     * This one-argument setupInput overload adds a NonNegativeWatcher, unlike the three-argument
     * setupInput above.
     */
    fun setupInput(editText: EditText) = addNonNegativeWatcher(editText)

    fun selectAll(editText: EditText) = addNonNegativeWatcher(editText)

    fun applyInputStyle(editText: EditText) = setHideKeyboardOnDone(editText)

    /**
     * Needs a view attached to a window, as hideKeyboard does.
     */
    fun releaseFocus(view: View) = hideKeyboard(view)

    fun togglePassword(editText: EditText, view: ImageView) = togglePasswordVisibility(editText, view)

    fun bindPasswordToggle(editText: EditText, view: ImageView) = togglePasswordVisibility(editText, view)

    /**
     * Both also set SOFT_INPUT_STATE_ALWAYS_VISIBLE on the activity's window.
     */
    fun showKeyboard(activity: Activity, editText: EditText) = focusInput(activity, editText)

    fun showSoftInput(activity: Activity, editText: EditText) = focusInput(activity, editText)

    fun showDateTimePicker(
        context: Context, type: Boolean = false, date: Calendar = Calendar.getInstance(), callback: (Date) -> Unit
    ) = showTimePicker(context, type, date, callback)

    fun showPicker(
        context: Context, type: Boolean = false, date: Calendar = Calendar.getInstance(), callback: (Date) -> Unit
    ) = showTimePicker(context, type, date, callback)

    fun pickTime(
        context: Context, type: Boolean = false, date: Calendar = Calendar.getInstance(), callback: (Date) -> Unit
    ) = showTimePicker(context, type, date, callback)

    /**
     * These two use type false and the current time as the starting calendar.
     */
    fun pickDate(context: Context, callback: (Date) -> Unit) = showTimePicker(context, callback = callback)

    fun showDatePicker(context: Context, callback: (Date) -> Unit) = showTimePicker(context, callback = callback)

    fun onRefresh(swipe: SwipeRefreshLayout, callback: suspend (Boolean) -> Unit) = setupRefresh(swipe, callback)

    fun setOnRefresh(swipe: SwipeRefreshLayout, callback: suspend (Boolean) -> Unit) = setupRefresh(swipe, callback)

    fun bindRefresh(swipe: SwipeRefreshLayout, callback: suspend (Boolean) -> Unit) = setupRefresh(swipe, callback)

    fun setRefreshListener(swipe: SwipeRefreshLayout, callback: suspend (Boolean) -> Unit) = setupRefresh(swipe, callback)

    fun launchRefresh(swipe: SwipeRefreshLayout, callback: suspend (Boolean) -> Unit) = setupRefresh(swipe, callback)

    fun observeExposure(swipe: SwipeRefreshLayout, callback: suspend (Boolean) -> Unit) = setupRefresh(swipe, callback)

    /**
     * Each of these adds another scroll listener rather than replacing one.
     */
    fun bindExposure(list: RecyclerView, callback: ValueCallback<Boolean>?) = addLoadMoreListener(list, callback)

    fun bindLoadMore(list: RecyclerView, callback: ValueCallback<Boolean>?) = addLoadMoreListener(list, callback)

    fun attachLoadMore(list: RecyclerView, callback: ValueCallback<Boolean>?) = addLoadMoreListener(list, callback)

    fun register(list: RecyclerView, callback: ValueCallback<Boolean>?) = addLoadMoreListener(list, callback)

    /**
     * Same thresholds as setBadgeCount: hidden below 1, "99+" above 99.
     */
    fun setUnreadBadge(view: BadgeView, count: Int) = setBadgeCount(view, count)

    fun bindBadge(view: BadgeView, count: Int) = setBadgeCount(view, count)

    fun showBadge(view: BadgeView, count: Int) = setBadgeCount(view, count)

    /**
     * Wraps call in the receiver form and skips it when the picked value is null.
     */
    fun setAutoComplete(editText: EditText, getData: (String) -> List<MarsValue>?, call: suspend (Any) -> Unit) =
        attachSmartCompletion(editText, getData) { this?.let { call(it) } }

    /**
     * The suspend getData parameter separates this overload from the one above, which filters
     * synchronously.
     */
    suspend fun setAutoComplete(
        editText: EditText, getData: suspend (String) -> List<SelectValue>?, call: suspend (SelectValue) -> Unit
    ) = runSmartCompletion(editText, getData, call)

    suspend fun bindAutoCompletion(
        editText: EditText, getData: suspend (String) -> List<SelectValue>?, call: suspend (SelectValue) -> Unit
    ) = runSmartCompletion(editText, getData, call)

    suspend fun bindAutoComplete(
        editText: EditText, getData: suspend (String) -> List<SelectValue>?, call: suspend (SelectValue) -> Unit
    ) = runSmartCompletion(editText, getData, call)

    suspend fun bindAutocomplete(
        editText: EditText, getData: suspend (String) -> List<SelectValue>?, call: suspend (SelectValue) -> Unit
    ) = runSmartCompletion(editText, getData, call)

    suspend fun bindAddressPicker(
        editText: EditText, getData: suspend (String) -> List<SelectValue>?, call: suspend (SelectValue) -> Unit
    ) = runSmartCompletion(editText, getData, call)

    suspend fun bindSearch(
        editText: EditText, getData: suspend (String) -> List<SelectValue>?, call: suspend (SelectValue) -> Unit
    ) = runSmartCompletion(editText, getData, call)

    suspend fun fetch(
        editText: EditText, getData: suspend (String) -> List<SelectValue>?, call: suspend (SelectValue) -> Unit
    ) = runSmartCompletion(editText, getData, call)

    /**
     * These three search the repository for the given task.
     */
    suspend fun bindSite(text: EditText, repository: TaskRepository, task: Long, call: suspend Any?.() -> Unit) =
        smartCompletionArea(text, repository, task, call)

    suspend fun bindArea(text: EditText, repository: TaskRepository, task: Long, call: suspend Any?.() -> Unit) =
        smartCompletionArea(text, repository, task, call)

    suspend fun initArea(text: EditText, repository: TaskRepository, task: Long, call: suspend Any?.() -> Unit) =
        smartCompletionArea(text, repository, task, call)

    /**
     * These filter the saved strings under key synchronously, uppercasing the field.
     */
    fun bindPlateNumber(editText: EditText, key: String, call: suspend Any?.() -> Unit) =
        attachSharedCompletion(editText, key, call)

    fun bindPlate(editText: EditText, key: String, call: suspend Any?.() -> Unit) =
        attachSharedCompletion(editText, key, call)

    fun initSetting(editText: EditText, key: String, call: suspend Any?.() -> Unit) =
        attachSharedCompletion(editText, key, call)

    // The forms under which the pack list adapter calls this object (imported as ViewUtils).
    fun showOrNotify(data: String, textView: TextView) = setAdaptiveText(data, textView)

    /** An unread count on a text view: hidden below 1, "99+" above 99. */
    fun update(textView: TextView, count: Int) {
        // The number is written even when the view is hidden, so 0 leaves "0" on a gone view; 150
        // shows "99+".
        textView.visibility = if (count < 1) View.GONE else View.VISIBLE
        textView.text = if (count > 99) "99+" else count.toString()
    }

    /** setHintWithSize under the name the new user screen calls it by. */
    fun setHintRes(editText: EditText, hint: Int, textSize: Int) = setHintWithSize(editText, hint, textSize)

    // The forms the older CGI detail screens call.

    fun getArray(context: Context, @ArrayRes id: Int) = getStringList(context, id)

    /**
     * Inflates without a root, like inflateDialogView.
     */
    fun inflateLayout(context: Context, @LayoutRes id: Int) = inflateView(context, id)

    /** bindSite for callers outside a coroutine: the completion is attached on the main thread. */
    fun bindCgiSite(text: EditText, repository: TaskRepository, task: Long, call: suspend Any?.() -> Unit) {
        // Returns at once; the completion is attached later, when the coroutine runs, and that
        // coroutine is not tied to any screen.
        GlobalScope.launch(Dispatchers.Main) { smartCompletionArea(text, repository, task, call) }
    }

    fun watchCgiSite(text: EditText, repository: TaskRepository, task: Long, call: suspend Any?.() -> Unit) =
        bindCgiSite(text, repository, task, call)

    /**
     * Same synchronous, uppercasing completion as bindPlateNumber.
     */
    fun watchPlateNumber(editText: EditText, key: String, call: suspend Any?.() -> Unit) =
        attachSharedCompletion(editText, key, call)
}
