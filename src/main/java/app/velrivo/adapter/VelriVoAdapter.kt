/*
 * RecyclerView adapter for a grid of folders and media files, with an edit mode in which files can
 * be selected. Each suspend call that changes mediaList or selectedMap first switches to the main
 * dispatcher and then notifies, so callers may run on any dispatcher. Selection is keyed by
 * fileName, and only files can be selected. setData replaces the list and drops the selection,
 * while addData keeps folders ahead of files.
 */
package app.velrivo.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityVelriVoItemBinding
import app.image.helper.ImageHelper
import app.ui.adapter2.BooleanCallback
import app.view.util.ViewInflater
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.VelriVo
import com.mj.app.galrotor.common.bean.image.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VelriVoAdapter :
    RecyclerView.Adapter<VelriVoAdapter.MediaViewHolder>() {

    class MediaViewHolder(val binding: ActivityVelriVoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val mediaList = mutableListOf<VelriVo>()
    private var itemClickListener: ((VelriVo, Int) -> Unit)? = null
    private var longClickListener: ((VelriVo, Int) -> Unit)? = null
    private var editListener: BooleanCallback? = null
    var editMode = false
        private set
    /**
     * Notifies the edit listener and rebinds every row, because each file's select badge depends
     * on editMode.
     */
    suspend fun setEditModeAsync(mode:Boolean)= withContext(Dispatchers.Main){
        editMode = mode
        editListener?.onResult(mode)
        notifyDataSetChanged()

    }
    /**
     * As a LinkedHashMap it keeps selection order, which gives the badge numbers; items with the
     * same fileName share one entry.
     */
    private val selectedMap = mutableMapOf<String, VelriVo>()

    fun setOnEditModeListener(listener: BooleanCallback) {
        editListener = listener
    }

    fun setOnItemClickListener(call: (VelriVo, Int) -> Unit) {
        itemClickListener = call
    }

    fun setOnItemLongClickListener(call: (VelriVo, Int) -> Unit) {
        longClickListener = call
    }

    suspend fun setData(values: List<VelriVo>) =  withContext(Dispatchers.Main){
        mediaList.clear()
        mediaList.addAll(values)
        selectedMap.clear()
        notifyDataSetChanged()
    }

    suspend fun addData(media:VelriVo) = withContext(Dispatchers.Main) {

        // Folders go before the first file: [dir, dir, file] gives index 2. If no file exists (-1)
        // or the first entry is a file (0), the item is appended.
        val index = if(media.isDir) {
            mediaList.indexOfFirst { it.isDir.not() }.let {
                if(it <=0){
                    mediaList.size
                }else it
            }
        }else mediaList.size

        mediaList.add(index,media)

        notifyItemInserted(index)
    }

    suspend fun removeByPath(path:String) = withContext(Dispatchers.Main) {

        // Only the first match is removed; an unknown path leaves the list unchanged.
        val index = mediaList.indexOfFirst { it.originPath == path }

        if(index<0){
            return@withContext

        }

        mediaList.removeAt(index)
        notifyItemRemoved(index)


    }

    /**
     * Returns the backing list itself, so it reflects later changes.
     */
    fun getAllMedia(): List<VelriVo> = mediaList

    fun getSelectedMedia() = selectedMap.values.toList()

    override fun getItemCount() = mediaList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val media = mediaList[position]
        ViewInflater.applyStyle(holder.binding.videoButton)
        val isVideo = MediaType.isVideo(media.mediaType)
        holder.binding.videoButton.visibility = if (isVideo) View.VISIBLE else View.GONE
        holder.binding.description.visibility = if(media.remark.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.description.text = media.remark
        holder.binding.fileName.text = if(media.isDir) media.fileName else AppUtils.instance.formatMillis(media.dataTimeStamp, "MM-dd HH:mm:ss")

        // Row 0 always shows the new-folder icon whatever its item is; other folders get the
        // folder icon and files get their cover.
        val thumb = if(position == 0){
            //new folder
            R.drawable.new_folder
        }else {
            if(media.isDir){
                R.drawable.folder
            }else media.frontCover
        }


        ImageHelper.setImageFitCenter(holder.binding.imageView,thumb)

        // The holder's current position: rows after an insert or removal are not bound again.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(media, holder.adapterPosition)
        }
        val selectView = holder.binding.isSelect

        selectView.visibility = if (editMode &&!media.isDir) View.VISIBLE else View.GONE
        selectView.isSelected = selectedMap.containsKey(media.fileName)
        // The badge is the 1-based place of this fileName in selection order, so the third file
        // selected shows 3.
        selectView.text = if (selectView.isSelected) "${selectedMap.keys.indexOf(media.fileName) + 1}" else ""
        holder.binding.isSelect.setOnClickListener {
            // Toggles from the view's bound state, then rebinds all rows so the remaining badges
            // renumber.
            if(it.isSelected){
                selectedMap.remove(media.fileName)
            }else{
                selectedMap[media.fileName] = media
            }
            notifyDataSetChanged()

        }
        holder.itemView.setOnLongClickListener {
            longClickListener?.let {
                // Reads the item at the current position rather than the media captured at bind
                // time.
                it.invoke(mediaList[holder.adapterPosition], holder.adapterPosition)
                return@setOnLongClickListener true
            }
             return@setOnLongClickListener false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {

        val binding = DataBindingUtil.inflate<ActivityVelriVoItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.activity_sort_media_item,parent,false)

        return MediaViewHolder(binding)
    }

    suspend fun selectAll() = withContext(Dispatchers.Main){

        // Works as a toggle: with 3 files and 1 selected, all 3 become selected; with all 3
        // selected, the selection is cleared. Folders are never counted or selected.
        if(selectedMap.size < mediaList.count { !it.isDir }){
            selectedMap.clear()
            mediaList.forEach {
                if(!it.isDir){
                    selectedMap[it.fileName]= it
                }
            }
        }else{
            selectedMap.clear()
        }

        notifyDataSetChanged()
    }
}
