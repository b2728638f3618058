/*
 * Holds an enterprise's id, name, main flag and company logo URL.
 */
package com.mj.app.galrotor.common.bean

data class Enterprise(val id: Long,
                      val name: String,
                      val main: Boolean,
                      val businessCompanyLogoUrl: String)
