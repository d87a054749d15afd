package com.lorroza.android.products.model

/**
 * A sealed type representing the various types of Products.
 */
sealed class Product : ProductBase
