/*
 * Holds nine immutable fields for one page entry; as a data class, equality and copy() cover all
 * of them, and no field is validated.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class RecycleBinPage(val id: String,
                          val urlId: String,
                          val websiteId: String,
                          val title: String,
                          val enabled: Boolean,
                          val type: Int,
                          val updatedOn: Long,
                          val homePage: Boolean,
                          val passwordProtected: Boolean)
