package shared.mars.report.core.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.mms.bean.PhotoSimpleBannerInfo

/**
 * The cells of the overall photo grid (OverallPhotoActivity), each a show_photo layout: cell 0 is the camera
 * button (left blank while the camera is off), cell i shows the photo at list[i - 1].
 */
class PhotoAdapter(list: List<PhotoSimpleBannerInfo>) : BaseAdapter() {

    var list: MutableList<PhotoSimpleBannerInfo> = list.toMutableList()

    private var cameraEnabled = true

    fun setCameraEnabled(enabled: Boolean) {
        cameraEnabled = enabled
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size + 1

    override fun getItem(position: Int): Any? = if (position == 0) null else list[position - 1]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.show_photo, parent, false)
        val photo = view.findViewById<ImageView>(R.id.photo)
        if (position == 0) {
            photo.visibility = if (cameraEnabled) View.VISIBLE else View.INVISIBLE
            ImageHelper.loadImage(R.drawable.camera, photo)
        } else {
            photo.visibility = View.VISIBLE
            ImageHelper.loadImage(photo, list[position - 1].data)
        }
        return view
    }
}
