/*
 * Drives a screen that lists per-space package records for one group and pack list, and lets the
 * user edit quantity, volume and weight for each space. onCreate loads the group and pack list
 * from bundle ids, wires the list adapter and calls refresh, which reloads the list through the
 * EvlelinApi interactor. Edits entered in the dialog built by showCreateDialog go through
 * showPackageEvlelin. That method writes the edited package record, adjusts the space's aggregate
 * data by the difference and then refreshes. group and pl are set in onCreate and read by refresh,
 * the dialog and the save path, so those rely on onCreate having loaded both.
 */
package app.vds.discharge.input

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.lps.adapter.HatchSpinnerAdapter
import app.lps.adapter.VesselSpaceSpinnerAdapter
import app.mars.search.TaskRepository
import app.util.AlertUtil
import app.vds.adapter.VdsGDPInputAdapter as VdsSpaceInputAdapter
import app.vds.api.EvlelinApi
import app.vds.impl.VdsEvlelinDataImp
import app.vds.presenter.VdsBasePresenter
import app.vds.view.main.evlelin.PackageEvlelinView as EvlelinView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.vds.bean.VdsGroupDo
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VdsGDPInputPresenter(private val iView: EvlelinView) : VdsBasePresenter(iView),GroupSpaceView {

    /**
     * Every lookup and save in this presenter goes through this one interactor, which
     * getRepository also exposes.
     */
    private val interactor: EvlelinApi = VdsEvlelinDataImp()

    /**
     * Set in onCreate; reading it before then throws, because it is lateinit.
     */
    private lateinit var group: VdsGroupDo

    private lateinit var pl: TaskPackList
    private val evlelinAdapter = VdsSpaceInputAdapter()

    override suspend fun onCreate(bundle: Bundle?) {
        withContext(Dispatchers.Main) {
            // A missing bundle gives -1L as the id; if no group is found the screen finishes and
            // the rest of onCreate is skipped, leaving group and pl unset.
            group = interactor.findGroupById(bundle?.getLong("lps_group_id") ?: -1L) ?: run {
                iView.finish()
                return@withContext
            }
            pl = interactor.getPackList(bundle?.getLong("PackList_Id") ?: -1L) ?: run {
                iView.finish()
                return@withContext
            }
            // The base onCreate runs only after group and pl are loaded; if hasTask then reports
            // false, the list is never wired.
            super<VdsBasePresenter>.onCreate(bundle)
            if (!hasTask()) return@withContext
            // Only clicks that report button id 10200 open the edit dialog for that row; other
            // buttons are ignored.
            evlelinAdapter.setItemClickHandler { position, buttonId ->
                if (buttonId == 10200) {
                    val item = evlelinAdapter.getItem(position)
                    iView.showEditDialog(item)
                }
            }
            iView.initList(evlelinAdapter)
            iView.initView(pl.shippingOrder)
            refresh(true)
        }
    }

    override fun finish() {
        // Evlelin data for the terminal is cleared before the screen closes.
        interactor.clearEvlelin(terminal) // 清空舱位信息
        super.finish()
    }

    override suspend fun refresh(b: Boolean) {
        iView.launch2 {
            // With b true, the terminal's evlelin names are fetched and the group is reset first;
            // either way the adapter then receives a fresh mutable copy of the group's records for
            // this pack list.
            if (b) {
                // A full refresh reloads evlelin names and resets the group before the list is
                // rebuilt.
                interactor.getEvlelinName(terminal, 3)
                interactor.resetGroup(group)
            }
            evlelinAdapter.setData(interactor.listPackageEvlelinBySpace(group, pl.plId).toMutableList())
        }
    }

    override fun getModel(): TaskRepository = repository

    override fun getRepository(): EvlelinApi
        = interactor

    /**
     * 编辑舱位，修改件数、体积和重量
     */
    override fun showPackageEvlelin(
        value: VdsPackageEvlelinDo,
    ) {
        val evlelinData: VdsEvlelinDataDo = interactor.findEvlelinDataOfPackage(value.groupId, value.spaceId)
        // Reuses the package's existing record for this group, space and pack list. Otherwise it
        // starts a new one carrying the hatch and space of the space's evlelin data.
        val packageEvlelin: VdsPackageEvlelinDo = interactor.findPackageEvlelin(
            value.groupId, value.spaceId, pl.plId)
            ?: VdsPackageEvlelinDo(pl, group, 3).apply {
                this.hatchId = evlelinData.hatchId
                this.hatchName = evlelinData.hatchName
                this.spaceId = evlelinData.spaceId
                this.spaceName = evlelinData.spaceName
            }
        // 增加差值
        evlelinData.quantity += (value.quantity - packageEvlelin.quantity)
        evlelinData.volume += (value.volume - packageEvlelin.volume)
        evlelinData.weight += (value.weight - packageEvlelin.weight)
        // The package record is overwritten only after the deltas are computed, since the deltas
        // read its old values.
        packageEvlelin.quantity = value.quantity
        packageEvlelin.volume = value.volume
        packageEvlelin.weight = value.weight
        // Both records are saved before the refresh so the reloaded list shows the new figures.
        interactor.savePackageEvlelin(packageEvlelin)
        interactor.saveEvlelinData(evlelinData)
        iView.launch2 {
            refresh()
        }
    }

    /**
     * 舱位详情弹窗
     */
    suspend fun showCreateDialog(evlelinMap: Map<Long, VdsPackageEvlelinDo>) {
        withContext(Dispatchers.Main) {
            val view: View = iView.getViewById(R.layout.lps_stow_package_list_creat_layout)
            val selectCabin = view.findViewById<Spinner>(R.id.selectCabin)
            val selectHatch = view.findViewById<Spinner>(R.id.selectHatch)
            val dialogTitle = view.findViewById<TextView>(R.id.dialog_title)
            dialogTitle.setText(R.string.edit_pl_discharge)
            val titleSelectEventType = view.findViewById<TextView>(R.id.title_select_event_type)
            titleSelectEventType.setText(R.string.discharging_real)
            val qty = view.findViewById<EditText>(R.id.qty)
            val volume = view.findViewById<EditText>(R.id.volume)
            val weight = view.findViewById<EditText>(R.id.weight)
            // Holds the record the dialog is currently editing; the spinner listeners replace it
            // and the button listener writes the entered numbers into it.
            var evlelin: VdsPackageEvlelinDo = VdsPackageEvlelinDo(pl, group, 3)

            // Hatches are the keys of this grouping and each maps to its spaces; the hatch spinner
            // shows the keys in the map's iteration order.
            val spaceEvlelinMap = interactor.getVesselSpacesGrouped(vdsTask.vesselId)
            val hatchAdapter = HatchSpinnerAdapter(view.context) // 初始化适配器
            val hatches = spaceEvlelinMap.keys.toList()
            hatchAdapter.setData(hatches) // 设置数据
            val cabinAdapter = VesselSpaceSpinnerAdapter(view.context) // 初始化适配器
            selectHatch.setAdapter(hatchAdapter) // 绑定适配器
            selectHatch.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // Choosing a hatch swaps the cabin list to that hatch's spaces (an empty list
                    // if none), selects the first cabin and fills the fields from its existing
                    // record or from a new one built for this group and terminal.
                    iView.launch2 {
                        cabinAdapter.setSpaces(spaceEvlelinMap[hatchAdapter.getItem(position)] ?: ArrayList()) // 设置数据
                        selectCabin.setSelection(0, true) // 重新选中第一项，第二个参数为 true 表示动画
                        // The bounds check skips filling the fields when the chosen hatch has no
                        // spaces.
                        if (selectCabin.selectedItemPosition >= 0 && cabinAdapter.count > selectCabin.selectedItemPosition) {
                            val currentCabin = cabinAdapter.getSpace(selectCabin.selectedItemPosition)
                            evlelin = evlelinMap[currentCabin.getSpaceId()]
                                ?: VdsPackageEvlelinDo(
                                    pl,
                                    currentCabin,
                                    group.getGroupId(),
                                    terminal.terminalId,
                                    3
                                )
                            qty.setText(evlelin.quantity.toString())
                            volume.setText(evlelin.volume.toString())
                            weight.setText(evlelin.weight.toString())
                        }
                    }
                }
            })
            selectCabin.setAdapter(cabinAdapter)
            selectCabin.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                // Picking a cabin directly shows its saved numbers, or those of a fresh record
                // when evlelinMap has no entry for its space id.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val currentCabin = cabinAdapter.getSpace(position)
                    evlelin = evlelinMap[currentCabin.getSpaceId()]
                        ?: VdsPackageEvlelinDo(
                            pl, currentCabin, group.getGroupId(), terminal.terminalId, 3
                        )
                    qty.setText(evlelin.quantity.toString())
                    volume.setText(evlelin.volume.toString())
                    weight.setText(evlelin.weight.toString())
                }
            })
            val dialog = AlertUtil.createDialog(view)
            val clickListener: View.OnClickListener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Empty or unparsable input becomes zero rather than failing.
                    evlelin.quantity = qty.getText().toString().toIntOrNull() ?: 0
                    evlelin.volume = volume.getText().toString().toDoubleOrNull() ?: 0.0
                    evlelin.weight = weight.getText().toString().toDoubleOrNull() ?: 0.0
                    // Both buttons save, and the save runs before the dialog closes.
                    showPackageEvlelin(evlelin)
                    dialog.dismiss()
                    // Only a dialog_button press opens another dialog, rebuilt from freshly loaded
                    // records, so several spaces can be entered one after another.
                    if (view.id == androidx.core.R.id.dialog_button) {
                        showEmptyView()
                    }
                }
            }
            view.findViewById<TextView>(R.id.dialog_button_no).setOnClickListener(clickListener)
            view.findViewById<TextView>(androidx.core.R.id.dialog_button).setOnClickListener(clickListener)
            dialog.show()
        }
    }

    override fun showEmptyView() {
        iView.launch2(Dispatchers.IO) {
            // Records are keyed by space id so the dialog can look them up per cabin; if two
            // records share a space id, the later one replaces the earlier. The list is read on
            // the IO dispatcher, and showCreateDialog switches back to Main for the views.
            val evlelinMap: MutableMap<Long, VdsPackageEvlelinDo> = LinkedHashMap<Long, VdsPackageEvlelinDo>()
            for (stow in interactor.listPackageEvlelinBySpace(group, pl.plId)) {
                evlelinMap.put(stow.spaceId, stow)
            }
            showCreateDialog(evlelinMap)
        }
    }

}
