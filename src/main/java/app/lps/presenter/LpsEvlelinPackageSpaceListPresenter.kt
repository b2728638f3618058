/*
 * Presents and edits the per-space package records of one group and pack list: onCreate loads the
 * group and pack list from the bundle, wires the list adapter to the view and does a first
 * reloading refresh. refresh fills the adapter from the repository on the IO dispatcher, and
 * showPackageEvlelin saves one record and then refreshes. clearPackageEvlelin indexes the existing
 * records by space and opens a dialog with hatch and cabin spinners, whose Save path also goes
 * through showPackageEvlelin. The group and pl fields must be set in onCreate before any other
 * method runs, or the lateinit reads throw.
 */
package app.lps.presenter

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.LpsGroupPackageSpaceListAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.presenter.contract.PackageEvlelinView
import app.lps.evlelin.view.PackageEvlelinEditView
import app.mars.search.TaskRepository
import app.ui.base.ActivityHost
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LpsEvlelinPackageSpaceListPresenter(private val iView: PackageEvlelinEditView) : LpsTaskPresenter(iView),
    PackageEvlelinView {
    /**
     * The one repository behind every load and save here; getEvlelinRepository and getModel also
     * hand it to the base presenter.
     */
    private val repository = LpsEvlelinModeImp()
    private lateinit var group: LpsGroup
    private lateinit var pl: TaskPackList
    private val adapter = LpsGroupPackageSpaceListAdapter()


    /**
     * When reload is true, fetches labels for the task and syncs stow data first, then replaces
     * the adapter contents with the group's records for this pack list, all inside the IO block.
     */
    override fun refresh(reload: Boolean) {
        ActivityHost.launch2(iView, Dispatchers.IO) {
            if (reload) {
                repository.getEvlelinLabel(lpsTask.taskId, 3)
                repository.syncStowData(group)
            }
            repository.getPackageStowagesOfGroup(group, pl.plId).apply {
                adapter.setData(this.toMutableList())
            }
        }
    }

    /**
     * Saves value as an upsert. The stored record for the same group, space and pl.plId is reused
     * if found. Otherwise a new one takes its hatch and space ids and names from the vessel space.
     * Only quantity, volume and weight are copied from value.
     */
    override fun showPackageEvlelin(value: LpsPackageEvlelin) {
        //update
        val space = repository.getVesselSpace(value.spaceId)
        val evlelin = repository.getPackageEvlelin(value.groupId, value.spaceId, pl.plId)
            ?: LpsPackageEvlelin(pl, group, 3).apply {
                this.hatchId = space.hatchId
                this.hatchName = space.hatchName
                this.spaceId = space.spaceId
                this.spaceName = space.spaceName
            }
        evlelin.apply {
            this.quantity = value.quantity
            this.volume = value.volume
            this.weight = value.weight
        }
        repository.savePackageEvlelin(evlelin)
        refresh()
    }

    /**
     * A null bundle gives id -1. If the group or pack list cannot be found, the view is finished
     * and the method returns before super.onCreate and refresh. This leaves the lateinit fields
     * unset.
     */
    override suspend fun onCreate(bundle: Bundle?) {
        withContext(Dispatchers.Main) {
            val group = bundle?.getLong("lps_group_id") ?: -1
            this@LpsEvlelinPackageSpaceListPresenter.group = repository.getGroup(group) ?: run {
                iView.finish()
                return@withContext
            }
            val packListId = bundle?.getLong("PackList_Id") ?: -1
            pl = repository.getPackList(packListId) ?: run {
                iView.finish()
                return@withContext
            }
            // Runs only after group and pl are assigned, so base setup and the refresh below can
            // read them.
            super<LpsTaskPresenter>.onCreate(bundle)
            adapter.setItemClickHandler { position, action ->
                // action code for editing an item
                if (action == 10200) {
                    val item = adapter.getItem(position)
                    iView.showEditDialog(item)
                }
            }
            iView.initList(adapter)
            iView.initView(this@LpsEvlelinPackageSpaceListPresenter.pl.shippingOrder)
            refresh(true)
        }

    }

    override fun getEvlelinRepository(): LpsMode {
        return repository
    }

    override fun getModel(): TaskRepository = getEvlelinRepository()

    /**
     * The task's records are cleared through the repository before the base finish runs.
     */
    override fun finish() {
        // The task's evlelin is cleared before the base finish runs.
        repository.clearEvlelin(lpsTask.taskId)
        super.finish()
    }

    /**
     * Builds a spaceId to record map, so the dialog can show each space's stored values. If two
     * records share a spaceId, the later one in the list wins.
     */
    override fun clearPackageEvlelin() {
        ActivityHost.launch2(iView, Dispatchers.IO) {
            val stowages: MutableMap<Long, LpsPackageEvlelin> = mutableMapOf<Long, LpsPackageEvlelin>()
            repository.getPackageStowagesOfGroup(group, pl.plId).apply {
                this.forEach {
                    stowages[it.spaceId] = it
                }
            }
            showCreateDialog(stowages)
        }
    }

    /**
     * Both the hatch and cabin selections point selectedEvlelin at the stored record for the
     * chosen space, or a fresh one, and fill the three fields from it. The button click writes the
     * fields back and saves.
     */
    suspend fun showCreateDialog(stowages: Map<Long, LpsPackageEvlelin>) {
        withContext(Dispatchers.Main) {
            val dialogView = iView.getViewById(R.layout.lps_stow_package_list_creat_layout) ?: return@withContext
            val cabinSpinner = dialogView.findViewById<Spinner>(R.id.selectCabin)
            val hatchSpinner = dialogView.findViewById<Spinner>(R.id.selectHatch)
            val etQuantityText = dialogView.findViewById<EditText>(R.id.qty)
            val etVolumeText = dialogView.findViewById<EditText>(R.id.volume)
            val etWeightText = dialogView.findViewById<EditText>(R.id.weight)
            var selectedEvlelin: LpsPackageEvlelin =
                LpsPackageEvlelin(pl, group, 3)
            // The map keys feed the hatch spinner, and each key's value list feeds the cabin
            // spinner.
            val vesselSpaceList =
                repository.getVesselSpacesGrouped(lpsTask.vesselId)


            val hatchAdapter = HatchSpinnerAdapter(dialogView.context)
            hatchAdapter.setData(vesselSpaceList.keys.toList())
            val cabinAdapter = VesselSpaceSpinnerAdapter(dialogView.context)
            hatchSpinner.adapter = hatchAdapter
            hatchSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    ActivityHost.launch2(iView, Dispatchers.Main) {
                        val hatch = hatchAdapter.getItem(position)
                        // A hatch with no entry in the map gets an empty cabin list.
                        cabinAdapter.setSpaces(vesselSpaceList[hatch] ?: mutableListOf())
                        cabinSpinner.setSelection(0, true)
                        // With an empty cabin list the count is 0, so this is skipped, and
                        // selectedEvlelin and the fields keep their earlier values.
                        if (cabinSpinner.selectedItemPosition >= 0 && cabinAdapter.count > cabinSpinner.selectedItemPosition) {
                            val space = cabinAdapter.getSpace(cabinSpinner.selectedItemPosition)
                            selectedEvlelin =
                                stowages[space.spaceId] ?: LpsPackageEvlelin(pl, space, group.groupId, 3)
                            etQuantityText.setText(selectedEvlelin.quantity.toString())
                            etVolumeText.setText(selectedEvlelin.volume.toString())
                            etWeightText.setText(selectedEvlelin.weight.toString())
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            cabinSpinner.adapter = cabinAdapter
            cabinSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, cbView: View?, position: Int, id: Long) {
                    val space = cabinAdapter.getSpace(position)
                    selectedEvlelin = stowages[space.spaceId] ?: LpsPackageEvlelin(pl, space, group.groupId, 3)
                    etQuantityText.setText(selectedEvlelin.quantity.toString())
                    etVolumeText.setText(selectedEvlelin.volume.toString())
                    etWeightText.setText(selectedEvlelin.weight.toString())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            val dialog = AlertUtil.createDialog(dialogView)
            // Shared by both buttons, so either one saves the current fields. Unparsable or blank
            // input saves as zero, e.g. "abc" gives quantity 0 and "" gives volume 0.0.
            val onClickListener = View.OnClickListener { v ->
                selectedEvlelin.apply {
                    this.quantity = etQuantityText.text.toString().toIntOrNull() ?: 0
                    this.volume = etVolumeText.text.toString().toDoubleOrNull() ?: 0.0
                    this.weight = etWeightText.text.toString().toDoubleOrNull() ?: 0.0
                }
                showPackageEvlelin(selectedEvlelin)
                dialog.dismiss()
                // After saving, dialog_button opens the dialog again through clearPackageEvlelin,
                // which rebuilds the stowage map so the new dialog shows fresh values.
                if (v.id == R.id.dialog_button) {
                    clearPackageEvlelin()
                }
            }
            dialogView.findViewById<TextView>(R.id.dialog_button_no).setOnClickListener(onClickListener)
            dialogView.findViewById<TextView>(R.id.dialog_button).setOnClickListener(onClickListener)
            dialog.show()
        }
    }
}
