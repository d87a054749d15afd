package com.lorroza.android.commerce.pos.bottomsheet

import androidx.fragment.app.Fragment
import com.lorroza.android.mvvm.routing.RoutingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class BottomSheetContainerViewModel @Inject constructor() : RoutingViewModel<BottomSheetContainerRouter>() {
    /**
     * PublishSubject does not replay values to late subscribers. Anything emitted before the
     * fragment registers is lost.
     */
    val bottomSheetStateObservable : Subject<Int> = PublishSubject.create()
    val scrimVisibleObservable : Subject<Boolean> = PublishSubject.create()

    /**
     * Holds the last state reported by BottomSheetBehavior, not the last one requested. It starts
     * as hidden.
     */
    private var bottomSheetState = SHEET_HIDDEN

    fun start() {
        initialize {
            // Set initial UI values
            bottomSheetStateObservable.onNext(bottomSheetState)
            scrimVisibleObservable.onNext(false)
        }
    }

    /**
     * Call this method to initiate handling of the provided [fragment].
     *
     * @param fragment Cannot be null
     */
    fun show(fragment: Fragment, tag: String) {
        route { show(fragment, tag) }

        scrimVisibleObservable.onNext(true)

        // Show bottom sheet.
        // Regardless of current state, we will immediately set to expanded so that any previous
        // bottom sheet fragments are no longer visible.
        bottomSheetStateObservable.onNext(SHEET_EXPANDED)
    }

    /**
     * Call this method to hide currently displayed bottom sheet.
     */
    fun hide() {
        // The scrim is not cleared here. That happens when the behavior reports hidden back
        // through onBottomSheetStateChanged.
        bottomSheetStateObservable.onNext(SHEET_HIDDEN)
    }

    /**
     * Callback when bottom sheet state has changed.
     */
    fun onBottomSheetStateChanged(newState: Int) {
        when (newState) {
            // Collapsed is handled like hidden: the content is popped and the scrim cleared, so
            // the sheet never rests collapsed with content.
            SHEET_COLLAPSED, SHEET_HIDDEN -> {
                // Remove the bottom sheet content.
                // NOTE: we hide the scrim background so that the bottom sheet is completely hidden
                route { hide(BottomSheetContainerFragment.TAG) }
                scrimVisibleObservable.onNext(false)
            }
        }

        // Updated for every state, including dragging and settling.
        bottomSheetState = newState
    }

    /**
     * Callback when the transparent scrim overlay has been pressed.
     */
    fun onScrimViewPressed() {
        bottomSheetStateObservable.onNext(SHEET_HIDDEN)
    }

    /**
     * Returns true if an action was performed (closing bottom sheet) that should
     * replace the normal back press action.
     */
    fun onBackPressed(): Boolean {
        // Any state except hidden counts as open, including collapsed or settling, so back presses
        // are consumed until the behavior reports hidden.
        return if (bottomSheetState != SHEET_HIDDEN) {
            // BottomSheet is displayed, hide the bottom sheet.
            bottomSheetStateObservable.onNext(SHEET_HIDDEN)
            true
        } else {
            // Nothing has been handled, carry on.
            false
        }
    }
}
