package com.lorroza.android.squarespaceapp.util

/**
 * Convenience operator to create a pair of items
 */
infix fun <T> T.vs(other: T): TernaryArguments<T> {
    return TernaryArguments(this, other)
}

/**
 * implementation of the ternary operator described flowing from
 * [ternary]
 */
infix fun <T> Boolean.ternaryWithArgs(args: TernaryArguments<T>): T {
    return if (this) args.t1 else args.t2
}

/**
 * implementation of the ternary operator described flowing from
 * [ternary]
 */
inline infix fun <T> Boolean.ternaryWithLambda(func: () -> TernaryArguments<T>): T {
    // func builds both arguments before the condition picks one, so unlike if/else neither branch
    // is evaluated lazily.
    return ternaryWithArgs(func())
}

/**
 * Returns the first argument if [condition] is true, the second otherwise, e.g.
 * `ternary(isPaying) { "Paying user" vs "Free user" }`
 */
inline fun <T> ternary(condition: Boolean, func: () -> TernaryArguments<T>): T {
    return condition ternaryWithLambda func
}
