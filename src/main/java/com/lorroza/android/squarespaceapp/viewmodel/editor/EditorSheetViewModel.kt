/*
 * Drives the editor's two bottom sheets, the block editor form and the add-block menu, and relays
 * what the user does in them to the EditorBridge. State lives in properties delegated to
 * PublishSubjects, so the view sees visibility, contents, errors, haptic cues and drag events only
 * if it subscribes before they are set. start() resets both sheets and links their visibility so
 * that showing one closes or dismisses the other. It also throttles drag events on their way to
 * the editor and ties the page's bottom padding to which sheets are visible. Most editor calls
 * observe their result on the main scheduler and publish failures on errorObservable, and every
 * subscription is added to this view model via addTo.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import android.content.res.Resources
import android.graphics.Point
import android.view.DragEvent.ACTION_DRAG_ENTERED
import android.view.DragEvent.ACTION_DRAG_EXITED
import android.view.DragEvent.ACTION_DRAG_LOCATION
import android.view.DragEvent.ACTION_DROP
import androidx.annotation.VisibleForTesting
import com.google.gson.JsonObject
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.BlockConverter
import com.lorroza.android.squarespaceapp.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.featureflags.SimplifiedBlockDrawerFeatureFlag
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.ui.AddBlock
import com.lorroza.android.squarespaceapp.ui.fragments.OnBackPressedDelegate
import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.DragEvent
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.DragEvent.DragAction
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.DragEvent.DragAction.Coordinates
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.DragEvent.DropAction
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridge
import com.lorroza.android.squarespaceapp.ui.webview.PromiseRejectionException
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonPrimitive
import com.lorroza.android.squarespaceapp.util.extensions.tryString
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.reactnative.jsf.JsfInteractionListener
import com.lorroza.reactnative.jsf.JsfMessenger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Window length, in milliseconds, for the throttleLast applied to drag events in start().
 */
private const val DRAG_THROTTLE_INTERVAL = 100L

