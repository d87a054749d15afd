package com.lorroza.android.statsig

/**
 * The feature gates the app reads from Statsig.
 *
 * @param id the gate's name in Statsig
 * @param displayName the name the Statsig console lists the gate under
 * @param description what the gate turns on, shown under the name in the Statsig console
 */
enum class FeatureGate(
    val id: String,
    val displayName: String,
    val description: String
) {
    TEST_GATE_A(
        id = "test_gate_a",
        displayName = "Test Gate A",
        description = "Gates nothing; checks that gate values reach the app"
    ),
    TEST_GATE_B(
        id = "test_gate_b",
        displayName = "Test Gate B",
        description = "Gates nothing; checks that overrides reach the app"
    )
}
