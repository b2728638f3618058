package com.mj.app.galrotor.common.basic

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.cache.sync.VesselModel
import app.common.util.ResUtils
import app.databinding.AbstractShipInfoBinding as ShipInfoBindingBase
import app.galrotor.model.OssModel
import app.mars.search.TaskBaseModeImp
import app.network.Net
import app.util.AlertUtil
import app.util.FileUtils
import app.util.PageRouter as ActivityNavigator
import app.view.util.ViewInflater
import com.google.gson.Gson
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.bean.vessel.Hatch
import com.mj.app.galrotor.common.bean.vessel.Vessel
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Creates a vessel, or edits the one named by the "vesselId" extra: its particulars, its holds
 * (through EditVesselHoldsActivity) and three optional files (uploaded to OSS). Saving goes
 * through api/basic/createVessel; the saved vessel is stored locally and its id returned to the
 * caller under "vesselId".
 */
class VesselEditActivity : BaseActivity() {

    private lateinit var binding: ShipInfoBindingBase

    private var vessel = Vessel()

    /** The holds as EditVesselHoldsActivity returns them: JSON strings of [Hatch]. */
    private var holder = JSONArray()

    /** The picked files, indexed like [fileCodes]: sp, ga, other. */
    private val fileUris = arrayOfNulls<Uri>(3)
    private val fileCodes = intArrayOf(7001, 7002, 7003)

    private val mode = TaskBaseModeImp()

    override fun getViewTitle(): String = ResUtils.getString(R.string.info_ship)

