package com.lorroza.android.features

/**
 * A contract which defines a segregated, fine-grained expression of functionality, identified by
 * name and carrying a default value of type [V].
 */
interface Feature<V : Any> {
    /**
     * Identifier for the feature.
     */
    val name: String

    /**
     * Description or a short summary explaining the feature's goal.
     */
    val description: String

    /**
     * A categorical grouping for the Feature.
     */
    val category: FeatureCategory

    /**
     * The default value for the feature.
     */
    val defaultValue: V
}
