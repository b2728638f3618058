package com.mj.app.galrotor.common.bean

import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 绑扎材料照片存储
 */
@Entity
data class LashingMaterialImageDo(
    //ObjectBox数据库自增ID
    @Id var id: Long = 0L,
    //后台返回的照片数据ID 存在时必不为 0
    var dataId : Long = 0L,
    //任务ID
    var taskId: Long = 0L,
    //材料数据ID
    var materialId: Long = 0L,
    //材料类型 L-梯车 G-工具 M-材料
    var materialType: String = "",
    //材料名称， 规格， 单位
    var materialName: String = "",
    var norms: String = "",
    var unite: String = "",
    //路径
    var path: String = "",
    //资料备注
    var imageRemark: String = "",
    //网络路径
    var url: String = "",
    //缓存路径
    var cacheUrl: String = "",
    /**
     * 标识ID
     * 如果是添加任务照片时 其值为""
     */
    var tag: String = "",
    /**
     * 状态 该字段取消使用
     * -1 表示未批准
     * 0 表示待审核
     * 1 表示已批准
     * 2 表示不通过
     * 3 材料照片动态存储删除状态
     * 4 上传图片 （图片从第三方获取） 废弃, 不是通过动态上传这一步骤上传
     * 6 材料照片更新上传
     */
    var status: Int = 0,
    /**
     * 资料类型
     * 0 表示视频
     * 1 表示图片
     */
    var mediaType: Int = 1
) {
    /**
     * Builds a banner entry that carries both the local ObjectBox id and the server dataId.
     */
    fun toMingleBannerInfo() : MingleBannerInfo {
        val info = MingleBannerInfo(mediaType,url, url, imageRemark, path, id, dataId)
        // A non-empty cacheUrl overrides the data set by the constructor; an empty cacheUrl leaves
        // that value unchanged.
        if(cacheUrl.isNotEmpty()){
            info.data = cacheUrl
        }
        return info
    }
}
