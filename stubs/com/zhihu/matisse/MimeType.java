/*
 * Stand-in for Matisse's MimeType (com.zhihu.matisse), which is not served here: the media types a pick may
 * choose from, as MIME names handed to the system picker.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    MP4("video/mp4"),
    MPEG("video/mpeg"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    WEBM("video/webm");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public boolean isImage() {
        return mimeTypeName.startsWith("image/");
    }

    /** True when the given MIME type (e.g. from the ContentResolver) is this type. */
    public boolean matches(String mime) {
        return mimeTypeName.equalsIgnoreCase(mime);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
