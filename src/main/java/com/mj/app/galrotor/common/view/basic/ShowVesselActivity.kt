/*
 * Shows one vessel's particulars, loaded through VesselModel by the id from getId("vesselId"), in
 * TextViews during onCreate. Results from picker screens return through onActivityResult. Request
 * codes 7001 to 7003 each record a chosen document Uri and show its file name. Code 7007 replaces
 * the hold list and recomputes the hatch and space counts shown in the noh label.
 */
package com.mj.app.galrotor.common.view.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.Vessel
import com.mj.app.galrotor.common.view.BaseActivity

import lib.core.app.common.mvp.model.VesselModel
import app.member.presenter.SimplePresenter as DefaultPresenter
import app.member.presenter.view.LifecycleView as Presenter
import lib.core.app.common.util.file.FileUtil

import org.json.JSONArray
import org.json.JSONObject

/**
 * 展示船舶详情的界面
 */
class ShowVesselActivity : BaseActivity() {

    /**
     * Each of these request codes pairs with one Uri field and one name label, so a returned
     * document lands in the matching slot.
     */
    private val spCode = 7001
    /**
     * Stays null until a pick returns with a data Uri.
     */
    private var spUri: Uri? = null

    private val gaCode = 7002
    private var gaUri: Uri? = null

    private val otherCode = 7003
    private var otherUri: Uri? = null

    /**
     * Starts as an empty Vessel and is replaced in onCreate; onActivityResult then changes its
     * hatch and space counts in place.
     */
    private var vessel = Vessel()
    private val mode = VesselModel()
    private val presenter = DefaultPresenter(this)
    /**
     * Holds the hold entries last returned under request 7007 and is empty until then, since
     * onCreate does not fill it.
     */
    private var holder = JSONArray()

    /**
     * Closes the screen without setting a result.
     */
    fun complete(view: View) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without an Intent are ignored, so every field and label
        // stays as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                spCode -> {
                    // With no data Uri the whole method returns, and the label keeps its previous
                    // file name.
                    spUri = (data.data ?: return)
                    (findViewById<TextView>(R.id.sp_name)).text = FileUtil.getFileName(this, spUri!!)
                }
                gaCode -> {
                    gaUri = (data.data ?: return)
                    (findViewById<TextView>(R.id.ga_name)).text = FileUtil.getFileName(this, gaUri!!)
                }
                otherCode -> {
                    otherUri = (data.data ?: return)
                    (findViewById<TextView>(R.id.other_name)).text = FileUtil.getFileName(this, otherUri!!)
                }
                7007 -> {
                    // Each item of this array is itself a JSON object string, parsed one at a time
                    // below.
                    val hatch = JSONArray(data.getStringExtra("hatch"))
                    // Resetting here makes the new list replace the earlier holds instead of
                    // appending to them.
                    holder = JSONArray()
                    vessel.hatchQty = hatch.length()
                    // Zeroing first drops the old total and gives the !! in the sum below a value.
                    vessel.spaceQty = 0
                    for (i in 0 until hatch.length()) {
                        val hold = JSONObject(hatch.getString(i))
                        // optInt yields 0 for a missing key, so such a hold still adds 3 spaces.
                        val st = hold.optInt("st")
                        val sd = hold.optInt("sd")
                        // Each hold adds st*(sd+1)+3. For example, st=2 and sd=1 give 7, and a
                        // second hold with st=1 and sd=0 adds 4, for 11.
                        vessel.spaceQty = vessel.spaceQty!! + (st * (sd + 1) + 3)
                        holder.put(hold)
                    }
                    // With those two holds the label reads 2H/11H.
                    findViewById<TextView>(R.id.noh).text = "${vessel.hatchQty}H/${vessel.spaceQty}H"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below, or no views would be found.
        setContentView(2131492930)
        setHeadView(2131820579)

        // 修改
        findViewById<TextView>(R.id.edit_holds).setOnClickListener {
            // 修改舱容
            Bundle().apply {
                putString("HOLD", holder.toString())
                putBoolean("type", true)
            }
        }

        // 获取船相关信息
        vessel = mode.getVessel(getId("vesselId"))
        (findViewById<TextView>(R.id.ship_name)).text = vessel.vesselName ?: ""
        (findViewById<TextView>(R.id.owner)).text = vessel.vesselOwner ?: ""
        (findViewById<TextView>(R.id.port)).text = vessel.portOfRegistry ?: ""
        (findViewById<TextView>(R.id.call_sign)).text = vessel.callSign ?: ""
        (findViewById<TextView>(R.id.imo)).text = vessel.imo ?: ""
        (findViewById<TextView>(R.id.ship_kind)).text = vessel.vesselType ?: ""
        (findViewById<TextView>(R.id.year)).text = vessel.buildYear?.toString() ?: ""
        (findViewById<TextView>(R.id.loa)).text = vessel.loa?.toString() ?: ""
        (findViewById<TextView>(R.id.breadth)).text = vessel.breadth?.toString() ?: ""
        (findViewById<TextView>(R.id.depth)).text = vessel.depth?.toString() ?: ""
        (findViewById<TextView>(R.id.dead_weight)).text = vessel.dwt?.toString() ?: ""
        (findViewById<TextView>(R.id.gt)).text = vessel.grossTonnage?.toString() ?: ""
        (findViewById<TextView>(R.id.noh)).text = "${vessel.hatchQty ?: 0}H/${vessel.spaceQty ?: 0}H"
        (findViewById<TextView>(R.id.abnormal_other)).text = vessel.description
    }

    /**
     * Returns the one presenter this activity created with itself.
     */
    override fun getPresenter(): Presenter {
        return presenter
    }
}
