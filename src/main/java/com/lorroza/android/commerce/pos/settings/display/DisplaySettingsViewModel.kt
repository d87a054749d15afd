/*
 * Loads the stored display settings, falling back to DisplaySettings.DEFAULT when nothing is
 * stored, then follows the repository's change stream and turns each distinct value into a
 * renderable published on a BehaviorSubject. The converter receives a callback, so changes made
 * from the rendered settings call updateSettings, which saves a fresh DisplaySettings. Nothing is
 * emitted until start runs. Repository work is subscribed on the io scheduler, and results are
 * delivered on main.
 */
package com.lorroza.android.commerce.pos.settings.display

import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class DisplaySettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val displaySettingsConverter: DisplaySettingsConverter,
    private val posRoutePublisher: PosRoutePublisher,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    companion object {
        private val LOG = Logger(DisplaySettingsViewModel::class)
    }

    /**
     * A BehaviorSubject keeps the latest renderable, so a view that subscribes after an emission
     * still receives the current state at once.
     */
    val displaySettingsRenderableObservable: Subject<DisplaySettingsRenderable> = BehaviorSubject.create()

    fun start() {
        initialize {
            // toSingle with the default guarantees one value even when nothing is saved.
            // distinctUntilChanged drops an observed value equal to the previous one, so identical
            // settings are not rendered twice.
            settingsRepository.getDisplaySettings()
                .toSingle(DisplaySettings.DEFAULT)
                .toObservable()
                .mergeWith(settingsRepository.observeDisplaySettings())
                .distinctUntilChanged()
                .map { displaySettings ->
                    displaySettingsConverter.convert(displaySettings) { displayType, showSoldOutProducts, showStockCounts ->
                        this.updateSettings(displayType, showSoldOutProducts, showStockCounts)
                    }
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(this.displaySettingsRenderableObservable::onNext) { throwable -> LOG.error("Error subscribing to display settings", throwable) }
                .addTo(this)
        }
    }

    /**
     * Errors are logged, then swallowed by onErrorComplete, so a failed save never reaches the
     * subscriber or the view.
     */
    internal fun updateSettings(displayType: DisplayType, showSoldOutProducts: Boolean, showStockCounts: Boolean) {
        val displaySettings = DisplaySettings(displayType, showSoldOutProducts, showStockCounts)
        settingsRepository.saveDisplaySettings(displaySettings)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnError { throwable -> LOG.error("Problem saving display settings", throwable) }
            .onErrorComplete()
            .subscribe()
    }

    fun onNavigateUpPressed() {
        posRoutePublisher.navigateUp()
    }

}