@HiltViewModel
class EditorSheetViewModel @Inject constructor(
  private val formConfigurationFactory: FormConfigurationFactory,
  private val schedulerProvider: SchedulerProvider,
  private val resources: Resources,
  private val blockConverter: BlockConverter,
  private val opEventLogger: OpEventLogger,
  private val messenger: JsfMessenger,
  private val blockDrawerFeatureFlag: SimplifiedBlockDrawerFeatureFlag
) : BaseRoutingViewModel<Router>(), JsfInteractionListener, OnBackPressedDelegate {

  /**
   * Must be assigned before any path that calls the editor runs, including a back press while the
   * block editor is showing; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var editor: EditorBridge

  @VisibleForTesting
  internal var log = Logger(EditorSheetViewModel::class)

  // Block Editor Visibility
  val blockEditorVisibilityObservable: Subject<Boolean> = PublishSubject.create()
  /**
   * Backed by ExtendedDelegates.subject over blockEditorVisibilityObservable, starting at false;
   * start() and controlDrawerBottomPadding react to what that subject emits.
   */
  @VisibleForTesting
  internal var isBlockEditorVisible: Boolean by ExtendedDelegates.subject(blockEditorVisibilityObservable, false)

  // Add Block Menu Visibility
  val blockMenuVisibilityObservable: Subject<Boolean> = PublishSubject.create()
  /**
   * Same delegate pattern as isBlockEditorVisible, tied to blockMenuVisibilityObservable.
   */
  @VisibleForTesting
  internal var isBlockMenuVisible: Boolean by ExtendedDelegates.subject(blockMenuVisibilityObservable, false)

  // Block editor contents.
  val rootFormObservable: Subject<FormNavigationRenderable.Push> = PublishSubject.create()
  /**
   * Form shown by the block editor; onPresentForm sets it just before it makes the editor sheet
   * visible.
   */
  private var rootForm: FormNavigationRenderable.Push? by ExtendedDelegates.optionalSubject(rootFormObservable)

  // Add Block Menu Contents.
  val blockRenderablesObservable: Subject<List<BlockRenderable>> = PublishSubject.create()
  /**
   * Rows for the add-block menu; both branches of onBlockMenuPressed set it before they show the
   * menu.
   */
  private var blockRenderables: List<BlockRenderable>? by ExtendedDelegates.optionalSubject(blockRenderablesObservable)

  /**
   * A PublishSubject keeps no past values, so the view misses any error emitted before it
   * subscribes.
   */
  val errorObservable: Subject<Throwable> = PublishSubject.create()
  /**
   * Set by most failed editor calls in this class; failed padding updates and failed clear-focus
   * requests are only logged.
   */
  private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

  // Drag 'n Drop
  private val displayDensity: Float
      by lazy { resources.displayMetrics.density }

  /**
   * Emits Unit each time a drag enters, via shouldPerformHapticFeedback in onDragStarted.
   */
  val performHapticFeedbackObservable: Subject<Unit> = PublishSubject.create()
  private var shouldPerformHapticFeedback: Unit? by ExtendedDelegates.optionalSubject(performHapticFeedbackObservable)

  /**
   * Fed by onDrag, onDrop and onDropCancelled; start() throttles it and forwards the events to the
   * editor.
   */
  @VisibleForTesting
  internal val dragEventObservable: Subject<DragEvent> = PublishSubject.create()
  private var dragEvent: DragEvent? by ExtendedDelegates.optionalSubject(dragEventObservable)

  /**
   * Carries a pending messenger call as a function of a String that the subscriber supplies;
   * navigateToFormPath and onSetFormValues emit here instead of calling the messenger themselves.
   */
  val formEventObservable: Subject<(String) -> Unit> = PublishSubject.create()
  private var formEvent: ((String) -> Unit)? by ExtendedDelegates.optionalSubject(formEventObservable)

  /**
   * Each call subscribes afresh, so calling it twice doubles every reaction set up below.
   */
  fun start() {
    // Ensure state is clear on VM start.
    isBlockEditorVisible = false
    // Both resets run before any subscription below exists, and PublishSubjects do not replay, so
    // none of the subscriptions sees these false values.
    isBlockMenuVisible = false

    // If we show the block editor the BlockMenu sheet should be hidden.
    blockEditorVisibilityObservable
        .filter { it }
        .subscribeOn(schedulerProvider.main)
        .subscribe { isBlockMenuVisible = false }
        .addTo(this)

    // If we show the BlockMenu we close the block editor
    blockMenuVisibilityObservable
        .filter { it }
        .subscribeOn(schedulerProvider.main)
        .subscribe { onBlockEditorDismissed() }
        .addTo(this)

    // Only the last drag event in each 100 ms window is forwarded, and an event equal to the one
    // just sent is dropped, so the editor does not get every pointer move. A failed send is reported
    // and later drag events are still forwarded.
    dragEventObservable
        .throttleLast(DRAG_THROTTLE_INTERVAL, TimeUnit.MILLISECONDS, schedulerProvider.computation)
        .distinctUntilChanged()
        .observeOn(schedulerProvider.main)
        .flatMapCompletable { event ->
          sendDragAndDropEvent(event)
              .doOnError {
                error = it
                log.error("Failed to send drag or drop event to the editor.", it)
              }
              .onErrorComplete()
        }
        .subscribe({
          log.info("Successfully sent drag or drop event to the editor.")
        }, {
          // Reached only if the subject or throttling chain itself fails, because send errors are
          // completed inside flatMapCompletable; after this, no further drag events are forwarded.
          error = it
          log.error("Failed to send drag or drop event to the editor.", it)
        }).addTo(this)

    // Wires the page's bottom padding to the two visibility subjects.
    controlDrawerBottomPadding()
  }

  /**
   * Handles one sheet per press, the menu before the editor. For example, with both flagged
   * visible, the first press hides the menu and the second asks the editor to dismiss. Returns
   * false only when neither sheet is visible.
   */
  override fun onBackPressed(): Boolean {
    when {
      isBlockMenuVisible -> {
        isBlockMenuVisible = false
      }
      isBlockEditorVisible -> {
        // Only asks the editor to dismiss; the sheet stays visible until the editor confirms.
        onBlockEditorDismissed()
      }
      else -> {
        return false
      }
    }

    return true
  }

  /**
   * Hides the editor sheet without notifying the editor, unlike onBlockEditorDismissed; nothing
   * changes until the returned Completable is subscribed.
   */
  fun onDismissForm(): Completable {
    return Completable.complete()
        .doOnComplete { isBlockEditorVisible = false }
        .subscribeOn(schedulerProvider.main)
  }

  /**
   * Same deferred pattern for the menu: nothing changes until subscribed.
   */
  fun onDismissBlockMenu(): Completable {
    return Completable.complete()
        .doOnComplete { isBlockMenuVisible = false }
        .subscribeOn(schedulerProvider.main)
  }

  fun onBlockEditorDismissed() {
    if (!isBlockEditorVisible) return

    // Visibility changes only after the editor answers. On success the sheet hides, and a
    // PromiseRejectionException sets it visible again. Any other error leaves the sheet as it was
    // and goes to errorObservable.
    editor.formDismissed()
        .observeOn(schedulerProvider.main)
        .subscribe({
          isBlockEditorVisible = false
          log.info("Successfully sent form dismiss notification.")
        }, {
          if (it is PromiseRejectionException) {
            log.info("Editor rejected form dismissal. Re-opening block editor...")
            isBlockEditorVisible = true
          } else {
            error = it
            log.error("Failed to send form dismiss notification.", it)
          }
        }).addTo(this)
  }

  /**
   * Builds the form from the editor's JSON only when subscribed, wraps it in a Push and shows it,
   * with start, success or fail operational events around the work. If the build fails, the
   * subscriber gets the error and the sheet stays as it was.
   */
  fun onPresentForm(jsonObject: JsonObject): Completable {
    return Single.fromCallable { formConfigurationFactory.blockEditor(jsonObject) }
        .map { FormNavigationRenderable.Push(it, true, false) }
        .doOnSubscribe {
          opEventLogger.start("native", "editor", "presentForm")
        }
        .doOnSuccess {
          rootForm = it
          isBlockEditorVisible = true
          opEventLogger.success("native", "editor", "presentForm")
        }
        .doOnError {
          opEventLogger.fail("native", "editor", "presentForm", "Failed to present form requested by the Editor", it)
        }
        .subscribeOn(schedulerProvider.main)
        .ignoreElement()
  }

  /**
   * Defers the navigate message: the function is emitted on formEventObservable when subscribed,
   * and its observer supplies the String that becomes sendAction's first argument. A route
   * "details" is sent as the map route to details.
   */
  fun navigateToFormPath(formRoute: String): Completable {
    return onFormEvent {
      messenger.sendAction(it, "navigate", mapOf("route" to formRoute))
    }
  }

  /**
   * Same deferral as navigateToFormPath, sending setFormValue with the editor's JSON as given.
   */
  fun onSetFormValues(jsonObject: JsonObject): Completable {
    return onFormEvent {
      messenger.sendAction(it, "setFormValue", jsonObject)
    }
  }

  /**
   * Subscribing only stores the function, on the main scheduler; no message is sent here.
   */
  private fun onFormEvent(formEvent: (String) -> Unit): Completable {
    return Completable.fromAction { this.formEvent = formEvent }.subscribeOn(schedulerProvider.main)
  }

  /**
   * Splits form actions by their props. For example, props with "route" set to "details" call
   * onFormNavigation(action, "details"). Null props, a missing key, or a value that
   * tryJsonPrimitive or tryString turns into null sends the bare action instead.
   */
  override fun onAction(action: String, props: JsonObject?) {
    val route = props?.get("route")
        ?.tryJsonPrimitive
        ?.tryString

    if (route == null) {
      onAction(action)
    } else {
      onFormNavigation(action, route)
    }
  }

  /**
   * Forwards the action name to the editor; a failure is published on errorObservable and logged
   * with the action's name.
   */
  internal fun onAction(action: String) {
    editor.sendAction(action)
        .observeOn(schedulerProvider.main)
        .subscribe({
          log.info("Successfully sent form action to the editor.")
        }, {
          error = it
          log.error("Failed to send $action to the editor.", it)
        }).addTo(this)
  }

  /**
   * Only route is sent to the editor; action appears solely in the failure log.
   */
  internal fun onFormNavigation(action: String, route: String) {
    editor.onFormNavigation(route)
        .observeOn(schedulerProvider.main)
        .subscribe({
          log.info("Successfully sent form navigation route to the editor.")
        }, {
          error = it
          log.error("Failed to send navigation route $route for action $action to the editor.", it)
        }).addTo(this)
  }

  /**
   * Forwards each form change to the editor as given, one send per call.
   */
  override fun onChange(newValues: JsonObject) {
    editor.updateFormData(newValues)
        .observeOn(schedulerProvider.main)
        .subscribe({
          log.info("Successfully sent form data to the editor.")
        }, {
          error = it
          log.error("Failed to send form data update to the editor.", it)
        }).addTo(this)
  }

  /**
   * Returns true for the two handled items and false for any other id. action_add toggles the
   * add-block menu, while action_toggle_viewport only hides the menu here.
   */
  fun onMenuItemPressed(itemId: Int): Boolean {
    when (itemId) {
      R.id.action_add -> {
        onBlockMenuPressed()
      }
      R.id.action_toggle_viewport -> {
        isBlockMenuVisible = false
      }
      else -> {
        return false
      }
    }
    return true
  }

  /**
   * Padding equals the peek height only when exactly one sheet is visible. The editor stream
   * starts with the current editor value, but the menu stream has none, so nothing is combined
   * until menu visibility is next set. A failed setBottomPadding ends the chain, and padding then
   * stops following visibility.
   */
  private fun controlDrawerBottomPadding() {
    // Pixel size of block_drawer_peek when visible, else 0.
    fun getDrawerHeight(visible: Boolean) = when {
      visible -> resources.getDimensionPixelSize(R.dimen.block_drawer_peek)
      else -> 0
    }

    val menuVisibility = blockMenuVisibilityObservable
    val editorVisibility = blockEditorVisibilityObservable.startWith(isBlockEditorVisible)

    // Example: editor true and menu false give peek, while both true or both false give 0.
    // Upstream values 0, peek, peek with the seeded 0 in front become 0, peek after
    // distinctUntilChanged, and skip(1) leaves only peek.
    editorVisibility.combineLatestWith(menuVisibility)
        // ensure state changes happen on the main thread.
        .subscribeOn(schedulerProvider.main)
        .map { (isEditorVisible, isMenuVisible) ->
          getDrawerHeight(isMenuVisible xor isEditorVisible)
        }
        // start() hides both sheets, so the page starts with no padding and a first 0 is no change.
        .startWith(0)
        .distinctUntilChanged()
        .skip(1)
        .flatMapCompletable { paddingPx -> editor.setBottomPadding(paddingPx) }
        .subscribe({
          log.info("Updated web content padding successfully.")
        }, {
          log.error("Failed to update web content padding.", it)
        })
        .addTo(this)
  }

  /**
   * Toggles the menu. When it is open, this closes it. Otherwise focus is cleared first, with a
   * clear-focus failure only logged so the menu still opens, and the rows are built before the
   * menu is shown. On a later error the menu stays hidden and the error is published.
   */
  private fun onBlockMenuPressed() {
    if (isBlockMenuVisible) {
      onBlockMenuDismissed()
    } else if (!blockDrawerFeatureFlag.value) {
      editor.clearFocus()
          .doOnError { log.error("Failed to send clear focus request to the editor.", it) }
          .onErrorComplete()
          .andThen(editor.getSupportedBlocks())
          .toObservable()
          .flatMapIterable { blocks ->
            blockConverter.convertToRenderableLegacy(blocks) {
              // Each row's click passes its block type string to onBlockClicked.
              onBlockClicked(it)
            }
          }
          .toList()
          .observeOn(schedulerProvider.main)
          .subscribeOn(schedulerProvider.main)
          .subscribe({
            blockRenderables = it
            isBlockMenuVisible = true
          }, {
            error = it
          }).addTo(this)
    } else {
      // With the flag on, the editor is not asked for blocks; the rows are built by
      // convertToRenderable from every AddBlock value.
      editor.clearFocus()
          .doOnError { log.error("Failed to send clear focus request to the editor.", it) }
          .onErrorComplete()
          // clearFocus returns a completable - Move to single.
          .toSingleDefault(Unit)
          .map {
            blockConverter.convertToRenderable(AddBlock.values().toList()) {
              onBlockClicked(it)
            }
          }
          .observeOn(schedulerProvider.main)
          .subscribeOn(schedulerProvider.main)
          .subscribe({
            blockRenderables = it
            isBlockMenuVisible = true
          }, {
            error = it
          }).addTo(this)
    }
  }

  /**
   * Hides the menu only if it is showing, so no false is written when it is already hidden;
   * onDonePressed behaves the same.
   */
  fun onBlockMenuDismissed() {
    if (isBlockMenuVisible) {
      isBlockMenuVisible = false
    }
  }

  fun onDonePressed() {
    if (isBlockMenuVisible) {
      isBlockMenuVisible = false
    }
  }

  /**
   * Maps Android drag actions to editor drag steps. Other actions, such as ACTION_DRAG_STARTED,
   * are ignored, and true is returned for every action.
   */
  fun handleDragAction(dragSessionId: String, blockType: String, action: Int, coordinateX: Float, coordinateY: Float): Boolean {
    when (action) {
      ACTION_DRAG_ENTERED -> onDragStarted()
      ACTION_DRAG_LOCATION -> onDrag(dragSessionId, blockType, toPoint(coordinateX, coordinateY))
      ACTION_DROP -> onDrop(dragSessionId)
      ACTION_DRAG_EXITED -> onDropCancelled(dragSessionId)
    }
    return true
  }

  /**
   * Closes the menu before asking the editor to insert the block; an insert failure is published
   * on errorObservable.
   */
  internal fun onBlockClicked(blockType: String) {
    isBlockMenuVisible = false

    editor.insertBlock(blockType)
        .subscribe({
          log.info("Successfully sent insert block event to the editor.")
        }, {
          error = it
          log.error("Failed to send insert block event to the editor.", it)
        })
        .addTo(this)
  }

  /**
   * A drag entering closes the menu if it is open and emits one haptic cue.
   */
  private fun onDragStarted() {
    if (isBlockMenuVisible) {
      isBlockMenuVisible = false
    }
    shouldPerformHapticFeedback = Unit
  }

  /**
   * The blockType from handleDragAction arrives here as blockId; the point is already in
   * density-independent units from toPoint.
   */
  private fun onDrag(dragSessionId: String, blockId: String, point: Point) {
    dragEvent = DragAction(dragSessionId,
        blockId,
        Coordinates(point.x, point.y))
  }

  /**
   * A drop and a cancelled drop both become a DropAction for the same session, told apart by the
   * cancelled flag.
   */
  private fun onDrop(dragSessionId: String) {
    dragEvent = DropAction(dragSessionId)
  }

  private fun onDropCancelled(dragSessionId: String) {
    dragEvent = DropAction(dragSessionId, cancelled = true)
  }

  /**
   * The when needs no else because DragAction and DropAction together cover every DragEvent; a
   * DragAction goes to editor.drag and a DropAction to editor.drop.
   */
  private fun sendDragAndDropEvent(dragEvent: DragEvent): Completable {
    return when (dragEvent) {
      is DragAction -> editor.drag(dragEvent)
      is DropAction -> editor.drop(dragEvent)
    }
  }

  /**
   * Converts pixels to density-independent units, truncating toward zero: with density 2.75, x
   * 550.0 becomes 200 and y 100.0 becomes 36 (36.36 truncated).
   */
  private fun toPoint(x: Float, y: Float) = Point((x / displayDensity).toInt(), (y / displayDensity).toInt())

}
