package app.task.detail.basic

import androidx.annotation.StringRes
import app.ui.base.ActivityNavigator

/**
 * Setters suspend but getters do not, so writes need a coroutine while reads can happen from any
 * caller.
 */
interface ImportDetailView : ActivityNavigator {
    suspend fun setViewTitle(@StringRes title: Int)

    suspend fun setMenu(@StringRes menu: Int, listener: () -> Unit)

    val detailName: String
    suspend fun setDetailName(str: String)

    val shippingMars: String
    suspend fun setShippingMars(str: String)

    val description: String
    suspend fun setDescription(str: String)

    /**
     * Edit packing style.
     *
     * @param str packing style
     */
    suspend fun setPackingStyle(str: String)
    fun getPackingStyle(): String

    /**
     * Edit import length.
     *
     * @param str import length
     */
    suspend fun setImportLength(str: String)
    /**
     * Length, width, height and volume may be null. Weight, name, mark and description are
     * declared non-null.
     */
    val importLength: String?

    /**
     * Edit import width.
     *
     * @param str import width
     */
    suspend fun setImportWidth(str: String)
    val importWidth: String?

    /**
     * Edit import height.
     *
     * @param str import height
     */
    suspend fun setImportHeight(str: String)
    val importHeight: String?

    suspend fun setIsHeavy(b: Boolean)
    fun getIsHeavy(): Boolean

    suspend fun setImportVolume(str: String)
    val importVolume: String?

    suspend fun setImportWeight(str: String)
    val importWeight: String

    fun openCamera()

    suspend fun showEditDialog(title: String)

    /**
     * These listeners get no value. Read the changed field through its getter.
     */
    fun setImportLengthOnChange(listener: () -> Unit)
    fun setImportWidthOnChange(listener: () -> Unit)
    fun setImportHeightOnChange(listener: () -> Unit)

    fun setOnSaveCheck(listener: () -> Unit)

    fun setScanMarkClickListener(listener: () -> Unit)
    fun setScanNameClickListener(listener: () -> Unit)
}
