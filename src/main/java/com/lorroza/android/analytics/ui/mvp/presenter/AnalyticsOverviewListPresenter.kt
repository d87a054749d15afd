/*
 * Presents the analytics overview list screen: bind hands user input from the toolbar, the
 * navigation icon and the date picker to one PublishSubject as actions, and activate subscribes to
 * that subject and turns each action into a call on the view. bind also attaches the refresher and
 * starts a refresh at once, and every refresh redraws the toolbar date. activate also loads the
 * site roles together with the stored dismissed flag on the io scheduler. When a reporting or
 * admin role is present and the flag is unset, it emits a snackbar action, and the snackbar's
 * button stores the flag.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.view.MenuItem
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.databinding.FragmentOverviewBinding
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import com.lorroza.android.analytics.ui.fragment.AnalyticsOverviewListFragment
import com.lorroza.android.analytics.ui.mvp.presenter.AnalyticsOverviewListAction.CloseDatePicker
import com.lorroza.android.analytics.ui.mvp.presenter.AnalyticsOverviewListAction.MenuItemClicked
import com.lorroza.android.analytics.ui.mvp.presenter.AnalyticsOverviewListAction.ShowSnackBar
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.SnackbarRenderable
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import com.lorroza.mobile.ktx.exhaustive
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import com.lorroza.android.analytics.features.flags.AnalyticsDateInToolbarFeatureFlag

class AnalyticsOverviewListPresenter @Inject constructor(
    private val refresher: RefresherPresenter,
    private val productEventLogger: ProductEventLogger,
    private val generalDataStore: GeneralDataStore,
    private val schedulerProvider: SchedulerProvider,
    private val siteConfigRepository: SiteConfigRepository,
    private val toolbarDateConverter: ToolbarDateConverter,
    @AnalyticsDateInToolbarFeatureFlag val dateInToolbarFlag: Boolean
) : BasePresenter<AnalyticsOverviewListFragment>() {

    companion object {
        private val LOG = Logger(AnalyticsOverviewListPresenter::class)
    }

    /**
     * Actions emitted before activate subscribes are not delivered, because a PublishSubject does
     * not replay earlier items.
     */
    private val actions: PublishSubject<AnalyticsOverviewListAction> = PublishSubject.create()

    fun bind(binding: FragmentOverviewBinding, view: AnalyticsOverviewListFragment) {
        // setView has to come first so that the refresher, the renderDate call in the initial
        // refresh and nullableView below all see this view.
        setView(view)

        refresher.setView(binding.viewOverviewList.binding.refresher)

        // Start initial refresh
        onRefreshRequested()

        // The wiring below runs only when setView left a non-null view.
        nullableView?.let {
            val toolbar = binding.toolbar

            // With the flag on, only the date_picker item's action view gets a listener, and that
            // item is forwarded as if it were clicked. With the flag off, every menu item click
            // goes through onMenuItemClicked, and activate filters those clicks by id.
            if (dateInToolbarFlag) {
                val dateItem = toolbar.menu.findItem(R.id.date_picker)
                dateItem.actionView?.setOnClickListener {
                    onMenuItemClicked(dateItem)
                }
            } else {
                toolbar.setOnMenuItemClickListener(this::onMenuItemClicked)
            }

            // The navigation icon closes the date picker instead of navigating.
            toolbar.setNavigationOnClickListener {
                closeDatePicker()
            }

            binding.datePickView.setCallbacks(object : DatePickerView.Callbacks {

                override fun hideDatePicker() {
                    closeDatePicker()
                }

                override fun hideDatePickerAndRefresh(period: TimePeriod, option: Int) {
                    // A close that needs a refresh goes through the action stream, and the date
                    // change is logged with the chosen period and option.
                    actions.onNext(CloseDatePicker.AndRefresh)
                    productEventLogger.overviewList().onDateChange(period, option)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    // The tab index is taken as a TimePeriod ordinal, so the tab order has to
                    // match the enum order; for example, the tab at position 1 logs
                    // TimePeriod.values()[1].
                    productEventLogger.overviewList().onDatePickerTabSelected(TimePeriod.values()[tab.position])
                }
            })
        }
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        actions.onNext(MenuItemClicked(item))
        // Returning true marks every click as handled, including clicks on ids that activate
        // ignores.
        return true
    }

    private fun closeDatePicker() {
        actions.onNext(CloseDatePicker.Normal)
    }

    override fun activate() {
        super.activate()

        // The date is drawn here only when the flag is on, while onRefreshRequested draws it in
        // both cases.
        if (dateInToolbarFlag) {
            renderDate()
        }

        addDisposable(actions.subscribe({ action ->
            LOG.info("Action emitted: ${action.javaClass.simpleName}")

            // exhaustive makes the compiler require a branch for each action type.
            when (action) {
                is MenuItemClicked -> {
                    nullableView?.takeIf {
                        // Only the date_picker item opens the picker; clicks with any other item
                        // id do nothing.
                        action.item.itemId == R.id.date_picker
                    }?.showDatePickerView()
                }

                is CloseDatePicker.Normal -> {
                    nullableView?.hideDatePickerView()
                }
                is CloseDatePicker.AndRefresh -> {
                    nullableView?.hideDatePickerView()
                    onRefreshRequested()
                }
                is ShowSnackBar -> {
                    nullableView?.showSnackBar(action.snackBarRenderable)
                }
            }.exhaustive
        }, {
            LOG.error("Action failed!", it)
        }))

        // The result is true if any role is REPORTING or ADMIN, so an empty role list gives false
        // and no snackbar is shown.
        addDisposable(siteConfigRepository.getRoles()
            .map { roles ->
                roles.any {
                    it == WebsiteRole.REPORTING ||
                            it == WebsiteRole.ADMIN
                }
            }.zipWith(Single.fromCallable {
                // The stored flag is read inside the Single, so the read happens on the io
                // scheduler that subscribeOn sets for the zipped chain.
                generalDataStore.rearrangeCardsSnackbarDismissed
            }, BiFunction { hasAnalyticsRole: Boolean, snackbarDismissed: Boolean ->
                hasAnalyticsRole to !snackbarDismissed
            }).subscribeOn(schedulerProvider.io).observeOn(schedulerProvider.main).subscribe({ (hasAnalyticsRole, snackbarShouldBeDisplayed) ->
                if (hasAnalyticsRole && snackbarShouldBeDisplayed) {
                    //Notify the view that a snackbar should be displayed
                    actions.onNext(ShowSnackBar(SnackbarRenderable(
                        message = TextRenderable.StringRes(R.string.overview_list_snackbar_message),
                        duration = Snackbar.LENGTH_INDEFINITE,
                        actionLabel = TextRenderable.StringRes(R.string.overview_list_snackbar_action_label)
                    ).apply {
                        //When the action is pressed, dismiss the snackbar by updating the dismissed action
                        onActionPressed = { onSnackbarDismissed() }
                    }))
                }
            }, { LOG.warn(it) { "Unable to retrieve the Snackbar dismissed action." } }))
    }

    fun onRefreshRequested() {
        // Starts a reload through the refresher, then redraws the toolbar date text.
        refresher.onRefreshRequested()
        renderDate()
    }

    fun onVisibleChange(isVisible: Boolean) {
        // A view event is logged only when the screen becomes visible; hiding it logs nothing.
        if (isVisible) {
            productEventLogger.overviewList().onView()
        }
    }

    fun onSnackbarDismissed() {
        addDisposable(Completable.fromAction {
            // The flag is written on the io scheduler, so later activations find it set and skip
            // the snackbar.
            generalDataStore.rearrangeCardsSnackbarDismissed = true
        }.subscribeOn(schedulerProvider.io).subscribe({
            LOG.info { "Snackbar dismissed action updated." }
        }, { LOG.warn(it) { "An error occurred when trying to update the Snackbar dismissed action." } }))
    }

    private fun renderDate() {
        // doIfViewNotNull makes this do nothing when no view is set.
        doIfViewNotNull {
            it.renderDate(toolbarDateConverter.getDescriptionString())
        }
    }
}
