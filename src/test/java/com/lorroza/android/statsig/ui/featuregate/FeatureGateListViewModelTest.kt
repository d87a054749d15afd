/*
 * Drives FeatureGateListViewModel through its Load and Search actions under Robolectric and checks
 * which FeatureGate entries its state lists after each one. The view model sits on the Statsig
 * service built by StatsigModule. gatesAfter dispatches one action and polls until a fresh state
 * that is not loading appears, and every result is read through it. Each search starts from the
 * state the previous action left, so the assertions rely on running in this order.
 */
package com.lorroza.android.statsig.ui.featuregate

import android.app.Application
import android.content.Context
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.statsig.FeatureGate
import com.lorroza.android.statsig.di.StatsigModule
import com.lorroza.android.statsig.impl.StatsigUserProvider
import com.lorroza.stub.server.STAND_IN_ENV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureGateListViewModelTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    // the service as the app's StatsigModule provides it; no Statsig service is reachable here
    private val viewModel = FeatureGateListViewModel(
        StatsigModule.provideStatsigService(
            application, CoroutineScope(SupervisorJob() + Dispatchers.IO),
            StatsigUserProvider(UserStore(PreferenceAccessor(application.getSharedPreferences("user", Context.MODE_PRIVATE))), ApplicationInfo(application)),
            AndroidLogger.Factory(), STAND_IN_ENV
        )
    )

    /**
     * Returns the gates of the first state that is a different object from the one seen before
     * dispatching and is not loading. Comparing by identity keeps an earlier finished state, whose
     * isLoading is already false, from being returned at once. Each of the up to 400 rounds runs
     * pending main-looper work and then sleeps 25 ms, so a result that takes longer than about 10
     * seconds fails with "still loading".
     */
    private fun gatesAfter(action: FeatureGateListAction): List<FeatureGate> {
        val before = viewModel.state.value
        viewModel.dispatchAction(action)
        repeat(400) {
            ShadowLooper.idleMainLooper()
            val state = viewModel.state.value
            if (state !== before && !state.isLoading) return state.featureGates.map { it.gate }
            Thread.sleep(25)
        }
        throw AssertionError("still loading")
    }

    @Test
    fun listsEveryGateOffUntilStatsigAnswersAndSearchesByNameOrId() {
        assertEquals(FeatureGate.values().toList(), gatesAfter(FeatureGateListAction.Load))
        // Two entries are expected, each off.
        assertEquals(listOf(false, false), viewModel.state.value.featureGates.map { it.value })

        // "Gate B" is expected to find TEST_GATE_B, yet "gate b" further down finds nothing, so
        // the expected match depends on letter case; a single space lists every gate again.
        assertEquals(listOf(FeatureGate.TEST_GATE_B), gatesAfter(FeatureGateListAction.Search("Gate B")))
        assertEquals(listOf(FeatureGate.TEST_GATE_A), gatesAfter(FeatureGateListAction.Search("test_gate_a")))
        assertEquals(emptyList<FeatureGate>(), gatesAfter(FeatureGateListAction.Search("gate b")))
        assertEquals(FeatureGate.values().toList(), gatesAfter(FeatureGateListAction.Search(" ")))
    }
}
