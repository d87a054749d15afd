/*
 * Builds a full name from a Name's first and last parts using the full_name_format string
 * resource, so the resource sets their order.
 */
package com.lorroza.android.payments.util

import android.content.res.Resources
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.Name
import javax.inject.Inject

/**
 * Class used to format [Name]
 *
 */
class NameFormatter @Inject constructor(private val resources: Resources) {

    fun format(name: Name): String = resources.getString(R.string.full_name_format, name.firstName, name.lastName)
}
