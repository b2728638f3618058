/*
 * Backs a packing list screen for one layer group and one vessel space of the current task,
 * listing the saved evlelin entries for that pair in a shared adapter. onCreate loads the group
 * and space from the saved bundle, wires the adapter, and then calls refresh(true). refresh and
 * the create-dialog builder both read group, space and the inherited lpsTask, so those must all be
 * set before they run. Saving an entry reloads the list, and finishing the screen clears the
 * task's evlelin data through the same repository.
 */
package app.lps.presenter

import android.os.Bundle
import app.cache.sync.VesselModel
import app.lps.adapter.LpsGroupPackageListAdapter
import app.lps.mode.LpsEvlelinModeImp
import app.lps.mode.api.LpsMode
import app.lps.presenter.contract.PackageEvlelinView
import app.lps.evlelin.view.PackageEvlelinCreateView
import app.mars.search.TaskRepository
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.vessel.VesselSpace
import com.mj.app.galrotor.lps.bean.LpsGroup
import com.mj.app.galrotor.lps.bean.LpsPackageEvlelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * packing list 装载表
 */
class LpsEvlelinPackageListPresenter(private val view: PackageEvlelinCreateView) : LpsTaskPresenter(view), PackageEvlelinView {

    //装载表数据管理类
    private val evlelinRepository = LpsEvlelinModeImp()

    //根据id，拿到空间信息
    private val spaceRepository = VesselModel()

    private lateinit var space: VesselSpace //当前空间

    private lateinit var group: LpsGroup // 当前layer

    private val evlelinAdapter = LpsGroupPackageListAdapter()

    /**
     * Saves the entry and then reloads the list with the default isFirst of false, so labels are
     * not fetched again.
     */
    override fun showPackageEvlelin(value: LpsPackageEvlelin) {
        evlelinRepository.savePackageEvlelin(value)
        refresh()
    }

    /**
     * Labels are loaded only on the first call, before the stowage query, so the first list
     * already reflects them.
     */
    override fun refresh(isFirst: Boolean) {
        view.launch2 {
            // 从PL 取得数据
            if (isFirst) {
                evlelinRepository.getEvlelinLabel(lpsTask.taskId, 3)
            }
            //根据layer，space取得装载表的数据
            val list = evlelinRepository.loadGroupPackageStowages(group, space.spaceId)
            //刷新adapter
            evlelinAdapter.setData(list.toMutableList())
        }
    }

    /**
     * 打开创建装载的选择对话框
     */
    override fun clearPackageEvlelin() {
        view.launch2(Dispatchers.Default) {
            val values = ArrayList<SelectValue>()
            // 取得当前task 的数据
            val taskId = lpsTask.taskId
            val taskType = lpsTask.taskType
            //取得PackList数据
            val packList = evlelinRepository.getPackListByTask(taskId, taskType)
            //取得当前layer、space的装载数据
            val groupStowages = evlelinRepository.loadGroupPackageStowages(group, space.spaceId)
            // Indexes the existing entries by plId; if two share a plId, the later one in the list
            // replaces the earlier.
            val evlelinMap = mutableMapOf<Long, LpsPackageEvlelin>()
            groupStowages.forEach { evlelin ->
                evlelinMap[evlelin.plId] = evlelin
            }

            //遍历PackList，没有装载数据的话，新建一个
            packList.forEach { pl ->
                var evlelin = evlelinMap[pl.plId]
                // Pack list entries with no evlelin in this group and space get a fresh object for
                // the selector. It is not saved here.
                if (evlelin == null) {
                    // For example, a pack list with plIds 1, 2 and 3 where only 2 is stowed gives
                    // the saved entry for 2 and new unsaved ones for 1 and 3.
                    evlelin = LpsPackageEvlelin(pl, space, group.groupId, 3)

                }
                //添加到列表中，作为selector使用
                values.add(SelectValue(evlelin.plId, evlelin.shippingOrder, "", evlelin))
            }
            //打开创建对话框
            view.showCreateDialog(values)
        }
    }

    override suspend fun onCreate(savedInstanceState: Bundle?) = withContext(Dispatchers.Main) {
        //取得Group数据

        val groupId = savedInstanceState?.getLong("lps_group_id") ?: -1
        // A missing id falls back to -1, and if no group is found the view finishes and nothing
        // else is set up.
        val group = evlelinRepository.getGroup(groupId)

        if(group == null){
            view.finish()
            return@withContext
        }
        this@LpsEvlelinPackageListPresenter.group = group


        //取得Space的数据
        val spaceId = savedInstanceState?.getLong("vesselSpaceId") ?: -1
        // Space is assigned before the base onCreate and refresh run, since both the list query
        // and the title read it.
        this@LpsEvlelinPackageListPresenter.space = spaceRepository.findSpace(spaceId)

        super<LpsTaskPresenter>.onCreate(savedInstanceState)

        evlelinAdapter.setItemClickHandler { position, itemViewType ->
            // 此点击类型时打开编辑对话框
            if (itemViewType == 10200) {
                val packageEvlelin = evlelinAdapter.getPackage(position)
                this@LpsEvlelinPackageListPresenter.view.showEditDialog(packageEvlelin)
            }
        }

        view.initList(evlelinAdapter)

        view.initView(this@LpsEvlelinPackageListPresenter.space.spaceMultiName)

        refresh(true)
    }

    /**
     * The base finish is empty, so clearing is the only work here; it reads lpsTask, which must
     * already be set.
     */
    override fun finish() {
        super.finish()
        // Clears the evlelin data of this task when the screen finishes.
        evlelinRepository.clearEvlelin(lpsTask.taskId)
    }

    /**
     * Returns the same repository instance as getEvlelinRepository, so the base presenter and this
     * class work on one store.
     */
    override fun getModel(): TaskRepository {
        return getEvlelinRepository()
    }

    override fun getEvlelinRepository(): LpsMode {
        return evlelinRepository
    }
}
