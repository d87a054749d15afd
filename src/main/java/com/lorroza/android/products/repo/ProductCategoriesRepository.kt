/*
 * Declares an internal class with no constructor parameters or members.
 */
package com.lorroza.android.products.repo

internal class ProductCategoriesRepository
