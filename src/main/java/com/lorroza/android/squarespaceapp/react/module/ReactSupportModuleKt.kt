/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.lorroza.android.squarespaceapp.react.module

class ReactSupportModuleKt {
}
