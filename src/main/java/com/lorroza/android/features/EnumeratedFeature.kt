package com.lorroza.android.features

/**
 * A standardized Feature exposing a value typed to [V] from a finite set of [values] which
 * can be easily enumerated.
 */
class EnumeratedFeature<V : Any>(
        override val name: String,
        override val description: String,
        override val category: FeatureCategory = FeatureCategory.UNSPECIFIED,
        override val defaultValue: V,
        val values: Set<V>
) : Feature<V> {

    companion object {
        /**
         * Create an instance of [EnumeratedFeature] typed to the enum [V] whose values are
         * fetched through reflection from the class of [defaultValue].
         */
        fun <V : Enum<V>> forEnum(
                name: String,
                description: String,
                category: FeatureCategory = FeatureCategory.UNSPECIFIED,
                defaultValue: V
        ): EnumeratedFeature<V> {
            // enumConstants is null when the class is not an enum type. This includes a constant
            // with its own body, whose runtime class is an anonymous subclass. In that case this
            // fails fast instead of creating a feature with no values.
            val enumValues = defaultValue.javaClass.enumConstants?.toSet()
                    ?: error("Failed to extract enum set for ${defaultValue.javaClass.simpleName}.")
            // The set holds every constant, so defaultValue is always one of values.
            return EnumeratedFeature(name, description, category, defaultValue, enumValues)
        }

        /**
         * Generate a standardized boolean [EnumeratedFeature].
         */
        fun forBoolean(
                name: String,
                description: String,
                category: FeatureCategory = FeatureCategory.UNSPECIFIED,
                defaultValue: Boolean
        ) = EnumeratedFeature(name, description, category, defaultValue, setOf(true, false))
    }
}
