/*
 * Maps MIME types to media constants that each carry a numeric category, a MIME string and a
 * display label. The companion finds a constant by MIME type, and the image and video checks
 * compare that constant's category.
 */
package app.common.util

enum class MediaType2(val category:Int,val mimeType:String,val label:String) {
    ALL(0,"*/*","null"),
    MP3(1,"audio/mpeg","MP3"),
    M4A(1,"audio/mp4","M4A"),
    WAV(1,"audio/x-wav","WAV"),
    AMR(1,"audio/amr","AMR"),
    AWB(1,"audio/amr-wb","AWB"),
    WMA(1,"audio/x-ms-wma","WMA"),
    OGG(0,"application/ogg","OGG"),
    MID(1,"audio/midi","MID"),
    XMF(1,"audio/midi","XMF"),
    RTTT(1,"audio/midi","RTTT"),
    SMF(1,"audio/sp-midi","SMF"),
    IMY(1,"audio/imelody","IMY"),
    MP4(3,"video/mp4","MP4"),
    M4V(3,"video/mp4","M4V"),
    GP3(3,"video/3gpp","3GP"),
    GPP3(3,"video/3gpp","3GPP"),
    G23(3,"video/3gpp2","3G2"),
    GPP23(3,"video/3gpp2","3GPP2"),
    WMV(3,"video/x-ms-wmv","WMV"),
    JPG(2,"image/jpeg","JPG"),
    JPEG(2,"image/jpeg","JPEG"),
    GIF(2,"image/gif","GIF"),
    PNG(2,"image/png","PNG"),
    BMP(2,"image/x-ms-bmp","BMP"),
    WBMP(2,"image/vnd.wap.wbmp","WBMP"),
    M3U(1,"audio/x-mpegurl","M3U"),
    PLS(1,"audio/x-scpls","PLS"),
    WPL(0,"application/vnd.ms-wpl","WPL");

    companion object{
        /**
         * Searches in declaration order, so the first match wins: "audio/midi" gives MID,
         * "video/mp4" gives MP4 and "image/jpeg" gives JPG. Any unmatched or differently cased
         * string falls back to ALL.
         */
        fun fromMimeType(mimeType:String):MediaType2 = values().find { it.mimeType == mimeType } ?: ALL

        /**
         * An unknown MIME type resolves to ALL, whose category is 0, so both this check and
         * isVideo return false for it.
         */
        fun isImage(mimeType:String):Boolean = (fromMimeType(mimeType).category == 2)

        fun isVideo(mimeType:String):Boolean = (fromMimeType(mimeType).category == 3)
    }
}
