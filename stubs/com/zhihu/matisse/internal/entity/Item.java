/*
 * Stand-in for Matisse's Item (com.zhihu.matisse.internal.entity), which is not served here: one picked media
 * item, its Uri and the MIME type the ContentResolver gives for it.
 */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final Uri uri;
    public final String mimeType;

    public Item(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
