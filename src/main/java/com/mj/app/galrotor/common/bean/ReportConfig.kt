/*
 * Holds one report template's branding, contact and audit fields as a data class, so equality,
 * hashing and copy cover every listed property.
 */
package com.mj.app.galrotor.common.bean

/**
 * Only reportConfigId is read-only; each image field, such as companyLogo, has a matching Url
 * string beside it.
 */
data class ReportConfig(
    val reportConfigId: Long,
    var templateName: String,
    var companyFullName: String,
    var companyLogo: String,
    var companyLogoUrl: String,
    var footerLogo: String,
    var footerLogoUrl: String,
    var headerLogo: String,
    var headerLogoUrl: String,
    var waterMark: String,
    var waterMarkUrl: String,
    var stamper: String,
    var stamperUrl: String,
    var addressCn: String,
    var postalCode: String,
    var addressEn: String,
    var telephone: String,
    var fax: String,
    var email: String,
    var signature: String,
    var website: String,
    var gmtCreated: Long,
    var userCreated: Long,
    var updateTimeStamp: Long,
    var userModified: Long,
)