    override fun getTaskType(): Int = TaskType.LAST.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.basic_create_vessel_activity)
        val vesselId = getId("vesselId")
        setHeadView(if (vesselId > 0) R.string.activity_update_vessel else R.string.info_ship)

        if (vesselId > 0) {
            val saved: Vessel? = mode.getVessel(vesselId)
            if (saved != null) {
                vessel = saved
                fillView()
            }
            // The holds are rebuilt from the stored spaces: one hatch per hatch name.
            for ((name, spaces) in mode.getVesselSpacesGrouped(vesselId)) {
                val space = spaces.first()
                holder.put(Gson().toJson(Hatch(vesselId, name, space.hatchId, space.pair ?: 0, space.tierQty ?: 1)))
            }
            showHolds()
        }

        binding.editHolds.setOnClickListener {
            ActivityNavigator.startActivityForResult(
                this, bundleOf("VIEW_HATCH_JSON" to holder.toString()),
                EditVesselHoldsActivity::class.java, 7007
            )
        }
        binding.showMore.setOnClickListener {
            binding.moreInfo.visibility =
                if (binding.moreInfo.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.year.setOnClickListener {
            ViewInflater.showYearPicker(this) { binding.year.text = it.toString() }
        }
        binding.sp.setOnClickListener { selectFile(fileCodes[0]) }
        binding.ga.setOnClickListener { selectFile(fileCodes[1]) }
        binding.other.setOnClickListener { selectFile(fileCodes[2]) }
    }

    private fun fillView() {
        binding.shipName.setText(vessel.vesselName ?: "")
        binding.owner.setText(vessel.vesselOwner ?: "")
        binding.port.setText(vessel.portOfRegistry ?: "")
        binding.callSign.setText(vessel.callSign ?: "")
        binding.imo.setText(vessel.imo ?: "")
        binding.shipKind.setText(vessel.vesselType ?: "")
        binding.year.text = vessel.buildYear?.toString() ?: ""
        binding.loa.setText(vessel.loa?.toString() ?: "")
        binding.breadth.setText(vessel.breadth?.toString() ?: "")
        binding.depth.setText(vessel.depth?.toString() ?: "")
        binding.deadWeight.setText(vessel.dwt?.toString() ?: "")
        binding.gt.setText(vessel.grossTonnage?.toString() ?: "")
        binding.abnormalOther.setText(vessel.description ?: "")
    }

    /** Counts hatches and spaces: each hatch has tierQty * (pair + 1) + 3 spaces. */
    private fun showHolds() {
        var spaces = 0
        for (i in 0 until holder.length()) {
            val hatch = JSONObject(holder.getString(i))
            spaces += hatch.optInt("tierQty") * (hatch.optInt("pair") + 1) + 3
        }
        vessel.hatchQty = holder.length()
        vessel.spaceQty = spaces
        binding.noh.text = "${vessel.hatchQty}H/${vessel.spaceQty}H"
    }

    private fun selectFile(code: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(Intent.createChooser(intent, "Choose File"), code)
        } catch (ex: ActivityNotFoundException) {
            AlertUtil.showToast(ResUtils.getString(R.string.fail))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == 7007) {
            holder = JSONArray(data.getStringExtra("VIEW_HATCH_JSON") ?: "[]")
            showHolds()
            return
        }
        val index = fileCodes.indexOf(requestCode)
        if (index < 0) return
        val uri = data.data ?: return
        fileUris[index] = uri
        arrayOf(binding.spName, binding.gaName, binding.otherName)[index].text =
            FileUtils.getDisplayName(this, uri)
    }

    private fun number(view: TextView) = view.text.toString().toDoubleOrNull() ?: 0.0

    /** The save button's onClick. */
    fun complete(view: View) {
        if (holder.length() < 1) {
            AlertUtil.showToast(ResUtils.getString(R.string.tip_please_set_holder))
            return
        }
        val name = binding.shipName.text.toString()
        if (name.isBlank()) {
            AlertUtil.showToast(ResUtils.getString(R.string.tip_please_input_ship_name))
            return
        }
        vessel.vesselName = name
        vessel.vesselOwner = binding.owner.text.toString()
        vessel.portOfRegistry = binding.port.text.toString()
        vessel.callSign = binding.callSign.text.toString()
        vessel.imo = binding.imo.text.toString()
        vessel.vesselType = binding.shipKind.text.toString()
        vessel.description = binding.abnormalOther.text.toString()
        vessel.buildYear = binding.year.text.toString().toIntOrNull() ?: 0
        vessel.loa = number(binding.loa)
        vessel.breadth = number(binding.breadth)
        vessel.depth = number(binding.depth)
        vessel.dwt = number(binding.deadWeight)
        vessel.grossTonnage = number(binding.gt)
        vessel.netTonnage = vessel.grossTonnage

        launch2 {
            val loading = AlertUtil.showLoading(this@VesselEditActivity)
            // Each picked file is uploaded first; the first failure stops the save.
            val names = arrayOf<TextView>(binding.spName, binding.gaName, binding.otherName)
            val keys = arrayOf("sp", "ga", "other")
            for (i in fileUris.indices) {
                val uri = fileUris[i] ?: continue
                val key = FileUtils.buildFileName(keys[i], FileUtils.getSuffix(names[i].text.toString()))
                if (!OssModel.upload(key, uri)) {
                    loading.dismiss()
                    AlertUtil.showToast(ResUtils.getString(R.string.fail))
                    return@launch2
                }
                when (i) {
                    0 -> vessel.vesselRulesFile = key
                    1 -> vessel.vesselStructureFile = key
                    else -> vessel.vesselOtherFile = key
                }
            }
            val json = JSONObject(Gson().toJson(vessel))
            // A new vessel goes without an id, so the server assigns one.
            if ((vessel.vesselId ?: -1L) <= 0L) json.remove("vesselId")
            // The holds go inside the vessel body as objects under "shipHatchways".
            json.put("shipHatchways", JSONArray().apply {
                for (i in 0 until holder.length()) put(JSONObject(holder.getString(i)))
            })
            val result = mode.getBasicNet().createVessel(json)
            loading.dismiss()
            if (!Net.isSuccess(result)) {
                AlertUtil.showToast(ResUtils.getString(R.string.fail))
                return@launch2
            }
            val saved = result?.optJSONObject("data")
            saved?.let { VesselModel().saveVesselFromJson(it) }
            AlertUtil.showToast(ResUtils.getString(R.string.success))
            setResult(Activity.RESULT_OK, Intent().putExtra("vesselId", saved?.optLong("vesselId") ?: vessel.vesselId))
            finish()
        }
    }
}
