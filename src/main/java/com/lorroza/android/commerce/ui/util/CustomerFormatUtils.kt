/*
 * Builds a display name for a customer: first and last name joined by one space when both are
 * non-empty, whichever one is present when only one is, and the email when both are empty. The two
 * overloads apply identical rules to CustomerInfo and Customer.
 */
package com.lorroza.android.commerce.ui.util

import android.text.TextUtils
import com.lorroza.android.commerce.model.crm.Customer
import com.lorroza.android.commerce.model.crm.CustomerInfo

object CustomerFormatUtils {
    fun formatCustomerName(customerInfo: CustomerInfo): String = when {
        TextUtils.isEmpty(customerInfo.firstName) -> when {
            TextUtils.isEmpty(customerInfo.lastName) -> customerInfo.email
            else -> customerInfo.lastName
        }
        else -> when {
            TextUtils.isEmpty(customerInfo.lastName) -> customerInfo.firstName
            else -> String.format("%s %s", customerInfo.firstName, customerInfo.lastName)
        }
    }

    fun formatCustomerName(customer: Customer): String = when {
        TextUtils.isEmpty(customer.firstName) -> when {
            TextUtils.isEmpty(customer.lastName) -> customer.email
            else -> customer.lastName
        }
        else -> when {
            TextUtils.isEmpty(customer.lastName) -> customer.firstName
            else -> String.format("%s %s", customer.firstName, customer.lastName)
        }
    }
}
