/*
 * Screen for editing a vessel's hatch list. A spinner sets how many hatches there are, a radio
 * group passes a tier number to the adapter, and tapping the title returns the list as a JSON
 * array under VIEW_HATCH_JSON. On start it reads hatches from getString under the same key, moves
 * the spinner to match their count and loads them into the adapter. Every list change goes through
 * adapter.setData with a new list.
 */
package com.mj.app.galrotor.common.basic

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.report.adapter.HatchAdapter
import app.databinding.HatchSplintBinding
import com.google.gson.Gson
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.bean.vessel.Hatch
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class EditVesselHoldsActivity : BaseActivity() {

    private lateinit var binding: HatchSplintBinding

    private val adapter = HatchAdapter()

    override fun getViewTitle(): String {
        return getString(R.string.activity_set_vessel_holds)
    }

    override fun getTaskType(): Int {
        return TaskType.LAST.type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.basic_edit_vessel_holds_activity)

        setHeadView(getViewTitle())
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(HatchItemDecoration())
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            val tier = when (id) {
                R.id.doubleSplint -> 1
                R.id.singleSplint -> 0
                else -> 2
            }
            adapter.setSelectedTier(tier)
        }
        binding.inputHatch.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Grow or shrink the hatch list to the selected count
                    val hatches = ArrayList<Hatch>()
                    // Works on a copy, so the adapter's own list is only replaced through setData.
                    hatches.addAll(adapter.getItemList())
                    // Position 0 means one hatch. For example, with 3 hatches, position 4 gives a
                    // count of 5 and adds No.4 and No.5, while position 1 trims the list to 2 from
                    // the end.
                    val count = position + 1
                    when {
                        hatches.size > count -> {
                            while (hatches.size > count) {
                                hatches.remove(hatches.last())
                            }
                        }
                        hatches.size < count -> {
                            for (i in (hatches.size + 1)..count) {
                                hatches.add(Hatch(-1L, "No.$i", 0))
                            }
                        }
                    }
                    // Also called when the size already matches, which reloads the same entries.
                    adapter.setData(hatches)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Tapping the title returns the current hatches.
        binding.titleView.setOnClickListener {
            val intent = Intent()
            val hatchArray = JSONArray()
            val gson = Gson()
            for (hatch in adapter.getItemList()) {
                // Each element is a Gson string, not a nested object; the restore loop below reads
                // elements with getString for that reason.
                hatchArray.put(gson.toJson(hatch))
            }
            intent.putExtra("VIEW_HATCH_JSON", hatchArray.toString())
            setResult(RESULT_OK, intent)
            finish()
        }

        val hatchJson = getString("VIEW_HATCH_JSON")
        // An empty value skips the restore, leaving the spinner and adapter as they are.
        if (hatchJson.isNotEmpty()) {
            val jsonArray = JSONArray(hatchJson)
            val hatches = ArrayList<Hatch>()
            for (i in 0 until jsonArray.length()) {
                val json = JSONObject(jsonArray.getString(i))
                // The opt getters fall back to an empty string or 0 when a field is missing.
                val hatchName = json.optString("hatchName")
                val hatchId = json.optLong("hatchId")
                val pair = json.optInt("pair")
                val tierQty = json.optInt("tierQty")
                hatches.add(Hatch(-1L, hatchName, hatchId, pair, tierQty))
            }
            if (hatches.size > 0) {
                // Index size - 1 corresponds to a count of hatches.size in the resize handler.
                binding.inputHatch.setSelection(hatches.size - 1)
                lifecycleScope.launch {
                    adapter.setData(hatches)
                }
            }
        }
    }
}
