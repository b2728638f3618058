/*
 * Lets the user edit a vessel's list of hatches, sized by a spinner. Spinner position p sets the
 * list to exactly p + 1 hatches by padding or trimming at the end. Entries parsed from the HOLD
 * string prefill both the list and the spinner. Tapping add serializes every hatch with Gson into
 * a JSON array string under VIEW_HATCH_JSON and finishes with RESULT_OK.
 */
package com.mj.app.galrotor.common.view.basic

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.lps.bean.Hatch
import lib.mars.app.core.ui.adapter.hatch.VesselHatchAdapter
import lib.mars.app.core.ui.presenter.VesselHoldsPresenter
import lib.mars.app.core.ui.presenter.VesselHoldsPresenterImpl
import org.json.JSONArray
import org.json.JSONObject

class EditVesselHoldsActivity : BaseActivity() {

    /**
     * The spinner listener, the loader and the add handler all share this adapter, and the
     * listener changes its items list in place before assigning it back.
     */
    private val adapter = VesselHatchAdapter(arrayListOf())
    private val presenter: VesselHoldsPresenter = VesselHoldsPresenterImpl()
    override fun getPresenter(): VesselHoldsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_vessel_hatch)
        setHeadView(R.string.input_info)
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list).addItemDecoration(SpaceItemDecoration())
        val selector = findViewById<AppCompatSpinner>(R.id.input_hatch)
        selector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val list = adapter.items
                // For example, with 5 hatches and position 1 the last three are removed, and with
                // 2 hatches and position 4 entries No.3 to No.5 are appended.
                if (list.size > p2 + 1){
                    while (list.size > p2 + 1){
                        println("当前数据长度${list.size} ，选择长度${p2 + 1}")
                        list.removeLast()
                    }
                }else if (list.size < p2 + 1){
                    for (i in list.size + 1..p2 + 1) {
                        list.add(Hatch(-1, "No.$i" , 0))
                    }
                }
                // The whole list is redrawn because rows may have been added or removed anywhere
                // past the kept ones.
                adapter.items = list
                adapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        val add = findViewById<TextView>(R.id.add)
        add.setOnClickListener {
            val data = Intent()
            val array = JSONArray()
            val gson = Gson()
            // Each element is a JSON string rather than a nested object, which is the same shape
            // the HOLD parser below reads back.
            for (item in adapter.items){
                array.put(gson.toJson(item))
            }
            data.putExtra("VIEW_HATCH_JSON", array.toString())
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        val items = getString("HOLD")
        if (items.isNotEmpty()){
            val array = JSONArray(items)
            val hatchs = arrayListOf<Hatch>()
            for (i in 0 until array.length()) {
                val json = JSONObject(array.getString(i))
                // Missing fields fall back to org.json's opt defaults, so id, pair and tierQty
                // become zero.
                val name = json.optString("hatchName")
                val id = json.optLong("hatchId")
                val pair = json.optInt("pair")
                val tierQty = json.optInt("tierQty")
                hatchs.add(Hatch(-1, name, id, pair, tierQty))
            }
            if (hatchs.size > 0){
                // Position size - 1 makes the spinner's count match the loaded list, so if the
                // listener then fires for that position the list is left unchanged.
                selector.setSelection(hatchs.size - 1)
                adapter.items = hatchs
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Adds 30 pixels of space below every row and no other offset.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0, 0, 0, 30)
        }
    }
}
