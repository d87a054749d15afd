/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.lorroza.android.squarespaceapp;

public final class SquarespaceApplication_ComponentTreeDeps {
}
