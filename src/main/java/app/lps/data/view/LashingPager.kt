/*
 * Binds the lashing-material page layout to a MainLashingPresenter through the LashingMaterialView
 * interface. The page has a banner, a material-type radio group, a norms text field and a material
 * spinner. The presenter passes lambdas that get attached to these widgets and reads the current
 * inputs back through getters. Photo capture, album selection and H5 image viewing are handed to
 * the host TaskPhotoView. Properties initialise in declaration order, so the presenter is built
 * before rootView and the widget fields exist.
 */
package app.lps.data.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import app.cache.sync.UserActionStore
import app.lps.adapter.LashingMaterialAdapter
import app.lps.evlelin.view.TaskPhotoView
import app.presenter.BaseActivityPresenter
import app.ui.adapter.banner.MingleBannerLoader
import app.ui.base.ActivityHost
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.LashingMaterial
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.UserAction
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.stx.xhb.androidx.XBanner
import lps.presenter.main.MainLashingPresenter

class LashingPager(private val mainView: TaskPhotoView) : BaseActivityPresenter(mainView), LashingMaterialView {
    /**
     * The cancel callback is attached to the show_more_photo view in the inflated layout.
     */
    override fun setCancelListener(call: () -> Unit) {
        rootView.findViewById<View>(R.id.show_more_photo).setOnClickListener{
            call()
        }
    }

    override fun setTabIndex(index: Int) {
        // An index at or past the item count is ignored; for example, with 3 items, index 3 leaves
        // the selection unchanged.
        if (materialSpinner.count > index){
            materialSpinner.setSelection(index)
        }
    }

    override fun setSelectProvider(
        getData: suspend (String) -> List<SelectValue>,
        call: suspend (SelectValue) -> Unit
    ) {
        // Autocomplete setup for the norms field runs inside ActivityHost.launch2, scoped to the
        // host view.
        ActivityHost.launch2 (mainView) {
            ViewInflater.setAutoComplete(normsView, getData, call)
        }
    }

    override fun showBanners(imgData: List<MingleBannerInfo>) {
        bannerView.setBannerData(R.layout.xbanner_item_mingle, imgData)
    }

    override fun setIndexChangeListener(call: (Int) -> Unit) {
        // The banner's image loader is installed here rather than in showBanners.
        bannerView.loadImage(MingleBannerLoader())
        bannerView.setOnItemClickListener { _, _, _, position ->
            call(position)
        }
    }

    override fun setCurrentIndex(index: Int) {
        if (materialSpinner.count > index){
            materialSpinner.setSelection(index)
        }
    }

    override fun getCurrentIndex(): Int {
        return materialSpinner.selectedItemPosition
    }

    override fun setSaveListener(call: () -> Unit) {
        rootView.findViewById<View>(R.id.goods_take_photo).setOnClickListener{
            call()
        }
    }

    override fun setPageChangeListener(call: (Int) -> Unit) {
        // Calls to setSelection from setTabIndex or setCurrentIndex that move the position also
        // fire onItemSelected, so those calls reach this callback too.
        materialSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                call(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    override fun setTypeSelectListener(call: (LashingMaterial.Type) -> Unit) {
        // A checked id outside the three known buttons, such as when the group is cleared,
        // produces no callback.
        typeGroup.setOnCheckedChangeListener { radioGroup, id ->
            when(id){
                R.id.lashing_steel->call(LashingMaterial.Type.Steel)
                R.id.lashing_other->call(LashingMaterial.Type.Other)
                R.id.lashing_timber->call(LashingMaterial.Type.Timber)
            }
        }
    }

    override fun setDeleteListener(call: () -> Unit) {
        rootView.findViewById<View>(R.id.select_from_album).setOnClickListener {
            call()
        }
    }

    override fun setAdapter(adapter: LashingMaterialAdapter) {
        materialSpinner.adapter = adapter
    }

    override fun selectPhoto() {
        mainView.selectPhoto()
    }

    override fun getLashingCount(): Int {
        // Returns the type code of the checked button. When no button is checked, the id matches
        // neither branch and the result falls back to Timber's code.
        return when(typeGroup.checkedRadioButtonId){
            R.id.lashing_steel->LashingMaterial.Type.Steel.type
            R.id.lashing_other->LashingMaterial.Type.Other.type
            else-> LashingMaterial.Type.Timber.type
        }
    }

    override fun takePicture() {
        mainView.takePicture()
    }

    override fun getLashingName(): String {
        return normsView.text.toString()
    }

    override fun selectLashing(index: Int) {
        // This is the inverse of getLashingCount: any code other than Steel's or Other's checks
        // the timber button.
        typeGroup.check(when (index){
            LashingMaterial.Type.Steel.type ->R.id.lashing_steel
            LashingMaterial.Type.Other.type ->R.id.lashing_other
            else->R.id.lashing_timber
        })
    }

    /**
     * This runs before rootView and the widget fields are assigned, so the presenter's constructor
     * must not call view methods that touch them.
     */
    private val presenter = MainLashingPresenter(this)
    override fun getPresenter() = presenter

    private val rootView: View = mainView.getView(R.layout.lps_pager_lashing)
    private val bannerView: XBanner = rootView.findViewById(R.id.imgs)
    private val typeGroup: RadioGroup = rootView.findViewById(R.id.select_type)
    private val normsView: EditText = rootView.findViewById(R.id.input_norms)
    private val materialSpinner: Spinner = rootView.findViewById(R.id.material_select)

    override fun getTitle(): Int = R.string.lashing_material
    override fun getView(): View = rootView

    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)

    }

    override suspend fun onStart() {
        // Records a StartView user action tagged with this class's simple name before the base
        // onStart runs.
        UserActionStore.getInstance().saveAction(UserAction(
            UserAction.Action.StartView,
            2,
            LashingPager::class.java.simpleName,
            "监装-绑扎材料",
        )
        )
        // The qualified super call makes explicit that BaseActivityPresenter's onStart is the one
        // invoked.
        super<BaseActivityPresenter>.onStart()
    }

    override fun toH5Images(task: Task, index: Int) {
        mainView.toH5Images(task, index)
    }

    override fun refreshList() {
        ActivityHost.launch2(mainView){
            // Clears the norms text field inside the host's launch2 scope.
            normsView.setText("")
        }
    }
}
