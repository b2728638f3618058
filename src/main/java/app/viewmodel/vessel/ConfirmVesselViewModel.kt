/*
 * Keeps a Task loaded by id in taskLiveData and offers starting it and switching its vessel
 * through one TaskBaseModeImp. getTaskById must fill taskLiveData first, because the other two
 * calls do nothing while it is null.
 */
package app.viewmodel.vessel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mars.search.TaskBaseModeImp
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.task.TaskStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *filename: ConfirmVesselViewModel
 */
class ConfirmVesselViewModel: ViewModel() {

    private val taskModePatr: TaskBaseModeImp = TaskBaseModeImp()


    val taskLiveData = MutableLiveData<Task>()

    fun getTaskById(taskId: Long){
        viewModelScope.launch(Dispatchers.Main){
            taskLiveData.value = taskModePatr.getTask2(taskId)
        }
    }

    /**
     * Returns a new LiveData on each call. It receives true or false once the start request
     * finishes, and nothing at all if no task is loaded.
     */
    fun startTask():MutableLiveData<Boolean>{
        val mutableLiveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val task = taskLiveData.value?:return@launch
            val result = taskModePatr.startTask(task)
            if (result){
                task.status = TaskStatus.PROCESSING.status
                taskModePatr.updateLocalTask(task)
            }
            mutableLiveData.value = result
        }
        return mutableLiveData
    }

    suspend fun switchVessel(vesselId:Long){
        val task = taskLiveData.value?:return
        // The task is refreshed only when the vessel id actually changes.
        if(task.vesselId!=vesselId){
            task.vesselId = vesselId
            taskModePatr.refreshTask(task)
        }
    }



}
