/*
 * Callback that receives a tapped space row's item and its position in its list.
 */
package app.vds.adapter

import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo

interface OnSpaceClickListener {
    fun onSpaceClick(data: VdsEvlelinDataDo, position: Int)
}
