/*
 * Carries one customer's profile for display, where money, dates, addresses and phones are held as
 * text while the order and subscription counts are Ints. Each optional part (full name, shipping
 * and billing data, their addresses and phones) has its own Boolean flag. The flag and its value
 * are set independently by whoever builds the object. Only the full name, tags and notes count may
 * be null.
 */
package com.lorroza.android.commerce.ui.viewmodel.crm

/**
 * Declared open rather than as a data class, so it can be subclassed but gets no generated equals,
 * hashCode, copy or toString, and instances compare by identity.
 */
open class CustomerDetailsViewModel(val customerId: String,
                                    val customerHasAccount: Boolean,
                                    val customerEmail: String,
                                    val customerFullName: String?,
                                    val customerHasFullName: Boolean,
                                    val customerAovAmount:String,
                                    val customerTotalSpentAmount:String,
                                    val customerTotalOrdersAmount: String,
                                    val customerLastOrderTime: String,
                                    val customerHasShippingData: Boolean,
                                    val customerShippingAddress: String,
                                    val customerShippingMapAddress: String,
                                    val customerHasShippingAddress: Boolean,
                                    val customerShippingPhone: String,
                                    val customerHasShippingPhone: Boolean,
                                    val customerHasBillingData: Boolean,
                                    val customerBillingAddress: String,
                                    val customerHasBillingAddress: Boolean,
                                    val customerBillingMapAddress: String,
                                    val customerBillingPhone: String,
                                    val customerHasBillingPhone: Boolean,
                                    val customerTags:String?,
                                    val customerNotesCount:String?,
                                    val customerTotalOrdersCount: Int,
                                    val customerActiveSubscriptionsCount: Int,
                                    val customerPastSubscriptionsCount: Int)
