/*
 * Declares ProductEvents, an empty class with no members.
 */
package com.lorroza.android.payments.tracking

class ProductEvents
