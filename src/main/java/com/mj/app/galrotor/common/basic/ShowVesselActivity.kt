/*
 * Shows one vessel's details, loaded by the "vesselId" id, and lets the user edit it, pick files
 * and enter hatch data. onCreate loads the vessel through the task model and closes the screen if
 * none is found. onActivityResult then handles each returning screen by request code: the edit
 * screen (the vessel is re-synced and redrawn), three file pickers (the Uri is kept and its
 * display name shown), and 7007 (the hatch and space counts are recomputed). The vessel field is
 * shared by reSetView and the result branches.
 */
package com.mj.app.galrotor.common.basic

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractShipInfoBinding as ShipInfoBindingBase
import app.mars.search.TaskBaseModeImp
import app.util.PageRouter as ActivityNavigator
import app.util.FileUtils
import app.galrotor.helper.webtask.TaskNavigator
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.bean.vessel.Vessel
import com.mj.app.galrotor.common.view.BaseActivity
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.launch

class ShowVesselActivity : BaseActivity() {

    private lateinit var binding: ShipInfoBindingBase

    /**
     * Replaced on load and after each re-sync, and changed in place by the 7007 branch; reSetView
     * only reads it.
     */
    private var vessel = Vessel()

    /**
     * Rebuilt from scratch on every 7007 result and holds each parsed hatch object.
     */
    private var holder = JSONArray()

    /**
     * Assigned only when a pick under spCode returns a Uri; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var spUri: Uri
    private val spCode = 7001

    private lateinit var gaUri: Uri
    private val gaCode = 7002

    private lateinit var otherUri: Uri
    private val otherCode = 7003

    private val mode = TaskBaseModeImp()

    /**
     * Null text fields become empty labels and numbers go through toString. The hatch label
     * defaults missing counts to 0, so hatchQty 5 with a null spaceQty shows "5H/0H".
     */
    private fun reSetView() {
        binding.shipName.text = vessel.vesselName ?: ""
        binding.owner.text = vessel.vesselOwner ?: ""
        binding.port.text = vessel.portOfRegistry ?: ""
        binding.callSign.text = vessel.callSign ?: ""
        binding.imo.text = vessel.imo ?: ""
        binding.shipKind.text = vessel.vesselType ?: ""
        binding.year.text = vessel.buildYear?.run { toString() } ?: ""
        binding.loa.text = vessel.loa?.run { toString() } ?: ""
        binding.breadth.text = vessel.breadth?.run { toString() } ?: ""
        binding.depth.text = vessel.depth?.run { toString() } ?: ""
        binding.deadWeight.text = vessel.dwt?.run { toString() } ?: ""
        binding.gt.text = vessel.grossTonnage?.run { toString() } ?: ""
        binding.noh.text = "${vessel.hatchQty ?: 0}H/${vessel.spaceQty ?: 0}H"
        binding.abnormalOther.text = vessel.description
    }

    override fun getTaskType(): Int = TaskType.LAST.type

    override fun getViewTitle(): String = ResUtils.getString(R.string.show_vessel_info)

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful save on the edit screen (PageRouter's default request code 1001) fetches
        // the vessel again from the server and redraws it.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val vesselId = getId("vesselId")
            // The sync runs before the read. A null read keeps the current vessel, so the screen
            // still redraws with the old data.
            scope.launch {
                mode.syncVessel(vesselId)
                vessel = mode.getVessel(vesselId) ?: vessel
                reSetView()
            }
            return
        }
        // Cancelled picks leave labels unchanged.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                spCode -> {
                    // The `?: return` leaves the whole method when the result has no Uri, so the
                    // field and the label stay unchanged.
                    this.spUri = data.data ?: return
                    binding.spName.text = FileUtils.getDisplayName(this, spUri)
                }
                gaCode -> {
                    this.gaUri = data.data ?: return
                    binding.gaName.text = FileUtils.getDisplayName(this, gaUri)
                }
                otherCode -> {
                    this.otherUri = data.data ?: return
                    binding.otherName.text = FileUtils.getDisplayName(this, otherUri)
                }
                7007 -> {
                    // Each element is read as a string and parsed as an object. optInt gives 0 for
                    // a missing key, so a bare hatch adds 3. For example, sd 2 and st 4 add
                    // 4*(2+1)+3 = 15.
                    val hatch = JSONArray(data.getStringExtra("hatch"))
                    holder = JSONArray()
                    vessel.hatchQty = hatch.length()
                    // Resetting spaceQty to 0 makes the loop total replace the old count instead
                    // of adding to it. The `!!` below reads this value.
                    vessel.spaceQty = 0
                    for (i in 0 until hatch.length()) {
                        val hold = JSONObject(hatch.getString(i))
                        val hatchSd = hold.optInt("sd")
                        val hatchSe = hold.optInt("st")
                        val countNow = hatchSe * (hatchSd + 1) + 3
                        vessel.spaceQty = vessel.spaceQty!! + countNow
                        holder.put(hold)
                    }
                    // Only this label is updated here; reSetView is not called.
                    binding.noh.text = "${vessel.hatchQty}H/${vessel.spaceQty}H"
                }
            }
        }
    }

    /**
     * Passes the current vessel's id. The 1001 branch of onActivityResult handles the result.
     */
    fun complete(view: View) {
        ActivityNavigator.startActivityForResult(
            this,
            bundleOf("vesselId" to vessel.vesselId),
            VesselEditActivity::class.java
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.basic_show_vessel_activity)
        setHeadView(R.string.activity_show_vessel)
        // With no vessel for the id, the screen finishes and returns before the title or its
        // listener are set.
        vessel = mode.getVessel(getId("vesselId")) ?: kotlin.run {
            finish()
            return
        }
        binding.titleView.text = getViewTitle()
        // Opens the structure view for the same vessel id.
        binding.titleView.setOnClickListener {
            TaskNavigator.openVesselStructure(this, getId("vesselId"))
        }
        reSetView()
    }

}
