package app.util

import java.util.Locale

/**
 * The languages the app can show. code is the position in the settings spinner and the value
 * stored under "language_type".
 */
enum class Language(val code: Int, val locale: Locale) {
    ENGLISH(0, Locale.ENGLISH),
    SIMPLE_CHINESE(1, Locale.SIMPLIFIED_CHINESE);

    companion object {
        /** An unknown position gives English. */
        fun fromPosition(position: Int): Language = values().firstOrNull { it.code == position } ?: ENGLISH

        /** The language the user chose, English until a choice is stored. */
        fun current(): Language = LanguageManager.storedLanguage()
    }
}
