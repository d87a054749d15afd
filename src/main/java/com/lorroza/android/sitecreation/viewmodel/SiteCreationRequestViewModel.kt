/*
 * Drives site creation for a picked template: it posts the payload, keeps the returned status URL,
 * then polls that URL once a second until the job reports success or failure or 30 polls pass.
 * Outcomes reach the UI only through four subjects: progress and errors replay their latest value
 * to new subscribers, while result URLs and close requests go only to current subscribers. start
 * must run first, since it sets the payload that onRetry falls back to; once a status URL is
 * stored, onRetry repeats just the polling instead of creating the site again.
 */
package com.lorroza.android.sitecreation.viewmodel

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.sitecreation.api.SiteCreateStatusResponse
import com.lorroza.android.sitecreation.api.SiteCreationClient
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SiteCreationRequestViewModel @Inject constructor(
    private val siteCreationClient: SiteCreationClient,
    private val schedulerProvider: SchedulerProvider,
    private val opEventLogger: OpEventLogger
) : RxViewModel() {

    companion object {
        private val LOG = Logger(SiteCreationRequestViewModel::class.java)
        private const val POLLING_DELAY: Long = 1000
        private const val POLLING_PERIOD: Long = 1000
        private const val POLL_RETRY_MAX_TIMES: Int = 30
        private const val POLL_START_COUNT: Int = 1
        private const val OP_EVENT_FEATURE = "Create Site"
        private const val OP_EVENT_ACTION_ADD = "add"
        private const val OP_EVENT_ACTION_POLL = "poll"
    }

    val showProgressObservable: Subject<Boolean> = BehaviorSubject.create()
    val errorObservable: Subject<Throwable> = BehaviorSubject.create()
    val siteCreationResultObservable: Subject<String> = PublishSubject.create()
    val closeObservable: Subject<Unit> = PublishSubject.create()

    /**
     * Set only in start; calling onRetry before start while no status URL is stored reads it
     * uninitialized and throws.
     */
    private lateinit var siteSelectionPayload: String
    private var siteStatusUrl: String? = null

    fun start(pickedTemplatePayload: String) {
        initialize {
            siteSelectionPayload = pickedTemplatePayload
            requestAndAwaitForSiteCreation(siteSelectionPayload)
        }
    }

    internal fun requestAndAwaitForSiteCreation(payload: String) {
        add(siteCreationClient.createSite(payload)
            .flatMap {
                // Stored before polling begins, so a retry after a polling error resumes on the
                // same job rather than posting a second creation request.
                siteStatusUrl = it.statusUrl
                awaitForSiteCreation(it.statusUrl)
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnSubscribe {
                showProgressObservable.onNext(true)
                opEventLogger.start(feature = OP_EVENT_FEATURE,
                    action = OP_EVENT_ACTION_ADD)
            }
            .doOnSuccess {
                showProgressObservable.onNext(false)
                opEventLogger.success(feature = OP_EVENT_FEATURE,
                    action = OP_EVENT_ACTION_ADD)
            }
            .doOnError {
                // Fires for a failed create request and for any polling error, so a polling
                // failure is logged both here under add and in awaitForSiteCreation under poll.
                showProgressObservable.onNext(false)
                opEventLogger.fail(feature = OP_EVENT_FEATURE,
                    action = OP_EVENT_ACTION_ADD,
                    error = it.message ?: "Failed to create site",
                    exception = it)
            }
            .subscribe(
                {
                    // Status 2 means the site has been created
                    if (it.status == SiteCreateStatusResponse.SIGNUP_STATUS_SUCCESS) {
                        siteCreationResultObservable.onNext(it.siteUrl)
                    } else {
                        // A terminal non-success status, or the last non-terminal one after the
                        // polls run out, is surfaced as a request exception carrying that status.
                        errorObservable.onNext(SiteCreationRequestException(it.status))
                    }
                },
                {
                    errorObservable.onNext(it)
                }
            ))
    }

    fun onRetry() {
        // Only polls here, with no op-event logging; doOnEvent hides progress on both success and
        // error.
        siteStatusUrl?.let {
            add(awaitForSiteCreation(it)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnSubscribe { showProgressObservable.onNext(true) }
                .doOnEvent { _, _ -> showProgressObservable.onNext(false) }
                .subscribe(
                    { response ->
                        // Status 2 means the site has been created
                        if (response.status == SiteCreateStatusResponse.SIGNUP_STATUS_SUCCESS) {
                            siteCreationResultObservable.onNext(response.siteUrl)
                        } else {
                            errorObservable.onNext(SiteCreationRequestException(response.status))
                        }
                    },
                    { error ->
                        errorObservable.onNext(error)
                    }
                ))
        } ?: requestAndAwaitForSiteCreation(siteSelectionPayload)
    }

    fun onCancelled() {
        closeObservable.onNext(Unit)
    }

    /**
     * Zip pairs each interval tick with a count from 1 to 30, so the first status request goes out
     * after 1000 ms and later ones every 1000 ms; when range completes after count 30, zip
     * completes too, capping the run at 30 requests. flatMap does not wait for a request to
     * finish, so one slower than a second can overlap the next.
     */
    internal fun awaitForSiteCreation(siteStatusUrl: String): Single<SiteCreateStatusResponse> {
        return Observable
            .zip(
                Observable.interval(
                    POLLING_DELAY,
                    POLLING_PERIOD,
                    TimeUnit.MILLISECONDS,
                    schedulerProvider.computation),
                Observable.range(POLL_START_COUNT, POLL_RETRY_MAX_TIMES),
                BiFunction<Long, Int, Int> { _, retryCount -> retryCount })
            .flatMap {
                return@flatMap if (it > POLL_RETRY_MAX_TIMES) {
                    Observable.error(SiteCreationPollingException(
                        "Max polling retries reached."
                    ))
                } else  {
                    siteCreationClient.getSiteCreationStatus(
                        siteStatusUrl
                    ).toObservable()
                }
            }
            // Stop polling once the job reaches a terminal status (2 or 3)
            .takeUntil {
                // takeUntil still emits the terminal response, and lastOrError then returns it; if
                // 30 polls pass without one, lastOrError returns the last response received
                // instead.
                it.status == SiteCreateStatusResponse.SIGNUP_STATUS_SUCCESS
                    || it.status == SiteCreateStatusResponse.SIGNUP_STATUS_FAILURE
            }.doOnError {
                // Logging only; the error still reaches lastOrError and then the subscriber.
                opEventLogger.error(
                    feature = OP_EVENT_FEATURE,
                    action = OP_EVENT_ACTION_POLL,
                    error = it.message ?: "Error polling",
                    exception = it
                )
                LOG.error("Error polling for site creation job", it)
            }
            .lastOrError()
    }
}
