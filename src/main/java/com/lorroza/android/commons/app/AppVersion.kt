package com.lorroza.android.commons.app

/**
 * A dotted version name ("2.55.1") compared part by part as numbers; missing parts count as 0.
 */
class AppVersion private constructor(private val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val comparison = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (comparison != 0) return comparison
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is AppVersion && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")

    companion object {
        /**
         * Reads the leading digits of each dot-separated part, so "2.55.1-beta" gives 2.55.1.
         * @throws IllegalArgumentException if a part has no leading digits
         */
        @JvmStatic
        fun fromVersionName(versionName: String): AppVersion =
            AppVersion(versionName.trim().split('.').map { part ->
                requireNotNull(part.takeWhile { it.isDigit() }.toIntOrNull()) { "Invalid version name: $versionName" }
            })
    }
}
