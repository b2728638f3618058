package app.report.util.pinyin

import android.icu.text.Transliterator

/**
 * Pinyin of Chinese text (the friend list sorts by the first letter of a name's pinyin), through
 * the platform's ICU Han-Latin transliterator; other characters come back as Latin letters.
 */
object PinyinHelper {

    private val transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /** The pinyin of [text] without tone marks, e.g. "王五" gives "wang wu". */
    fun toPinyin(text: String): String = transliterator.transliterate(text)
}
