package com.mj.app.galrotor.common.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.Vessel
import com.mj.app.galrotor.common.view.BaseActivity

import app.member.presenter.SimplePresenter as DefaultPresenter
import app.view.util.ViewInflater as DialogHelper
import app.galrotor.model.OssModel as FileUploader
import app.util.AppUtils
import app.util.PageRouter as ActivityNavigator
import app.util.FileUtils
import app.util.AlertUtil as Tips
import app.network.Net as HttpUtils
import app.network.BasicNet
import app.common.util.ResUtils

import kotlinx.android.synthetic.main.activity_create_vessel.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class VesselEditActivity : BaseActivity() {

    /**
     * 船基础信息
     * */
    private var vessel = Vessel()
    private var holder = JSONArray()

    /**资料*/
    private lateinit var spUri: Uri
    private lateinit var gaUri: Uri
    private lateinit var otherUri: Uri //其他资料

    /**
     * These request codes tell the three file pickers apart and must differ from 7007.
     */
    private val spCode = 7001
    private val gaCode = 7002
    private val otherCode = 7003

    private val presenter = DefaultPresenter(this)
    override fun getPresenter() = presenter

    override fun getViewTitle(): String = ResUtils.getString(R.string.info_ship)


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results leave the current state unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Matches the request code used when opening EditVesselHoldsActivity in onCreate.
                7007 -> {
                    val valueStr = data.getStringExtra("VIEW_HATCH_JSON") ?: ""
                    val hh = JSONArray(valueStr)

                    // Start from an empty holder so that a re-edit replaces the hatch list instead
                    // of appending to it.
                    holder = JSONArray()
                    vessel.hatchQty = hh.length()
                    // Reset before summing. This also keeps the !! below from failing on a null
                    // count.
                    vessel.spaceQty = 0
                    for (i in 0 until hh.length()) {
                        val jsonObj = JSONObject(hh.getString(i))
                        val pair = jsonObj.optInt("pair")
                        val tierQty = jsonObj.optInt("tierQty")
                        // Each hatch adds tierQty * (pair + 1) + 3 spaces; e.g. tierQty 2 and pair
                        // 1 give 2 * 2 + 3 = 7.
                        vessel.spaceQty = vessel.spaceQty!! + ((tierQty * (pair + 1) + 3))
                        holder.put(jsonObj)
                    }
                    noh.text = "${vessel.hatchQty}H/${vessel.spaceQty}H"
                }
                spCode -> {
                    // With no URI, return and keep any earlier pick and its label.
                    spUri = data.data ?: return
                    sp_name.text = FileUtils.getFileName(this, spUri)
                }
                gaCode -> {
                    gaUri = data.data ?: return
                    ga_name.text = FileUtils.getFileName(this, gaUri)
                }
                otherCode -> {
                    otherUri = data.data ?: return
                    other_name.text = FileUtils.getFileName(this, otherUri)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_vessel)

        setHeadView(R.string.info_ship)

        edit_holds.setOnClickListener {
            val bundle = Bundle()
            // Pass the current hatches so the editor starts from them. This is "[]" before any
            // edit.
            bundle.putString("VIEW_HATCH_JSON", holder.toString())
            ActivityNavigator.startActivityForResult(this, bundle, EditVesselHoldsActivity::class.java, 7007)
        }

        sp.setOnClickListener {
            selectFile(spCode)
        }

        ga.setOnClickListener {
            selectFile(gaCode)
        }

        other.setOnClickListener {
            selectFile(otherCode)
        }

        year.setOnClickListener {
            DialogHelper.showYearPicker(this) {
                year.text = "$it"
            }
        }

        // Opened on a vessel (its "vesselId", as PageRouter.openVesselEdit passes it), the form shows that vessel and
        // sends it with its id.
        val vesselId = getId("vesselId")
        if (vesselId > 0) lifecycleScope.launch { showVessel(vesselId) }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun showVessel(vesselId: Long) {
        val data = BasicNet().getVesselInfo(vesselId)?.optJSONObject("data") ?: return
        vessel = AppUtils.fromJson(data.toString(), Vessel::class.java)
        // The holds the hold editor edits: each hatch of the vessel's spaces once.
        holder = JSONArray()
        vessel.hatchList?.distinctBy { it.hatchId }?.forEach {
            holder.put(JSONObject().put("hatchName", it.hatchName).put("hatchId", it.hatchId)
                .put("pair", it.pair ?: 0).put("tierQty", it.tierQty ?: 1))
        }
        vessel.hatchList = null
        vessel.hatchQty = holder.length()
        ship_name.setText(vessel.vesselName ?: "")
        owner.setText(vessel.vesselOwner ?: "")
        port.setText(vessel.portOfRegistry ?: "")
        call_sign.setText(vessel.callSign ?: "")
        imo.setText(vessel.imo ?: "")
        ship_kind.setText(vessel.vesselType ?: "")
        year.text = vessel.buildYear?.takeIf { it > 0 }?.toString() ?: ""
        loa.setText(vessel.loa?.toString() ?: "")
        breadth.setText(vessel.breadth?.toString() ?: "")
        depth.setText(vessel.depth?.toString() ?: "")
        dead_weight.setText(vessel.dwt?.toString() ?: "")
        gt.setText(vessel.grossTonnage?.toString() ?: "")
        abnormal_other.setText(vessel.description ?: "")
        noh.text = "${vessel.hatchQty}H/${vessel.spaceQty ?: 0}H"
    }

    fun selectFile(code: Int) {
        // Any MIME type is allowed, but only content that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(Intent.createChooser(intent, "Choose File"), code)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show()
        }
    }

    fun complete(view: View) {
        // At least one hatch must be set through the hold editor.
        if (holder.length() < 1) {
            Tips.showAlert(this, ResUtils.getString(R.string.tip_please_set_holder), null)
            return
        }
        val name = ship_name.text.toString()
        if (name.isEmpty()) {
            Tips.showAlert(this, ResUtils.getString(R.string.tip_please_input_ship_name), null)
            return
        }
        vessel.vesselName = name
        vessel.vesselOwner = owner.text.toString()
        vessel.portOfRegistry = port.text.toString()
        vessel.callSign = call_sign.text.toString()
        vessel.imo = imo.text.toString()
        vessel.vesselType = ship_kind.text.toString()
        vessel.description = abnormal_other.text.toString()

        val buildYear = year.text.toString()
        vessel.buildYear = if (buildYear.isEmpty()) 0 else buildYear.toInt()
        val loa = loa.text.toString()
        vessel.loa = if (loa.isEmpty()) 0.0 else loa.toDouble()
        val breadth = breadth.text.toString()
        vessel.breadth = if (breadth.isEmpty()) 0.0 else breadth.toDouble()
        val depth = depth.text.toString()
        vessel.depth = if (depth.isEmpty()) 0.0 else depth.toDouble()
        val dwt = dead_weight.text.toString()
        vessel.dwt = if (dwt.isEmpty()) 0.0 else dwt.toDouble()
        val gt = gt.text.toString()
        vessel.grossTonnage = if (gt.isEmpty()) 0.0 else gt.toDouble()
        vessel.netTonnage = vessel.grossTonnage


        GlobalScope.launch(Dispatchers.IO) {
            val loading = Tips.showLoading(this@VesselEditActivity)

            // The three files are optional and are uploaded in order sp, ga, other. The first
            // failed upload stops the rest, and the vessel is then not created, while files
            // uploaded before it stay uploaded.
            if (::spUri.isInitialized) {
                // The suffix comes from the displayed file name that onActivityResult set.
                val fileName = FileUtils.buildFileName("sp", FileUtils.getSuffix(sp_name.text.toString()))
                val result = FileUploader.upload(fileName, spUri)
                if (!result) {
                    withContext(Dispatchers.Main) {
                        loading.dismiss()
                    }
                    Tips.showToast(this@VesselEditActivity, ResUtils.getString(R.string.fail))
                    return@launch
                }
            }

            if (::gaUri.isInitialized) {
                val fileName = FileUtils.buildFileName("ga", FileUtils.getSuffix(ga_name.text.toString()))
                val result = FileUploader.upload(fileName, gaUri)
                if (!result) {
                    withContext(Dispatchers.Main) {
                        loading.dismiss()
                    }
                    Tips.showToast(this@VesselEditActivity, ResUtils.getString(R.string.fail))
                    return@launch
                }
            }

            if (::otherUri.isInitialized) {
                val fileName = FileUtils.buildFileName("other", FileUtils.getSuffix(other_name.text.toString()))
                val result = FileUploader.upload(fileName, otherUri)
                if (!result) {
                    withContext(Dispatchers.Main) {
                        loading.dismiss()
                    }
                    Tips.showToast(this@VesselEditActivity, ResUtils.getString(R.string.fail))
                    return@launch
                }
            }

            val vesselJson = AppUtils.toJson(vessel)
            val json = JSONObject(vesselJson)
            // The hatch list is sent inside the vessel body under "shipHatchways".
            json.put("shipHatchways", holder)

            val result_json = HttpUtils.post(json.toString(), "api/basic/createVessel")

            withContext(Dispatchers.Main) {
                loading.dismiss()
                // Only a response with code 0 counts as success. A null response or a missing code
                // (read as -1) shows the failure toast and keeps the screen open.
                if (result_json != null && result_json.optInt("code", -1) == 0) {
                    Tips.showToast(this@VesselEditActivity, ResUtils.getString(R.string.success))
                    // The callers read the vessel's id (and reload their vessel choices on request 6005).
                    val vesselId = result_json.optJSONObject("data")?.optLong("vesselId") ?: vessel.vesselId
                    setResult(Activity.RESULT_OK, Intent().putExtra("vesselId", vesselId))
                    finish()
                } else {
                    Tips.showToast(this@VesselEditActivity, ResUtils.getString(R.string.fail))
                }
            }
        }
    }
}
