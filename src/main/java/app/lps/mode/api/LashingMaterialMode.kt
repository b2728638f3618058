package app.lps.mode.api

import com.mj.app.galrotor.common.bean.LashingMaterial
import com.mj.app.galrotor.common.bean.LashingMaterialImageDo
import com.mj.app.galrotor.common.bean.SelectValue

/**
 * 绑扎材料模型
 */
interface LashingMaterialMode : LpsMode {
	/**
	 * 列举绑扎材料已拍摄的图片
	 * @param material 绑扎材料
	 * @param vesselId 任务 id
	 */
	fun listLashingImages(material: LashingMaterial, vesselId: Long): List<LashingMaterialImageDo>

	/**
	 * 列举绑扎材料的可选值
	 * @param material 绑扎材料
	 * @param keyword 查找关键字
	 */
	fun listLashingSelectValues(material: LashingMaterial, keyword: String): List<SelectValue>

	/**
	 * 根据绑扎材料 id 删除绑扎材料
	 *
	 * @param id 绑扎材料 id
	 */
	fun deleteLashingMaterial(id: String)

	/**
	 * 列举不同类别下的绑扎材料
	 *
	 * @param type 材料类型
	 * @return 符合类型的绑扎材料列表
	 */
	fun listLashingMaterials(type: LashingMaterial.Type): List<LashingMaterial>

	/**
	 * 刷新绑扎材料数据
	 */
	suspend fun refreshLashingMaterials()

	/**
	 * 保存绑扎材料的图片
	 * @param image 绑扎材料的图片
	 */
	fun saveLashingImage(image: LashingMaterialImageDo)
}
