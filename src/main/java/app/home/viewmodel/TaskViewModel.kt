/*
 * Holds a task list, a loading flag and a pending-report count as LiveData for the UI to observe.
 * Most actions go through the repository and then call refresh(). refresh() shows local data,
 * syncs on the IO dispatcher and reloads the list using the shared filterMeta. loadMore() widens
 * that filter before refreshing. startLooper() and stopLooper() share the looping flag that drives
 * a polling coroutine, while syncStow() calls the network service directly and turns the outcome
 * into a message string.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.ResUtils
import app.lps.net.LpsEventApi
import app.report.util.logMessage
import app.mars.search.TaskBaseModeImp
import app.network.Net as NetService
import app.queue.ReportServiceManager
import app.util.AlertUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.FilterTaskMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class TaskViewModel : ViewModel() {
    private val repository = TaskBaseModeImp()
    /**
     * Written from the caller's thread but read by the polling loop on an IO thread, so it is
     * marked volatile.
     */
    @Volatile
    private var looping = true
    val countData = MutableLiveData("0")
    val taskList = MutableLiveData(mutableListOf<Task>())
    val loadingData = MutableLiveData(false)
    val filterMeta = FilterTaskMeta()
    /**
     * Removes the task only when checkTaskSaved returns true; removing from the list in place does
     * not notify observers, so refresh() is what publishes the change.
     */
    suspend fun delTask(task: Task) = withContext(Dispatchers.Main) {
        val isSaved = repository.checkTaskSaved(task)
        if (isSaved){
            taskList.value?.remove(task)
            refresh()
        }
    }
    fun finishTask(
        currentTask: Task,
    ) {
        viewModelScope.launch {
            val hasModify = repository.finishTask(currentTask)
            if (hasModify){
                refresh()
            }
        }
    }
    suspend fun getTaskState(item: Task): String {
        return repository.fetchTaskCode(item)
    }
    suspend fun getTaskPacks(task: Task): List<TaskPackList> {
        return repository.getPackListByTask(
            task.taskId,
            task.taskType
        )
    }

    fun getTaskInfo(task: Task): MutableLiveData<Task> {
        val mutableLiveData = MutableLiveData<Task>()
        viewModelScope.launch(Dispatchers.Main) {
            mutableLiveData.value =   repository.getTaskInfo(task)
        }
        return mutableLiveData
    }
    fun loadMore(){
        viewModelScope.launch(Dispatchers.Main) {
            // Each call raises the limit by 10, so 10 becomes 20, and refresh() reloads with the
            // larger limit; nothing here lowers it again.
            filterMeta.limit += 10
            refresh()
        }
    }
    fun quitTask(task: Task) {
        viewModelScope.launch(Dispatchers.Main){
            val isSaved = repository.checkTaskValid(task)
            if (isSaved){
                repository.saveTask(task)
                taskList.value?.remove(task)
                // As in delTask: the list shows the change once refresh() assigns it anew (the
                // fragment's own refresh may have read the server before the quit went through).
                refresh()
                val success = ResUtils.getString(R.string.success)
                AlertUtil.show(success)
            }
        }
    }

    fun refresh(){
        viewModelScope.launch(Dispatchers.Main) {
            loadingData.value = true
            val list = taskList.value
            // A null or empty list is filled from local data first, so something shows before the
            // slower sync finishes.
            if (list.isNullOrEmpty()){
                taskList.value = repository.loadTaskList(filterMeta)
            }
            withContext(Dispatchers.IO){
                repository.syncTask(filterMeta)
            }
            // Loaded again after the sync so that server changes appear; loadingData stays true
            // until this point.
            taskList.value = repository.loadTaskList(filterMeta)
            loadingData.value = false
        }
    }

    fun startLooper() {
        // Setting the flag back to true lets polling start again after stopLooper().
        looping = true
        viewModelScope.launch(Dispatchers.IO){
            // Publish the pending request count every 2 seconds until stopLooper() is called
            while (looping){
                var count = ReportServiceManager.getPendingCount().toString()
                withContext(Dispatchers.Main){
                    logMessage("未请求数$count")
                    countData.value = count
                }
                delay(2000)
            }
        }
    }
    fun stopLooper() {
        // The loop checks the flag after its current 2 second delay and then exits; viewModelScope
        // also cancels it when the ViewModel is cleared.
        looping = false
    }

    suspend fun stowTask(task: Task) {
        repository.syncPackList(task)
    }

    suspend fun syncStow(taskId: Long): String {
        return withContext(Dispatchers.IO){
            // An IOException from execute() becomes null and maps to the network error string; any
            // other exception propagates to the caller.
            val response = try {
                NetService.createService(LpsEventApi::class.java).syncShwl(mapOf("taskId" to taskId)).execute()
            } catch (e: IOException) {
                null
            }
            if ( response== null ){
                ResUtils.getString(R.string.net_err)
            }else if (response.isSuccessful){
                ResUtils.getString(R.string.success)
            }else{
                // A response that is not successful returns its msg text as the result.
                response.msg
            }
        }
    }

}
