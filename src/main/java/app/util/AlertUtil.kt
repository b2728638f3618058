/*
 * Shows toasts and dialogs for the screens: short messages, yes/no prompts, loading dialogs, list
 * pickers, single- and multi-select lists, a text-edit dialog and a pack detail card, plus two
 * helpers that step a numeric TextView by tens. Some methods move to the main thread themselves,
 * through a lifecycleScope or GlobalScope launch on Dispatchers.Main or a suspending withContext,
 * while others run on the caller's thread, so the call site must match. Results come back through
 * plain lambdas, suspend lambdas launched in a new coroutine, or ValueCallback, mostly when a
 * button is pressed or the dialog is dismissed. Dialogs built from an inflated layout all go
 * through createDialog. The long run of one-line members at the end forwards to the core methods
 * under other names.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.vessel.Vessel
import com.mj.app.galrotor.databinding.DialogRulePlDeailBinding
import app.common.util.ResUtils
import app.galrotor.helper.webtask.TaskNavigator
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.SelectAdapter
import app.ui.adapter2.SingleSelectAdapter
import app.ui.adapter2.TextListAdapter
import app.report.task.listener.ValueCallback
import app.view.util.ViewInflater
import app.report.util.prefs.PrefsHelper
import app.menu.TipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object AlertUtil {

    /** The object itself, for callers that write AlertUtil.instance. */
    val instance = this

    /**
     * SUCCESS, FAIL and NEUTRAL map to the positive, negative and neutral buttons of
     * showAlertDialog, and CLOSE maps to its dismissal without a button.
     */
    enum class DialogResult {
        SUCCESS, CLOSE, FAIL, NEUTRAL
    }

    /**
     * 成功提示框
     */
    fun showSuccess(context: AppCompatActivity, msg: String, call: () -> Unit) {
        // Launched in the activity's lifecycleScope, so nothing is shown if that scope is
        // cancelled before the coroutine runs. The listener is attached after show(), and call
        // runs on any dismissal, not only on a button press.
        context.lifecycleScope.launch(Dispatchers.Main) {
            val dialog = TipDialog(context, 2)
            dialog.title(msg)
            dialog.show()
            dialog.setOnDismissListener {
                call()
            }
        }
    }

    /**
     * 展示msg吐司
     */
    fun showToast(@StringRes resId: Int) {
        // Runs on the calling thread and reads the text through ResUtils. The String overload
        // below posts to the main thread instead.
        Toast.makeText(MarsApplication.context, ResUtils.getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * 展示msg吐司
     */
    fun showToast(msg: String) {
        // GlobalScope keeps the toast independent of any screen's lifecycle, so it is shown even
        // if the calling screen has already closed.
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(MarsApplication.context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 创建样式规范的弹框
     */
    fun createDialog(view: View): AlertDialog {
        // The builder takes its context from the view, so the dialog uses the same theme and
        // window as the inflated layout.
        return AlertDialog.Builder(view.context).setView(view).create()
    }

    /**
     * Rounds a value that is not a multiple of ten down, then adds ten. Example: "47" gives 40,
     * then 50, and "40" gives 50. Integer division truncates toward zero, so "-47" gives -40, then
     * -30. Empty text does nothing, and text that is not an integer makes toInt throw.
     */
    fun increaseByTen(view: TextView) {
        val text = view.text.toString()
        if (text.isNotEmpty()) {
            var value = text.toInt()
            // Looking at the last character is the same as checking value % 10 != 0 for decimal
            // text.
            if (text.last() != '0') { // 不是10倍数，需要变成10倍数
                value = value / 10 * 10
            }
            value += 10
            view.text = value.toString()
        }
    }

    /**
     * 创建加载框
     * @param context 上下文
     * @param msg 展示消息
     * @return 弹框实例
     */
    @MainThread
    fun createLoadingDialog(context: Activity, msg: String? = null): AppCompatDialog {
        // If msg is null, the title falls back to the loading string. Being cancelable, the dialog
        // can be closed with back, so callers should not assume it is still showing.
        return TipDialog(context, 5).apply {
            title(msg ?: context.getString(R.string.loading))
            setCancelable(true)
        }
    }

    /**
     * Mirrors increaseByTen. A value that is not a multiple of ten is only rounded down, with no
     * further subtraction: "47" gives 40, while "40" gives 30. Because of truncation, "-47" gives
     * -40, a step up.
     */
    fun decreaseByTen(view: TextView) {
        val text = view.text.toString()
        if (text.isNotEmpty()) {
            var value = text.toInt()
            // Rounding down already moves the value below the original, so subtracting ten here as
            // well would skip a step.
            if (text.last() != '0') { // 不是10倍数，需要变成10倍数
                value = value / 10 * 10
            } else {
                value -= 10
            }
            view.text = value.toString()
        }
    }

    /**
     * 展示标准提示弹框
     * @param context 上下文
     */
    fun showAlertDialog(
        context: ComponentActivity,
        title: String,
        msg: String = "",
        @StringRes positiveRes: Int = R.string.ok,
        @StringRes negativeRes: Int = R.string.no,
        @StringRes neutralRes: Int = -1,
        callback: suspend (DialogResult) -> Unit,
    ) {
        // Only a positive resource id adds the neutral button, so the default of -1 leaves it out.
        // Each suspend callback is launched in the activity's lifecycleScope, so it is cancelled
        // along with that scope.
        context.lifecycleScope.launch(Dispatchers.Main) {
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(false)
            // Each button handler sets this flag before the dialog dismisses itself after the
            // click. The dismiss listener can therefore tell a button press from any other
            // dismissal and sends CLOSE only for the latter, so a button press never reports
            // twice.
            var answered = false
            if (msg.isNotEmpty()) {
                builder.setMessage(msg)
            }
            if (neutralRes > 0) {
                builder.setNeutralButton(neutralRes) { _, _ ->
                    answered = true
                    context.lifecycleScope.launch {
                        callback(DialogResult.NEUTRAL)
                    }
                }
            }
            builder.setNegativeButton(negativeRes) { _, _ ->
                answered = true
                context.lifecycleScope.launch {
                    callback(DialogResult.FAIL)
                }
            }.setPositiveButton(positiveRes) { _, _ ->
                answered = true
                context.lifecycleScope.launch {
                    callback(DialogResult.SUCCESS)
                }
            }.setOnDismissListener {
                // Because the dialog is not cancelable, back presses and outside touches do not
                // close it. CLOSE is only reached when something else dismisses it.
                if (!answered) context.lifecycleScope.launch {
                    callback(DialogResult.CLOSE)
                }
            }.create().show()
        }
    }

    /**
     * 展示二次确认的弹框
     * @param context 上下文
     */
    fun showConfirmVesselStructure(context: AppCompatActivity, vessel: Vessel, callback: (Boolean) -> Unit) {
        // The callback only ever receives true, after the positive button. The negative button
        // opens the vessel structure screen for vessel.vesselId and does not dismiss the dialog
        // here. Closing by an outside touch calls nothing.
        context.lifecycleScope.launch(Dispatchers.Main) {
            val dialog = TipDialog(context)
            dialog.titleVisible(true)
            dialog.contentVisible(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.content(ResUtils.getString(R.string.tip_basic_vessel_check))
            dialog.title(ResUtils.getString(R.string.tip_lps_check_vessel))
            dialog.positiveText(ResUtils.getString(R.string.ok))
            dialog.negativeText(ResUtils.getString(R.string.show_vessel_info))
            dialog.negativeListener {
                TaskNavigator.openVesselStructure(context, vessel.vesselId)
            }
            dialog.positiveListener {
                it.dismiss()
                callback(true)
            }
            dialog.show()
        }
    }

    /**
     * 展示标准提示弹框
     * @param context 上下文
     * @param title 标题
     * @param msg 内容
     * @param showNo 展示No
     * @param callback 回调，[true] 代表yes，[false] 代表no
     */
    suspend fun showDialog(context: Context, title: String, msg: String, showNo: Boolean, callback: (Boolean) -> Unit) {
        // Returns as soon as the dialog is shown, not when it is answered. The callback gets true
        // from ok and false from no. Any other dismissal calls nothing.
        withContext(Dispatchers.Main) {
            val view = ViewInflater.inflate(context, R.layout.dialog_default)
            val dialog = createDialog(view)
            view.findViewById<View>(R.id.ok).setOnClickListener {
                dialog.dismiss()
                callback(true)
            }
            view.findViewById<TextView>(R.id.title).text = title
            // The content view is made visible only when there is a message, so an empty msg keeps
            // the layout's default visibility.
            if (msg.isNotEmpty()) {
                view.findViewById<TextView>(R.id.content).apply {
                    this.visibility = View.VISIBLE
                    text = msg
                }
            }
            // When showNo is false, the no view keeps its layout visibility and gets no listener,
            // so false can never be delivered.
            if (showNo) {
                view.findViewById<View>(R.id.no).apply {
                    this.visibility = View.VISIBLE
                    setOnClickListener {
                        dialog.dismiss()
                        callback(false)
                    }
                }
            }
            dialog.show()
        }
    }

    /**
     * 展示标准提示弹框
     * @param context 上下文
     * @param title 标题
     * @param callback 回调
     */
    suspend fun showDialog(context: Context, title: String, callback: () -> Unit) {
        withContext(Dispatchers.Main) {
            // Passes an empty message and no "no" button, so callback runs only from ok.
            showDialog(context, title, "", false) {
                callback()
            }
        }
    }

    /**
     * 展示信息
     *
     */
    fun showDialog(context: Context, msg: String, callback: ValueCallback<View>?) {
        // TipDialog's int argument picks its variant. The callback gets null, not a view, and runs
        // on every dismissal, including the one the positive button triggers.
        GlobalScope.launch(Dispatchers.Main) {
            val dialog = TipDialog(context, 0)
            dialog.title(msg)
            dialog.setOnDismissListener {
                callback?.call(null)
            }
            dialog.positiveListener {
                it.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * 展示信息
     * @param context 依赖上下文，用于处理生命周期
     */
    fun showDialog(context: AppCompatActivity, msg: String, callback: () -> Unit) {
        // Same dialog as the ValueCallback overload, but tied to the activity's lifecycleScope
        // instead of GlobalScope, with a plain lambda run on any dismissal.
        context.lifecycleScope.launch(Dispatchers.Main) {
            val dialog = TipDialog(context, 0)
            dialog.title(msg)
            dialog.setOnDismissListener {
                callback()
            }
            dialog.positiveListener {
                it.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * 展示单信息
     * @param context 依赖上下文，用于处理生命周期
     */
    fun showDialogWithNo(
        context: ComponentActivity,
        title: String,
        msg: String = "",
        callback: suspend (Boolean) -> Unit,
    ) {
        // Each button dismisses the dialog first, then launches the suspend callback in
        // lifecycleScope: false for no, true for ok. The callback may run after the dialog is
        // gone, and it is cancelled with the activity's scope.
        context.lifecycleScope.launch(Dispatchers.Main) {
            val dialog = TipDialog(context)
            dialog.titleVisible(true)
            dialog.contentVisible(true)
            dialog.content(msg)
            dialog.title(title)
            dialog.positiveText(ResUtils.getString(R.string.ok))
            dialog.negativeText(ResUtils.getString(R.string.no))
            dialog.negativeListener {
                it.dismiss()
                context.lifecycleScope.launch {
                    callback(false)
                }
            }
            dialog.positiveListener {
                it.dismiss()
                context.lifecycleScope.launch {
                    callback(true)
                }
            }
            dialog.show()
        }
    }

    /**
     * 展示不再提示弹框
     * @param context 上下文
     * @param key 保存的key
     * @param call 回调
     */
    fun showNoRemindDialog(context: Context, msg: String, key: String, call: () -> Unit): Boolean {
        // If the key is already set, no dialog is shown, call is not run, and true is returned.
        // Otherwise false is returned at once and call runs later, when the dialog is dismissed.
        if (PrefsHelper.getBoolean(key)) {
            return true
        }
        val dialog = TipDialog(context)
        dialog.title(ResUtils.getString(R.string.tip))
        dialog.content(msg)
        dialog.positiveText(ResUtils.getString(R.string.not_show))
        dialog.setOnDismissListener {
            // The flag is stored on any dismissal, not only on the positive button. Once the
            // dialog has been seen, it is never shown again for this key.
            PrefsHelper.putBoolean(key, true)
            call()
        }
        dialog.show()
        return false
    }

    /**
     * 展示单个编辑框
     */
    fun showEditDialog(context: Context, des: String, callback: ValueCallback<String>) {
        // Runs on the calling thread. The field starts with des, and the callback gets the edited
        // text only when ok is pressed; closing the dialog any other way returns nothing.
        val view = ViewInflater.inflate(context, R.layout.dialog_edit_remake)
        val text = view.findViewById<EditText>(R.id.edit)
        text.setText(des)
        val dialog = createDialog(view)
        val ok = view.findViewById<TextView>(R.id.button_ok)
        ok.setOnClickListener {
            dialog.dismiss()
            callback.call(text.text.toString())
        }
        dialog.show()
    }

    /**
     * 展示失败弹框
     * @param context 上下文
     * @param msg 展示消息
     * @param callback 关闭回调
     */
    fun showError(context: AppCompatActivity, msg: String?, callback: () -> Unit) {
        // Launched in lifecycleScope like showSuccess. A null msg falls back to the fail string,
        // and callback runs on any dismissal.
        context.lifecycleScope.launch(Dispatchers.Main) {
            val dialog = TipDialog(context, 1)
            dialog.title(msg ?: ResUtils.getString(R.string.fail))
            dialog.show()
            dialog.setOnDismissListener {
                callback()
            }
        }
    }

    /**
     * 展示带加载框
     * @param activity 上下文
     * @param msg 展示消息
     * @return [AppCompatDialog] 实例
     */
    suspend fun showLoading(activity: Activity, msg: String? = null): AppCompatDialog {
        // Returns the dialog already showing. The caller must dismiss it, which launch below does
        // in its finally block.
        return withContext(Dispatchers.Main) {
            createLoadingDialog(activity, msg).apply { show() }
        }
    }

    /**
     * 展示带加载框
     * @param activity 上下文
     * @return [AlertDialog] 实例
     */
    suspend fun showLoadingDialog(activity: Activity): AlertDialog {
        // The rotate animation uses a linear interpolator, so the image spins at a constant speed.
        // The dialog is returned showing, and the caller dismisses it.
        return withContext(Dispatchers.Main) {
            val view = ViewInflater.inflate(activity, R.layout.dialog_loading)
            val img = view.findViewById<ImageView>(R.id.loading)
            val anim: Animation = AnimationUtils.loadAnimation(activity, R.anim.loading_rotate)
            val interpolator = LinearInterpolator()
            anim.setInterpolator(interpolator)
            img.animation = anim
            img.startAnimation(anim)
            createDialog(view).apply { show() }
        }
    }

    /**
     * Returns once the list dialog is shown. A tap launches the suspend callback with the tapped
     * position in a GlobalScope coroutine, so the callback is not cancelled when the dialog is
     * dismissed. Closing without a tap calls nothing.
     */
    suspend fun showMenu(
        context: Context,
        list: List<String>,
        highlightLast: Boolean = false,
        callback: suspend (Int) -> Unit,
    ) {
        withContext(Dispatchers.Main) {
            val view = ViewInflater.inflate(context, R.layout.alert_list)
            val recyclerView: RecyclerView = view.findViewById(R.id.list)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    1,
                    3,
                    ResUtils.getColor(R.color.black_background)
                )
            )
            recyclerView.itemAnimator = DefaultItemAnimator()
            val dialog = createDialog(view)
            val adapter = TextListAdapter(list, highlightLast)
            adapter.setItemClickListener { _, position ->
                GlobalScope.launch(Dispatchers.Main) {
                    // The click listener is not a suspend context, so the suspend callback has to
                    // be launched. It runs after the dismiss on the next line.
                    callback(position)
                }
                dialog.dismiss()
            }
            recyclerView.adapter = adapter
            dialog.show()
        }
    }

    /**
     * 展示一个列表
     * @param context 上下文
     * @param highlightLast 是否高亮倒数第一个
     * @param callback 点击的回调
     */
    fun showItemList(context: Context, item: List<String>, highlightLast: Boolean, callback: ValueCallback<Int>) {
        // Same list as showMenu, but built on the calling thread, with a ValueCallback invoked
        // synchronously before the dismiss.
        val view = ViewInflater.inflate(context, R.layout.alert_list)
        val recyclerView: RecyclerView = view.findViewById(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                1,
                3,
                ResUtils.getColor(R.color.black_background)
            )
        )
        recyclerView.itemAnimator = DefaultItemAnimator()
        val dialog = createDialog(view)
        val adapter = TextListAdapter(item, highlightLast)
        adapter.setItemClickListener { _, position ->
            callback.call(position)
            dialog.dismiss()
        }
        recyclerView.adapter = adapter
        dialog.show()
    }

    /**
     * The texts are built by string templates. A null shipper shows as empty and a null voyage as
     * "N/A": vessel "A" with no voyage shows "A-N/A". itemMax shows import volume and quantity as
     * "volume/qty". The callback gets the ok view and runs only from ok.
     */
    @SuppressLint("SetTextI18n")
    fun showPackDetailDialog(context: Context, pl: TaskPackList, task: Task, callback: ValueCallback<View>?) {
        val bind = DialogRulePlDeailBinding.inflate(LayoutInflater.from(context))
        bind.itemPrincipal.text = pl.shipper.orEmpty()
        bind.itemContract.text = pl.contractNumber
        bind.itemAbnormal.text = pl.shippingOrder
        bind.itemShip.text = "${task.vesselName}-${task.voyage ?: "N/A"}"
        bind.itemPort.text = "${task.portName}-${task.terminalName}"
        bind.itemMax.text = "${pl.importTotalVolume}/${pl.importTotalQty}"
        val dialog = createDialog(bind.root)
        bind.ok.setOnClickListener {
            dialog.dismiss()
            callback?.call(it)
        }
        dialog.show()
    }

    /**
     * 展示多选框
     * @param activity 上下文
     * @param title 标题
     * @param list 数据
     * @param selectedKeys 已选择key
     * @param noSelectKeys 不可选择的key
     * @param callback 回调已选列表
     */
    suspend fun showSelect(
        activity: Activity,
        title: String,
        list: List<SelectValue>,
        selectedKeys: Set<Long>,
        noSelectKeys: Set<Long>,
        showSelectAll: Boolean,
        callback: suspend (List<Long>) -> Unit,
    ) {
        // The adapter gets its data, its preselected keys and its locked keys before being
        // attached. Only ok delivers a result; any other dismissal calls nothing.
        withContext(Dispatchers.Main) {
            val adapter = SelectAdapter(showSelectAll)
            adapter.setData(list)
            adapter.setSelectItem(selectedKeys)
            adapter.setNoSelectValue(noSelectKeys)
            val view = ViewInflater.inflate(activity, R.layout.member_edit_select_no_filter)
            view.findViewById<TextView>(R.id.title).text = title
            val decoration =
                DividerItemDecoration(
                    activity,
                    1,
                    5,
                    ResUtils.getColor(R.color.gray_line_color)
                )
            val recyclerView = view.findViewById<RecyclerView>(R.id.list)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(decoration)
            recyclerView.adapter = adapter
            val selectAll = view.findViewById<View>(R.id.select_all)
            if (showSelectAll) {
                selectAll.setOnClickListener {
                    adapter.toggleSelectAll()
                }
            } else {
                // Without select-all, the row is removed from layout rather than only hidden, so
                // it takes no space.
                selectAll.isGone = true
            }

            val dialog = createDialog(view)
            view.findViewById<View>(R.id.ok).setOnClickListener {
                GlobalScope.launch(Dispatchers.Main) {
                    // The selected keys are read when this coroutine runs, which is after the
                    // dismiss below. They come from the adapter, which still holds the selection.
                    callback(adapter.getSelectedKeys().toList())
                }
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Single choice: tapping an item calls callback synchronously with that SelectValue and then
     * dismisses. The ok button only dismisses and returns nothing, so closing without a pick
     * delivers no value.
     */
    suspend fun showSelect(
        activity: Activity,
        title: String,
        list: List<SelectValue>,
        callback: (SelectValue) -> Unit,
    ) {
        withContext(Dispatchers.Main) {
            val adapter = SingleSelectAdapter()
            adapter.setData(list)
            val view = ViewInflater.inflate(activity, R.layout.member_edit_single_select_no_filter)
            view.findViewById<TextView>(R.id.title).text = title
            val decoration =
                DividerItemDecoration(
                    activity,
                    0,
                    3,
                    ResUtils.getColor(R.color.gray_line_color)
                )
            val recyclerView = view.findViewById<RecyclerView>(R.id.list)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(decoration)
            recyclerView.adapter = adapter
            val dialog = createDialog(view)
            view.findViewById<View>(R.id.ok).setOnClickListener {
                dialog.dismiss()
            }
            adapter.setItemListener { _, value ->
                callback(value)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    // The forms under which the screens call this object.
    val dialogUtils get() = this
    /**
     * Both properties would compile to the getter getDialogUtils on the JVM. The JvmName gives
     * this one a distinct name so the two can coexist.
     */
    @get:JvmName("dialogUtilsUpper")
    val DialogUtils get() = this
    /**
     * The property getter is getBuilder, so it does not clash with the builder(view) function
     * below.
     */
    val builder get() = this

    fun create(view: View) = createDialog(view)

    fun builder(view: View) = createDialog(view)

    /**
     * Unlike the one-argument showToast, this uses the given context and stays on the calling
     * thread.
     */
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows msg as a toast through the GlobalScope path.
     */
    fun showMessage(msg: String) = showToast(msg)

    /**
     * Lifecycle-bound message dialog; callback runs on any dismissal.
     */
    fun showMessage(context: AppCompatActivity, msg: String, callback: () -> Unit) = showDialog(context, msg, callback)

    /**
     * GlobalScope message dialog. The default null callback means nothing runs on dismissal.
     */
    fun showMessage(context: Context, msg: String, callback: ValueCallback<View>? = null) = showDialog(context, msg, callback)

    fun showTip(msg: String) = showToast(msg)

    fun showTip(context: AppCompatActivity, msg: String, callback: () -> Unit) = showDialog(context, msg, callback)

    /**
     * Message dialog with no dismissal callback.
     */
    fun showTip(context: Context, msg: String) = showDialog(context, msg, null)

    fun showAlert(msg: String) = showToast(msg)

    fun showAlert(context: AppCompatActivity, msg: String, callback: () -> Unit) = showDialog(context, msg, callback)

    fun showAlert(context: Context, msg: String, callback: ValueCallback<View>?) = showDialog(context, msg, callback)

    /** Yes/no dialog with a title and an optional message; the callback gets true for yes. */
    fun showConfirm(context: ComponentActivity, title: String, msg: String = "", callback: suspend (Boolean) -> Unit) =
        showDialogWithNo(context, title, msg, callback)

    /**
     * Suspends only until the dialog is shown, and the answer arrives through callback.
     */
    suspend fun showConfirm(context: Context, title: String, msg: String, showNo: Boolean, callback: (Boolean) -> Unit) =
        showDialog(context, title, msg, showNo, callback)

    fun confirm(context: ComponentActivity, title: String, msg: String = "", callback: suspend (Boolean) -> Unit) =
        showDialogWithNo(context, title, msg, callback)

    /**
     * Same as the suspending showConfirm overload.
     */
    suspend fun confirm(context: Context, title: String, msg: String, showNo: Boolean, callback: (Boolean) -> Unit) =
        showDialog(context, title, msg, showNo, callback)

    /** A loading dialog, already showing; the caller dismisses it. */
    @MainThread
    fun showProgress(activity: Activity, msg: String? = null) = createLoadingDialog(activity, msg).apply { show() }

    /**
     * Spinner layout without a message. Returned showing, to be dismissed by the caller.
     */
    suspend fun showProgressDialog(activity: Activity) = showLoadingDialog(activity)

    /**
     * The callback gets the edited text only when ok is pressed.
     */
    fun showInputDialog(context: Context, des: String, callback: ValueCallback<String>) = showEditDialog(context, des, callback)

    fun confirmVesselStructure(context: AppCompatActivity, vessel: Vessel, callback: (Boolean) -> Unit) =
        showConfirmVesselStructure(context, vessel, callback)

    fun showInfoDialog(context: Context, pl: TaskPackList, task: Task, callback: ValueCallback<View>?) =
        showPackDetailDialog(context, pl, task, callback)

    fun showPackDetail(context: Context, pl: TaskPackList, task: Task, callback: ValueCallback<View>?) =
        showPackDetailDialog(context, pl, task, callback)

    /** The list dialog of [showMenu], callable from any thread and outside coroutines. */
    fun showListDialog(context: Context, list: List<String>, highlightLast: Boolean = false, callback: suspend (Int) -> Unit) {
        // Returns at once. The dialog appears once the coroutine runs on the main thread, and it
        // is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.Main) { showMenu(context, list, highlightLast, callback) }
    }

    fun showListDialog(context: Context, list: List<String>, highlightLast: Boolean, callback: ValueCallback<in Int>) {
        // Adapts the ValueCallback to the suspend callback showMenu expects.
        GlobalScope.launch(Dispatchers.Main) { showMenu(context, list, highlightLast) { callback.call(it) } }
    }

    suspend fun showListMenu(context: Context, list: List<String>, highlightLast: Boolean, callback: suspend (Int) -> Unit) =
        showMenu(context, list, highlightLast, callback)

    /**
     * No row is highlighted.
     */
    suspend fun choose(context: Context, list: List<String>, callback: suspend (Int) -> Unit) = showMenu(context, list, false, callback)

    /**
     * Runs on the calling thread, through showItemList.
     */
    fun showChoiceDialog(context: Context, list: List<String>, callback: ValueCallback<Int>) = showItemList(context, list, false, callback)

    /** Runs [block] in the activity's scope; with a message, a loading dialog shows while it runs. */
    fun launch(activity: AppCompatActivity, context: CoroutineContext, msg: String?, block: suspend CoroutineScope.() -> Unit) =
        activity.lifecycleScope.launch(context) {
            // With a null msg, no loading dialog is shown and block starts at once. Otherwise
            // showLoading suspends until the dialog is showing.
            val loading = msg?.let { showLoading(activity, it) }
            // The try covers only block, so a failure or cancellation inside it still reaches
            // finally.
            try {
                block()
            } finally {
                // Runs whether block completes, throws or is cancelled, so the loading dialog does
                // not stay on screen after block ends.
                loading?.dismiss()
            }
        }

    /**
     * Runs on the calling thread, like showToast(resId).
     */
    fun toast(@StringRes resId: Int) = showToast(resId)

    fun toast(msg: String) = showToast(msg)

    fun showToastRes(@StringRes resId: Int) = showToast(resId)

    fun toastMessage(msg: String) = showToast(msg)

    fun show(msg: String) = showToast(msg)

    fun alertMessage(msg: String) = showToast(msg)

    fun showSuccessMessage(msg: String) = showToast(msg)

    fun alert(context: AppCompatActivity, msg: String, callback: () -> Unit) = showDialog(context, msg, callback)

    fun confirmWithAction(context: Context, msg: String, callback: () -> Unit) =
        showDialog(context, msg, ValueCallback<View> { callback() })

    /**
     * A null message falls back to the fail string, shown as a toast.
     */
    fun showError(msg: String?) = showToast(msg ?: ResUtils.getString(R.string.fail))

    fun showSuccess(msg: String) = showToast(msg)

    /**
     * Shows msg as a toast; no dialog is created.
     */
    fun showLoading(msg: String) = showToast(msg)

    /**
     * A null msg gives the default loading title.
     */
    suspend fun showLoadingDialog(activity: Activity, msg: String?) = showLoading(activity, msg)

    /** Shows a dialog holding [view] and returns it. */
    fun showDialog(view: View) = createDialog(view).apply { show() }

    /**
     * Callback gets null on any dismissal.
     */
    fun showAction(context: Context, msg: String, callback: ValueCallback<View>?) = showDialog(context, msg, callback)

    fun showTipDialog(context: Context, msg: String, callback: ValueCallback<View>?) = showDialog(context, msg, callback)

    /**
     * Returns true when the key is already set and no dialog was shown.
     */
    fun showTipDialog(context: Context, msg: String, key: String, call: () -> Unit) = showNoRemindDialog(context, msg, key, call)

    fun showMessageOnce(context: Context, msg: String, key: String, call: () -> Unit) = showNoRemindDialog(context, msg, key, call)

    /**
     * Shows the same dialog as showError, with the same fallback text.
     */
    fun showWarning(context: AppCompatActivity, msg: String?, callback: () -> Unit) = showError(context, msg, callback)

    fun showConfirmDialog(context: ComponentActivity, title: String, msg: String = "", callback: suspend (Boolean) -> Unit) =
        showDialogWithNo(context, title, msg, callback)

    fun showDialogWithNoDefault(context: ComponentActivity, title: String, msg: String = "", callback: suspend (Boolean) -> Unit) =
        showDialogWithNo(context, title, msg, callback)

    /**
     * Negative stays at its default and neutral at -1, so only the positive and negative buttons
     * appear.
     */
    fun showAlertDialogDefault(
        context: ComponentActivity,
        title: String,
        msg: String,
        @StringRes positiveRes: Int,
        callback: suspend (DialogResult) -> Unit,
    ) = showAlertDialog(context, title, msg, positiveRes, callback = callback)

    /**
     * The callback is only ever called with true.
     */
    fun showVesselConfirm(context: AppCompatActivity, vessel: Vessel, callback: (Boolean) -> Unit) =
        showConfirmVesselStructure(context, vessel, callback)

    fun createAlertDialog(view: View) = createDialog(view)

    fun buildDialog(view: View) = createDialog(view)

    fun createProgressDialog(context: Activity, msg: String?) = createLoadingDialog(context, msg)

    /**
     * Shows the loading dialog with its default loading title and returns it; the caller dismisses
     * it.
     */
    fun showSuccessDialog(activity: Activity) = showProgress(activity)

    /**
     * Default title; returned showing.
     */
    suspend fun createLoadingDialogAwaitDefault(activity: Activity) = showLoading(activity)

    suspend fun showWaitingDialog(activity: Activity, msg: String? = null) = showLoading(activity, msg)

    fun showRemarkDialog(context: Context, des: String, callback: ValueCallback<String>) = showEditDialog(context, des, callback)

    fun showRemarkInput(context: Context, des: String, callback: ValueCallback<String>) = showEditDialog(context, des, callback)

    fun showRemarkEditor(context: Context, des: String, callback: ValueCallback<String>) = showEditDialog(context, des, callback)

    /**
     * Launches on the main thread and returns at once.
     */
    fun showSingleChoice(context: Context, list: List<String>, highlightLast: Boolean, callback: suspend (Int) -> Unit) =
        showListDialog(context, list, highlightLast, callback)

    /**
     * No row is highlighted.
     */
    fun showDialogList(context: Context, list: List<String>, callback: suspend (Int) -> Unit) = showListDialog(context, list, false, callback)

    fun showMenuDialog(context: Context, list: List<String>, highlightLast: Boolean, callback: suspend (Int) -> Unit) =
        showListDialog(context, list, highlightLast, callback)

    fun showSelectDialog(context: Context, list: List<String>, highlightLast: Boolean, callback: suspend (Int) -> Unit) =
        showListDialog(context, list, highlightLast, callback)

    /**
     * Single choice; ok alone delivers nothing.
     */
    suspend fun showSelectDialog(activity: Activity, title: String, list: List<SelectValue>, callback: (SelectValue) -> Unit) =
        showSelect(activity, title, list, callback)

    /**
     * Multi-select; the callback gets the selected keys only from ok.
     */
    suspend fun showSelectDialog(
        activity: Activity,
        title: String,
        list: List<SelectValue>,
        selectedKeys: Set<Long>,
        noSelectKeys: Set<Long>,
        showSelectAll: Boolean,
        callback: suspend (List<Long>) -> Unit,
    ) = showSelect(activity, title, list, selectedKeys, noSelectKeys, showSelectAll, callback)

    suspend fun selectItem(activity: Activity, title: String, list: List<SelectValue>, callback: (SelectValue) -> Unit) =
        showSelect(activity, title, list, callback)

    suspend fun showPoiDialog(activity: Activity, title: String, list: List<SelectValue>, callback: (SelectValue) -> Unit) =
        showSelect(activity, title, list, callback)

    /**
     * "47" becomes 50, "40" becomes 50.
     */
    fun increment(view: TextView) = increaseByTen(view)

    /**
     * "47" becomes 40, "40" becomes 30.
     */
    fun decrement(view: TextView) = decreaseByTen(view)

    fun clearText(editText: EditText) = editText.setText("")

    /** Focuses the field with its text selected, so typing replaces it. */
    fun selectText(editText: EditText) {
        // Focus is requested first, so the selection is made in the field that now takes input.
        editText.requestFocus()
        editText.selectAll()
    }

    fun focusAndSelect(editText: EditText) = selectText(editText)

    fun fillText(editText: EditText) = selectText(editText)

    /** A dialog with a title, a message and two buttons under the given texts; either button closes it. */
    fun showDialog(context: Context, title: String, msg: String, cancel: String, confirm: String) {
        // Both buttons have null listeners, so a press only dismisses the dialog and reports
        // nothing. Launched in GlobalScope, so it may be called from any thread.
        GlobalScope.launch(Dispatchers.Main) {
            AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton(cancel, null).setPositiveButton(confirm, null).show()
        }
    }
}
