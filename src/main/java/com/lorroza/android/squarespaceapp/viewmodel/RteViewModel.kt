/*
 * Relays rich text toolbar traffic between the web editor and a React Native toolbar. Visibility,
 * item states and options from the editor arrive as Completables; the item states and options are
 * forwarded through the messenger, tagged with the reference id. Messages the toolbar posts back
 * are sent to the editor bridge. start must run before item states or options are forwarded, and
 * editor must be assigned before onPostMessage, since both are lateinit.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.RteToolbar
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridge
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.reactnative.rte.module.RteToolbarManager
import com.lorroza.reactnative.rte.view.RteToolbarContract
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class RteViewModel @Inject constructor(
  @Named("scheduler_main")
  private val mainScheduler: Scheduler,
  private val rteToolbarMessenger: RteToolbarManager.Messenger
) : BaseRoutingViewModel<Router>(), RteToolbarContract.Messages {

  /**
   * Set only by start; reading it earlier throws UninitializedPropertyAccessException.
   */
  @VisibleForTesting internal lateinit var referenceId: String
  @VisibleForTesting internal var log: Logger = Logger(RteViewModel::class)

  lateinit var editor: EditorBridge

  /**
   * A BehaviorSubject replays the latest visibility to each new subscriber.
   */
  val visibilityObservable: Subject<Boolean> =
      BehaviorSubject.create<Boolean>().log()
  private var isToolbarVisible: Boolean by SubjectDelegate(visibilityObservable, false)

  fun start(referenceId: String) {
    this.referenceId = referenceId
  }

  /**
   * Nothing happens until the returned Completable is subscribed; subscribeOn makes the visibility
   * write run on the main scheduler.
   */
  fun onVisibilityChanged(visibility: RteToolbar.Visibility): Completable =
      Single.just(visibility)
          .map { it.isVisible }
          .doOnSuccess { isToolbarVisible = it }
          .subscribeOn(mainScheduler)
          .ignoreElement()

  /**
   * observeOn moves the messenger call onto the main scheduler; callers get only completion or an
   * error, not the states.
   */
  fun onItemStatesUpdated(itemStates: RteToolbar.ItemStates): Completable =
      Single.just(itemStates)
          .map { it.toolbarItemStates }
          .observeOn(mainScheduler)
          .doOnSuccess { rteToolbarMessenger.setItemStates(referenceId, it) }
          .ignoreElement()

  fun onOptionsUpdated(options: RteToolbar.Options): Completable =
      Single.just(options)
          .map { it.toolbarOptions }
          .observeOn(mainScheduler)
          .doOnSuccess { rteToolbarMessenger.setOptions(referenceId, it) }
          .ignoreElement()

  /**
   * Fire-and-forget: addTo ties the subscription to this view model's disposables, and failures
   * are logged rather than rethrown.
   */
  override fun onPostMessage(action: String, value: JsonObject?) {
    editor.sendToolbarMessage(action, value)
        .subscribeOn(mainScheduler)
        .subscribe(
            { log.info("RTEToolbar message sent from RN to Editor successfully") },
            {
              // Wraps the cause so the log names the action that failed.
              val e = IllegalArgumentException("Unable to send [$action] message to Editor.", it)
              log.error("Failed to send message to RN to Editor : $value", e)
            }
        )
        .addTo(this)
  }
}
