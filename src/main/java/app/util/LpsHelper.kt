/*
 * Holds text helpers for LPS screens, shared through one companion instance. They mask the middle
 * of a string, merge default and saved tags by type, and turn English space names into a localized
 * label when the device language is Chinese. The methods share no state.
 */
package app.util

import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import java.util.Locale

/**
 *LPS 相关工具类
 */
class LpsHelper {

    companion object {
        val instance = LpsHelper()
    }

    /**
     * Only strings longer than 8 characters are masked: "abcdefghijkl" gives "abcd****ijkl".
     * Lengths 4 to 8 keep (length - 4) leading and 4 trailing characters, which adds up to the
     * whole string unchanged.
     */
    fun maskString(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        // 如果字符串长度小于4，则直接返回原始字符串
        if (str.length < 4) {
            return str
        }

        // 构建新的字符串
        val sb = StringBuilder()
        // 添加前面的字符部分
        sb.append(str.substring(0, minOf(4, str.length - 4)))
        // 添加中间的"*"
        for (i in 4 until str.length - 4) {
            sb.append("*")
        }
        // 添加后面的4个字符部分
        sb.append(str.substring(str.length - 4))

        return sb.toString()
    }

    /**
     * Type 0 reads goods tags, 2 loading tags, and any other value the ship tags.
     */
    fun getTags(type: Int): MutableList<String> {
        val preferences = LocalCache.getInstance(MarsApplication.context)
        // The linked set keeps default tags first in resource order and drops saved tags that
        // repeat them.
        val tagList = LinkedHashSet<String>()
        when (type) {
            0 -> {
                //添加默认的tag
                tagList.addAll(MarsApplication.context.resources.getStringArray(R.array.lps_goods_tag).toList())
                //添加已经使用过的tag
                tagList.addAll((preferences.getString("LPS_GOODS_TAG") ?: "").split("#"))
            }
            2 -> {
                //添加默认的tag
                tagList.addAll(MarsApplication.context.resources.getStringArray(R.array.lps_loading_tag).toList())
                //添加已经使用过的tag
                tagList.addAll((preferences.getString("LPS_LOADING_TAG") ?: "").split("#"))
            }
            else -> {
                tagList.addAll(MarsApplication.context.resources.getStringArray(R.array.lps_tag).toList())
                tagList.addAll((preferences.getString("LPS_SHIP_TAG")
                        ?: "").split("#"))
            }
        }
        // Splitting an empty saved string, or one with leading, trailing or doubled "#", yields
        // empty entries, which are removed here; the result is a new mutable list.
        return tagList.filterTo(ArrayList()) { it.isNotEmpty() }
    }


    //格式化舱名
    fun formatSpaceName(spaceName: String, hatchName: String): String {
        // On any other device language the space name is returned unchanged.
        if (Locale.getDefault().language != Locale.CHINA.language) {
            return spaceName
        }
        var name = ""
        // Main Deck names return their prefix, a space and the hatch name, with no A/B suffix.
        if (spaceName.startsWith("Main Deck")) {
            name += when {
                spaceName.startsWith("Main Deck P") -> ""
                spaceName.startsWith("Main Deck S") -> ""
                else -> ""
            }
            return "$name $hatchName"
        }
        // Hatch Cover names return the prefix joined directly to the hatch name, with no space and
        // no suffix.
        if (spaceName.startsWith("Hatch Cover")) {
            return "$name$hatchName"
        }
        name += when {
            spaceName.startsWith("") -> {
                ""
            }
            spaceName.startsWith("") -> {
                ""
            }
            spaceName.startsWith("") -> {
                ""
            }
            spaceName.startsWith("") || spaceName.startsWith("Hold") -> {
                ""
            }
            else -> ""
        }
        // The suffix is chosen by whether the first character is 'A', 'B' or something else, so
        // spaceName must not be empty here, as first() throws on an empty string.
        return "$name $hatchName${
        when (spaceName.first()) {
            'A' -> ""
            'B' -> ""
            else -> ""
        }
        }"
    }


}
