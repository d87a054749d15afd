/*
 * Backs the recycle bin screen by exposing Rx subjects that the view observes, each fed by a
 * private delegated property that the methods assign. start() builds one pipeline that combines
 * the site config, the current site and the ordered recycle bin pages. It converts them into row
 * renderables, blanks the list for users without full access, and then triggers a refresh.
 * Restore, delete-all and refresh each set the shared loading flag while they run, report start,
 * success and failure to the operational logger, and on restore or delete-all failure publish an
 * alert whose retry button repeats the same action.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.StringRes
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.RecycleBinConverter
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageEntity
import com.lorroza.android.squarespaceapp.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.RecycleBinRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.RecycleBinItemRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class RecycleBinViewModel @Inject constructor(
    private val recycleBinRepository: RecycleBinRepository,
    private val siteConfigRepository: SiteConfigRepository,
    private val sitesListRepository: SitesListRepository,
    private val siteLayoutRepository: SiteLayoutRepository,
    private val accountPermissionsRepository: AccountPermissionsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val recycleBinConverter: RecycleBinConverter,
    private val eventLogger: LegacyEventLogger,
    private val productEventLogger: ProductEventLogger,
    private val opEventLogger: OpEventLogger
) : BaseRoutingViewModel<Router>() {
    internal var log = Logger(RecycleBinViewModel::class)

    /**
     * A BehaviorSubject replays the latest list to each new subscriber, so a view that subscribes
     * after the first emission still gets the current rows.
     */
    val dataObservable: Subject<List<RecycleBinItemRenderable>> = BehaviorSubject.create()
    /**
     * Rows reach dataObservable through this delegate; the local pipeline in start() assigns here
     * rather than emitting on the subject directly.
     */
    private var data: List<RecycleBinItemRenderable>? by OptionalSubjectDelegate(dataObservable)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading: Boolean by SubjectDelegate(loadingObservable, false)

    /**
     * Unlike the other outputs this is a PublishSubject, so a view that subscribes late misses any
     * connection state emitted before it subscribed.
     */
    val noConnectionObservable: Subject<Boolean> = PublishSubject.create()
    private var noConnection: Boolean? by ExtendedDelegates.optionalSubject(noConnectionObservable, false)

    val alertObservable: Subject<AlertRenderable> = BehaviorSubject.create()
    private var alert: AlertRenderable? by OptionalSubjectDelegate(alertObservable)

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = BehaviorSubject.create()
    /**
     * Keyed by menu item id; the += in onPermissionsUpdate builds a new map and reassigns it, so
     * each change passes through the delegate setter.
     */
    private var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(menuItemsObservable, mutableMapOf())

    fun start() = initialize {
        // Build and observe data
        var dataObservable = siteConfigRepository.observe()
            .combineLatestWith(sitesListRepository.getCurrentSite().toObservable()) { siteConfig, site -> siteConfig to site }
            .combineLatestWith(recycleBinRepository.observeOrdered())
            .distinctUntilChanged()
            .map { (configAndSite, list) ->
                recycleBinConverter.convertWithSections(
                    pages = list,
                    templateInstallation = configAndSite.first.templateInstallation,
                    siteVersion = configAndSite.second.version,
                    onMenuItemClick = { page, itemId -> onRowMenuItemClick(page, itemId) }
                )
            }

        // Hide data if the user doesn't have access
        dataObservable = accountPermissionsRepository.observe().combineLatestWith(dataObservable)
            .map { (permission, list) ->
                val visibleList = list.takeIf { hasRecycleBinAccess(permission) }
                visibleList ?: listOf()
            }
            .compose(schedulerProvider.observable())
        // A successful emission also clears noConnection. An error ends this subscription, so no
        // further list updates arrive until start() builds the pipeline again.
        dataObservable.subscribe({
            data = it
            noConnection = false
        }, {
            noConnection = true
            log.error("An error occurred when loading recycle bin items", it)
        }).addTo(this)

        // Update page UI from permissions (i.e. toolbar icons)
        accountPermissionsRepository.observe()
            .compose(schedulerProvider.observable())
            .subscribe({ onPermissionsUpdate(it) }, {
                log.error("An error occurred when observing account permissions.", it)
            })
            .addTo(this)

        // Refresh screen data
        onRefresh()
        productEventLogger.pages().onRecycleBinView()
    }

    /**
     * Update the UI based on permission being available or not.
     */
    private fun onPermissionsUpdate(accountPermission: AccountPermission) {
        val hasRecycleBinAccess = hasRecycleBinAccess(accountPermission)
        // Only the delete-all entry is set; for example, a READ-only permission maps to isVisible
        // = false and the toolbar hides that action.
        menuItemRenderables += R.id.action_delete_all to MenuItemRenderable(isVisible = hasRecycleBinAccess)
    }

    /**
     * Check if the user has access to the recycle bin. The user needs full access.
     */
    private fun hasRecycleBinAccess(accountPermission: AccountPermission) =
        accountPermission == AccountPermission.FULL_ACCESS

    fun onRefresh() {
        // The config refresh completes first, and only then is the permission read. For anything
        // other than FULL_ACCESS the filter yields no value, so flatMapCompletable completes
        // without calling recycleBinRepository.refresh(), and the success event is still logged.
        // New rows are not returned here; they reach the screen only through the observeOrdered
        // stream subscribed in start().
        val refreshObservable = siteConfigRepository.observeRefresh()
            .andThen(accountPermissionsRepository.get())
            // Do not refresh if we don't have access to this endpoint
            .filter { it == AccountPermission.FULL_ACCESS }
            .flatMapCompletable {
                recycleBinRepository.refresh()
                    .doOnSubscribe { log.debug { "Refreshing recycle bin list" } }
                    .doOnComplete { log.debug { "Successfully refreshed recycle bin list" } }
                    .doOnError { log.error("An error occurred when refreshing recycle bin", it) }
            }.compose(schedulerProvider.completable())
            .doOnSubscribe {
                // isLoading is set on subscription, and doAfterTerminate clears it after either
                // completion or error.
                isLoading = true
                opEventLogger.start(
                    origin = "native",
                    feature = "recycleBin",
                    action = "refresh"
                )
            }
            .doOnComplete {
                opEventLogger.success(
                    origin = "native",
                    feature = "recycleBin",
                    action = "refresh"
                )
            }
            .doOnError {
                opEventLogger.fail(
                    origin = "native",
                    feature = "recycleBin",
                    action = "refresh",
                    error = it.localizedMessage,
                    exception = it
                )
            }
            .doAfterTerminate { isLoading = false }

        // Any failure in the chain, including an error already logged inside flatMapCompletable,
        // marks the screen as having no connection.
        refreshObservable.subscribe({}, { noConnection = true }).addTo(this)
    }

    fun onRestoreItem(item: RecycleBinPageEntity) {
        productEventLogger.pages().onRestoreRecycleBinItemClick()
        eventLogger.click("recycleBin", "restoreButton")
        // Loading is switched on before the chain is built. It is switched off by doAfterTerminate
        // once the restore and the layout refresh both finish or one of them fails.
        isLoading = true
        // The site layout is refreshed only after the restore completes, and a failure in either
        // step takes the error path below.
        val restoreObservable = recycleBinRepository.restorePage(item)
            .andThen(siteLayoutRepository.observeRefresh())
            .compose(schedulerProvider.completable())
            .doAfterTerminate { isLoading = false }
            .doOnSubscribe {
                opEventLogger.start(
                    origin = "native",
                    feature = "recycleBin",
                    action = "restorePage"
                )
            }
            .doOnComplete {
                opEventLogger.success(
                    origin = "native",
                    feature = "recycleBin",
                    action = "restorePage"
                )
            }
            .doOnError {
                opEventLogger.fail(
                    origin = "native",
                    feature = "recycleBin",
                    action = "restorePage",
                    error = it.localizedMessage,
                    exception = it
                )
            }
        restoreObservable.subscribe({
            log.debug { "Successfully restored item ${item.id} - ${item.title}" }
        }, {
            // Retry calls onRestoreItem with the same item, so the click events and the
            // operational start event are logged again for each attempt.
            showAlert(
                titleId = R.string.recycle_bin_error_restoring_title,
                messageId = R.string.recycle_bin_error_message,
                positiveButtonTextId = R.string.dialog_button_try_again,
                positiveButtonCallback = { onRestoreItem(item) }
            )
            log.error("An error occurred when restoring a page", it)
        }).addTo(this)
    }

    /**
     * Returns true only for ids handled here, so the caller can fall back to other handling for
     * any other id.
     */
    fun onMenuItemClick(itemId: Int): Boolean {
        when (itemId) {
            R.id.action_delete_all -> onDeleteAllClicked()
            else -> return false
        }
        return true
    }

    /**
     * Only shows the confirmation; nothing is deleted until onDeleteAllConfirmed runs from the
     * alert's positive button.
     */
    private fun onDeleteAllClicked() {
        eventLogger.click("recycleBin", "deleteAllButton")
        showDeleteAllAlert()
    }

    /**
     * Handles menu item clicks on recycle bin rows. Only restore is handled.
     */
    internal fun onRowMenuItemClick(item: RecycleBinPageEntity, itemId: Int): Boolean {
        when (itemId) {
            R.id.action_restore -> onRestoreItem(item)
            else -> return false
        }
        return true
    }

    /**
     * Reached from the confirmation dialog and from the retry button of the failure alert, and
     * each call logs the confirm click again.
     */
    internal fun onDeleteAllConfirmed() {
        productEventLogger.pages().onEmptyRecycleBinConfirmClick()
        eventLogger.click("emptyTrash", "ok")
        isLoading = true
        // Unlike onRefresh, no permission check happens here; the delete button's visibility from
        // onPermissionsUpdate is the only gate shown in this class.
        val deleteAllObservable = recycleBinRepository.deleteAllPages()
            .compose(schedulerProvider.completable())
            .doAfterTerminate { isLoading = false }
            .doOnSubscribe {
                opEventLogger.start(
                    origin = "native",
                    feature = "recycleBin",
                    action = "deleteAll"
                )
            }
            .doOnComplete {
                opEventLogger.success(
                    origin = "native",
                    feature = "recycleBin",
                    action = "deleteAll"
                )
            }
            .doOnError {
                opEventLogger.fail(
                    origin = "native",
                    feature = "recycleBin",
                    action = "deleteAll",
                    error = it.localizedMessage,
                    exception = it
                )
            }

        deleteAllObservable.subscribe({
            log.debug("Successfully deleted all items in the recycle bin")
        }, {
            // The retry button skips the confirmation dialog and calls onDeleteAllConfirmed
            // directly.
            showAlert(
                titleId = R.string.recycle_bin_error_deleting_title,
                messageId = R.string.recycle_bin_error_message,
                positiveButtonTextId = R.string.dialog_button_try_again,
                positiveButtonCallback = { onDeleteAllConfirmed() }
            )
            log.error("An error occurred when delete all pages in recycle bin", it)
        }).addTo(this)
    }

    /**
     * Only logs the cancel click; the alert value is left as it is.
     */
    internal fun onDeleteAllCancelled() {
        eventLogger.click("emptyTrash", "cancel")
    }

    fun onNavigateUp() = route { closeScreen() }

    /**
     * The confirm button leads to onDeleteAllConfirmed and the cancel button to
     * onDeleteAllCancelled, which only logs the click.
     */
    private fun showDeleteAllAlert() {
        eventLogger.view("emptyTrash")
        showAlert(
            titleId = R.string.recycle_bin_dialog_delete_all_title,
            messageId = R.string.recycle_bin_dialog_delete_all_message,
            positiveButtonTextId = R.string.dialog_button_delete,
            positiveButtonCallback = { onDeleteAllConfirmed() },
            negativeButtonCallback = { onDeleteAllCancelled() }
        )
    }

    /**
     * Every alert uses the horizontal layout with a cancel button, and the default negative
     * callback does nothing. Assigning alert replaces any earlier alert, and the BehaviorSubject
     * replays the last one to a view that subscribes again.
     */
    private fun showAlert(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        @StringRes positiveButtonTextId: Int,
        positiveButtonCallback: () -> Unit,
        negativeButtonCallback: () -> Unit = {}) {
        alert = AlertRenderable.Horizontal(
            title = TextRenderable.StringRes(titleId),
            message = TextRenderable.StringRes(messageId),
            positiveButton = AlertRenderable.ButtonRenderable(
                TextRenderable.StringRes(positiveButtonTextId), onPressed = positiveButtonCallback
            ),
            negativeButton = AlertRenderable.ButtonRenderable(
                TextRenderable.StringRes(R.string.dialog_button_cancel), onPressed = negativeButtonCallback
            )
        )
    }
}
