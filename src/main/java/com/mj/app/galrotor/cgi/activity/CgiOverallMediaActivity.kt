/*
 * Screen that shows overall media in a three-column grid and hands its list and camera controls to
 * the code that calls the setListAdapter and setCameraButton overrides. The presenter is built
 * with this activity when the object is constructed, before onCreate runs. The binding only exists
 * after onCreate, so both overrides must not run before it. Leaving the screen through finish()
 * reconnects ReportServiceManager first.
 */
package com.mj.app.galrotor.cgi.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.cgi.presenter.CgiOverallMediaPresenter
import app.cgi.presenter.TaskMediaView
import app.task.view.TaskListView
import app.ui.adapter2.OverallMediaAdapter
import app.view.util.ViewInflater as ViewHelper
import app.databinding.AbstractTextRecyclerBinding
import app.image.helper.ImageHelper
import app.queue.ReportServiceManager
import com.mj.app.galrotor.R

class CgiOverallMediaActivity : CgiBaseActivity(), TaskListView {

    private lateinit var binding: AbstractTextRecyclerBinding

    /**
     * Created during construction with this activity, so at this point onCreate has not run and
     * the binding is still unset.
     */
    private val presenter: TaskMediaView = CgiOverallMediaPresenter(this)

    override fun finish() {
        // Runs before super.finish(), so the reconnect happens on every exit that goes through
        // this override.
        ReportServiceManager.reconnect()
        super.finish()
    }

    override fun getViewTitle(): String {
        // A fixed literal, while the header set in onCreate comes from the R.string.overall_photo
        // resource.
        return "整体照片"
    }

    override fun getPresenter(): TaskMediaView {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overall_photo)

        setHeadView(R.string.overall_photo)
        // The subtitle acts as an image-pick button, starting from an empty selection with
        // multi-media turned off.
        binding.subtitleText.setOnClickListener {
            // Only the fourth option is set; the others keep their defaults
            ImageHelper.pickImages(this, ArrayList(), allowMultiMedia = false)
        }
    }

    override fun setCameraButton(call: () -> Unit) {
        // Reads the lateinit binding, so calling this before onCreate throws.
        ViewHelper.trackView(binding.titleText)
        binding.titleText.setOnClickListener(InvokeOnClickListener(call))
    }

    override fun setListAdapter(adapter: OverallMediaAdapter) {
        binding.listView.setHasFixedSize(false)
        // Three cells per row.
        binding.listView.layoutManager = GridLayoutManager(this, 3)
        // Each call adds one more decoration, so a second call to setListAdapter doubles the cell
        // spacing.
        binding.listView.addItemDecoration(GridItemDecoration())
        binding.listView.adapter = adapter
    }
}
