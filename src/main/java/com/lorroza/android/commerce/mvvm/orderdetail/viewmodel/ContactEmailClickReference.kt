package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [OrderDetailViewModel.onContactEmailClick],
 * a function that takes 2 parameters and returns [Unit].
 */
internal class ContactEmailClickReference(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    OrderDetailViewModel::class.java,
    "onContactEmailClick",
    "onContactEmailClick(Ljava/lang/String;Ljava/lang/String;)V",
    0
), (String, String) -> Unit {
    /**
     * The receiver must be an OrderDetailViewModel; any other receiver, null included, fails the
     * cast only when invoked.
     */
    override fun invoke(p1: String, p2: String) {
        (receiver as OrderDetailViewModel).onContactEmailClick(p1, p2)
    }
}
