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

    fun getDetailName(): String
    suspend fun setDetailName(str: String)

    fun getShippingMars(): String
    suspend fun setShippingMars(str: String)

    fun getDescription(): String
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
     * The getters return the fields' current text, empty when nothing is entered.
     */
    fun getImportLength(): String

    /**
     * Edit import width.
     *
     * @param str import width
     */
    suspend fun setImportWidth(str: String)
    fun getImportWidth(): String

    /**
     * Edit import height.
     *
     * @param str import height
     */
    suspend fun setImportHeight(str: String)
    fun getImportHeight(): String

    suspend fun setIsHeavy(b: Boolean)
    fun getIsHeavy(): Boolean

    suspend fun setImportVolume(str: String)
    fun getImportVolume(): String

    suspend fun setImportWeight(str: String)
    fun getImportWeight(): String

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
