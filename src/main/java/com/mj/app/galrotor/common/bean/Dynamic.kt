/*
 * Holds one dynamic entry with its text content, type, image paths, optional link preview and
 * location fields.
 */
package com.mj.app.galrotor.common.bean

data class Dynamic(val id: Long,
                   var content: String,
                   var type: Int,
                   var paths: List<String>,
                   var linkUrl: String,
                   var linkImage: String,
                   var linkTitle: String,
                   var address: String,
                   var longitude: String,
                   var latitude: String) {
    /**
     * This constructor sets id to -1, paths to an empty list and the link fields to empty strings
     * unless given, and fills address, longitude and latitude from mLocationMete's describe,
     * longitude and latitude.
     */
    constructor(content: String,
                type: Int,
                mLocationMete: LocationMete,
                paths: List<String> = mutableListOf(),
                linkUrl: String = "",
                linkImage: String = "",
                linkTitle: String = ""
    )
            : this(
            -1,
            content,
            type,
            paths,
            linkUrl,
            linkImage,
            linkTitle,
            mLocationMete.describe, mLocationMete.longitude, mLocationMete.latitude
    )
}
