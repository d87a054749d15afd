/*
 * Connects a web editor running in a WebView with the native editor, sheet and rich-text view
 * models, using promise ids to pair each request with its answer. Script calls arrive through the
 * @JavascriptInterface methods with a bridge id and a JSON payload. A call is dropped unless the
 * id matches bridgeId; otherwise the payload is parsed with Gson, passed to a view model, and the
 * Rx result is turned by toObserver into javascriptResolve or javascriptReject for that payload's
 * promiseId. In the other direction, public Completable/Single methods build a PromiseFunction,
 * and toSingle registers it with promiseExecutor until the script answers through resolve or
 * reject. reset rotates the id and clears subscriptions and pending promises, so calls still
 * carrying the old id are ignored.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import android.net.Uri
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.mobileweb.bridge.JavascriptExecutor
import com.lorroza.android.mobileweb.bridge.Promise
import com.lorroza.android.mobileweb.bridge.PromiseExecutor
import com.lorroza.android.mobileweb.bridge.PromiseFunction
import com.lorroza.android.mobileweb.bridge.PromiseResponse
import com.lorroza.android.mobileweb.util.JsonRaw
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.Alert
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.Categories
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.Category
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.ContentCollection
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.DragEvent
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorContext
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm.Companion.toJson
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorMode
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorState
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorToolbarOverride
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.ExternalAppRequest
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.FormRoute
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.FormValues
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.JsonPromise
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.NetworkRequest
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageContext
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PraetorExperiment
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.RteToolbar
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.UiEvents
import com.lorroza.android.squarespaceapp.util.ternaryWithLambda
import com.lorroza.android.squarespaceapp.viewmodel.RteViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorSheetViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorViewModel
import com.lorroza.events.javascript.JavascriptEventLoggerBridge
import com.lorroza.reactnative.features.FeatureFlag
import com.lorroza.reactnative.features.FeatureFlagRepository

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

import java.net.URL
import java.util.UUID

/**
 * All of its fields are fixed at construction except bridgeId. compositeDisposable defaults to a
 * new instance and collects every observer made by toObserver, so reset can cancel view-model work
 * that has not yet answered the script.
 */
class EditorBridge(
        private val editorViewModel: EditorViewModel,
        private val editorSheetViewModel: EditorSheetViewModel,
        private val rteViewModel: RteViewModel,
        private val javascriptExecutor: JavascriptExecutor,
        private val promiseExecutor: PromiseExecutor,
        private val gson: Gson,
        private val featureClient: FeatureClient,
        private val featureFlagRepository: FeatureFlagRepository,
        private val eventLoggerBridge: JavascriptEventLoggerBridge,
        private val compositeDisposable: CompositeDisposable = CompositeDisposable()
) {

    /**
     * Read once, on the first log call, with false as the default; a later change to the feature
     * value is not seen by this instance.
     */
    private val isLoggingEnabled by lazy {
        featureClient.valueForFeature(
                Features.EDITOR_BRIDGE_LOGGING_ENABLED, Boolean::class, false
        )
    }

    /**
     * A fresh random UUID for each instance, replaced only by reset; the page reads it through
     * getBridgeId and must pass it back on every gated call.
     */
    private var bridgeId = UUID.randomUUID().toString()

    /**
     * Exposed to the page so script calls can echo the current id.
     */
    @JavascriptInterface
    fun getBridgeId(): String {
        return bridgeId
    }

    private fun setBridgeId(value: String) {
        bridgeId = value

        LOG.debug("Updating bridgeId : $value")
    }

    /**
     * Each handler that takes a bridgeId returns early when this is false. Such a call then does
     * nothing at all: its promise is neither resolved nor rejected.
     */
    private fun matches(bridgeId: String) = getBridgeId() == bridgeId

    /**
     * Script-side answer to a native-initiated call from toSingle. The parsed PromiseResponse is
     * handed to promiseExecutor, whose success callback emits the raw result to the waiting
     * Single. A null payload, or one that parses to null, is ignored.
     */
    @JavascriptInterface
    fun resolve(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        val promiseResponse = deserialize<PromiseResponse>(payload)
        promiseResponse?.let {
            log { "resolve(bridgeId=$bridgeId, payload=$payload)" }
            promiseExecutor.markResolved(it)
        }
    }

    /**
     * Same path as resolve, but markRejected leads to toSingle's error callback, which wraps the
     * response in PromiseRejectionException.
     */
    @JavascriptInterface
    fun reject(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        val promiseResponse = deserialize<PromiseResponse>(payload)
        promiseResponse?.let {
            log { "reject(bridgeId=$bridgeId, payload=$payload)" }
            promiseExecutor.markRejected(it)
        }
    }

    /**
     * No view model is involved; the promise is resolved straight away with a null result.
     */
    @JavascriptInterface
    fun hideToolbarDetail(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        val promise = deserialize<JsonPromise>(payload)
        promise?.let {
            log { "hideToolbarDetail(bridgeId=$bridgeId, payload=$payload)" }
            javascriptResolve(it.promiseId, null)
        }
    }

    /**
     * A SingleObserver is used, so the EditorContext that the view model emits is serialized into
     * the resolve call for this promise.
     */
    @JavascriptInterface
    fun getInitializationContext(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<Promise>(payload)?.let {
            log { "getInitializationContext(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.getInitializationContext()
                    .subscribe(toObserver<Promise, SingleObserver<EditorContext>>(it))
        }
    }

    /**
     * Overload without an id: it passes the current id, so the match check always succeeds and
     * this entry point is not gated.
     */
    @JavascriptInterface
    fun networkRequest(payload: String?) {
        networkRequest(getBridgeId(), payload)
    }

    @JavascriptInterface
    fun networkRequest(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        // The parsed NetworkRequest serves as both the request handed to the view model and the
        // promise that carries the id for the answer.
        deserialize<NetworkRequest>(payload)?.let {
            log { "networkRequest(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onNetworkRequest(it)
                    .subscribe(toObserver<Promise, SingleObserver<Any?>>(it))
        }
    }

    @JavascriptInterface
    fun getFeatureFlags(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<Promise>(payload)?.let {
            log { "getFeatureFlags(bridgeId=$bridgeId, payload=$payload)" }
            // The full flag list is resolved to the script as serialized JSON.
            featureFlagRepository.getAllFlags().subscribe(
                    toObserver<Promise, SingleObserver<List<FeatureFlag>>>(it)
            )
        }
    }

    @JavascriptInterface
    fun setCurrentPage(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<PageContext>(payload)?.let {
            log { "setCurrentPage(bridgeId=$bridgeId, payload=$payload)" }
            // Completable results resolve with null on completion and reject with the error; this
            // pattern repeats in each handler that uses a CompletableObserver.
            editorViewModel.onPageContextUpdated(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun setAppEditorState(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<EditorState>(payload)?.let {
            log { "setAppEditorState(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onEditorStateChanged(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    /**
     * The parameter is named collection rather than payload. Only collectionId reaches the view
     * model, but the whole parsed object supplies the promise id.
     */
    @JavascriptInterface
    fun createNewCollectionItem(bridgeId: String, collection: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<ContentCollection>(collection)?.let {
            log { "createNewCollectionItem(bridgeId=$bridgeId, collection=$collection)" }
            editorViewModel.onCreateCollectionItem(it.collectionId)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun setEditing(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<EditorMode>(payload)?.let {
            log { "setEditing(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onEditorModeChanged(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun dismissForm(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<Promise>(payload)?.let {
            log { "dismissForm(bridgeId=$bridgeId, payload=$payload)" }
            editorSheetViewModel.onDismissForm()
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun dismissAddBlockMenu(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<Promise>(payload)?.let {
            log { "dismissAddBlockMenu(bridgeId=$bridgeId, payload=$payload)" }
            editorSheetViewModel.onDismissBlockMenu()
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun presentForm(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<JsonPromise>(payload)?.let {
            log { "presentForm(bridgeId=$bridgeId, payload=$payload)" }
            // Only the parsed jsonObject is forwarded; the surrounding JsonPromise supplies the
            // promise id.
            editorSheetViewModel.onPresentForm(it.jsonObject)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun setFormValue(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<FormValues>(payload)?.let {
            log { "setFormValue(bridgeId=$bridgeId, payload=$payload)" }
            editorSheetViewModel.onSetFormValues(it.value)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun performHapticFeedback(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<Promise>(payload)?.let {
            log { "performHapticFeedback(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onHapticFeedbackRequested()
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun alert(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<Alert>(payload)?.let {
            log { "alert(bridgeId=$bridgeId, payload=$payload)" }
            // The Alert.Button the view model emits is serialized and becomes the script's resolve
            // value.
            editorViewModel.onAlert(it)
                    .subscribe(toObserver<Promise, SingleObserver<Alert.Button>>(it))
        }
    }

    @JavascriptInterface
    fun setToolbarVisibility(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        // The three toolbar handlers each parse a different RteToolbar type and forward it to the
        // rich-text view model.
        deserialize<RteToolbar.Visibility>(payload)?.let {
            log { "setToolbarVisibility(bridgeId=$bridgeId, payload=$payload)" }
            rteViewModel.onVisibilityChanged(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun setToolbarOptions(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<RteToolbar.Options>(payload)?.let {
            log { "setToolbarOptions(bridgeId=$bridgeId, payload=$payload)" }
            rteViewModel.onOptionsUpdated(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun setToolbarItemStates(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<RteToolbar.ItemStates>(payload)?.let {
            log { "setToolbarItemStates(bridgeId=$bridgeId, payload=$payload)" }
            rteViewModel.onItemStatesUpdated(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun sendEvent(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<PageEditorEvent>(payload)?.let {
            log { "sendEvent(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onPageEditorEvent(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun overrideEditorToolbar(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<EditorToolbarOverride>(payload)?.let {
            log { "overrideEditorToolbar(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onToolbarOverrideRequested(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun clearEditorToolbarOverride(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<Promise>(payload)?.let {
            log { "clearEditorToolbarOverride(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onClearEditorToolbarOverride()
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    /**
     * The raw payload string, not the parsed object, is passed on; parsing here only extracts
     * promiseId. The logger reports back through plain callbacks, so nothing is added to
     * compositeDisposable and reset has no effect on them.
     */
    @JavascriptInterface
    fun logEvent(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<Promise>(payload)?.let {
            log { "logEvent(bridgeId=$bridgeId, payload=$payload)" }
            eventLoggerBridge.logOperationalEvent(
                    payload,
                    { javascriptResolve(it.promiseId, null) },
                    { throwable -> javascriptReject(it.promiseId, throwable) }
            )
        }
    }

    @JavascriptInterface
    fun logUIEvents(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        // Only the data field reaches the logger; success resolves the promise with null and a
        // failure rejects it with the throwable.
        deserialize<UiEvents>(payload)?.let {
            log { "logUIEvents(bridgeId=$bridgeId, payload=$payload)" }
            eventLoggerBridge.logProductEvents(
                    it.data,
                    { javascriptResolve(it.promiseId, null) },
                    { throwable -> javascriptReject(it.promiseId, throwable) }
            )
        }
    }

    @JavascriptInterface
    fun trackPraetorExperiment(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<PraetorExperiment>(payload)?.let {
            log { "trackPraetorExperiment(bridgeId=$bridgeId, payload=$payload)" }
            // Only the flag name is forwarded; the rest of the payload supplies the promise id.
            editorViewModel.logPraetorExperiment(it.flagName)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun navigateToFormPath(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<FormRoute>(payload)?.let {
            log { "navigateToFormPath(bridgeId=$bridgeId, payload=$payload)" }
            editorSheetViewModel.navigateToFormPath(it.route)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun requestExternalApp(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        deserialize<ExternalAppRequest>(payload)?.let {
            log { "requestExternalApp(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onExternalAppRequested(it)
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    @JavascriptInterface
    fun editorBundleInitialized(bridgeId: String, payload: String?) {
        if (!this.matches(bridgeId)) {
            return
        }

        // Gated by bridge id like the other handlers, so a bundle reporting in under a stale id is
        // never acknowledged.
        deserialize<Promise>(payload)?.let {
            log { "editorBundleInitialized(bridgeId=$bridgeId, payload=$payload)" }
            editorViewModel.onEditorBundleInitialized()
                    .subscribe(toObserver<Promise, CompletableObserver>(it))
        }
    }

    /**
     * Serializes the response (null stays null), builds the resolve call bound to promiseId, and
     * runs it in the page. The executor callback only logs.
     */
    internal fun javascriptResolve(promiseId: String, response: Any?) {
        val resolveFunction = EditorJs.resolve(serialize(response)).withId(promiseId).toString()
        javascriptExecutor.execute(resolveFunction) {
            log { "javascriptResolve: $resolveFunction" }
        }
    }

    internal fun javascriptReject(promiseId: String, response: Any?) {
        // When the response is an Exception, serialize sends only its localized message as a JSON
        // string; other values are serialized whole.
        val rejectFunction = EditorJs.reject(serialize(response)).withId(promiseId).toString()
        javascriptExecutor.execute(rejectFunction) {
            log { "javascriptReject: $rejectFunction" }
        }
    }

    /**
     * Completes when the executor reports that the script ran. It never signals an error, and
     * nothing runs until the Completable is subscribed.
     */
    fun injectScript(script: String): Completable = Completable.create { emitter ->
        javascriptExecutor.execute(script) {
            emitter.onComplete()
        }
    }

    /**
     * This method and those that follow send a command to the page and wait for its answer through
     * toSingle, then drop the result with ignoreElement. A rejection still reaches the caller as
     * an error.
     */
    fun requestEditing(
            enabled: Boolean,
            form: EditorForm? = null
    ): Completable = toSingle(
            EditorJs.requestEditing(enabled, form)
    ).ignoreElement()

    fun updateFormData(formData: JsonObject): Completable = toSingle(
            EditorJs.updateFormData(formData)
    ).ignoreElement()

    fun setPage(
            url: URL,
            editorContext: EditorContext,
            form: EditorForm? = null
    ): Completable {
        // Appends noredirect=true to the page URL; for example, "/blog?x=1" becomes
        // "/blog?x=1&noredirect=true". Uri.Builder encodes the added pair.
        val uri = Uri.parse(url.toString())
                .buildUpon()
                .appendQueryParameter("noredirect", "true")
                .build()
                .toString()

        // Produces {"isEditing": startInEditMode} and adds a "form" key only when a form is given.
        val action = JsonObject().apply {
            addProperty("isEditing", editorContext.startInEditMode)
            if (form != null) {
                add("form", form.toJson())
            }
        }

        // The context and the action are both sent to the script as JSON strings.
        val serializedContext = gson.toJson(editorContext)
        val serializedAction = gson.toJson(action)

        return toSingle(EditorJs.setPage(uri, serializedContext, serializedAction)).ignoreElement()
    }

    fun sendAction(action: String): Completable {
        return toSingle(EditorJs.onButtonClicked(action)).ignoreElement()
    }

    fun formDismissed(): Completable = toSingle(EditorJs.formDismissed()).ignoreElement()

    fun clearFocus(): Completable = toSingle(EditorJs.clearFocus()).ignoreElement()

    fun onFormNavigation(route: String): Completable = toSingle(
            EditorJs.onFormNavigation(route)
    ).ignoreElement()

    fun enableBlockMenu(enabled: Boolean): Completable {
        return toSingle(
                enabled.ternaryWithLambda(EnableBlockMenu)
        ).ignoreElement()
    }

    fun enableDesktopView(enabled: Boolean): Completable {
        // Only the chosen viewport's flag string is sent to the script.
        val viewport = enabled.ternaryWithLambda(EnableDesktopView)
        return toSingle(
                EditorJs.setViewport(viewport.flag)
        ).ignoreElement()
    }

    fun sendToolbarMessage(action: String, value: JsonObject?): Completable {
        return toSingle(
                EditorJs.handleToolbarMessage(action, value)
        ).ignoreElement()
    }

    /**
     * The height is passed through unchanged; no unit conversion happens here.
     */
    fun setBottomPadding(height: Int): Completable {
        return toSingle(
                EditorJs.setBottomPadding(height)
        ).ignoreElement()
    }

    /**
     * Native initiated insert block
     */
    fun insertBlock(blockType: String): Completable {
        return toSingle(
                EditorJs.insertBlock(blockType)
        ).ignoreElement()
    }

    /**
     * The event becomes a Gson tree that must be a JSON object; asJsonObject throws otherwise, and
     * that error, like a rejection from the script, reaches the caller.
     */
    fun drag(event: DragEvent.DragAction): Completable {
        return Single.just(event)
                .map { gson.toJsonTree(it) }
                .map { it.asJsonObject }
                .map { EditorJs.drag(it) }
                .flatMap { toSingle(it) }
                .ignoreElement()
    }

    /**
     * Same pipeline as drag, except that onErrorComplete turns any failure, including a script
     * rejection, into normal completion.
     */
    fun drop(event: DragEvent.DropAction): Completable {
        return Single.just(event)
                .map { gson.toJsonTree(it) }
                .map { it.asJsonObject }
                .map { EditorJs.drop(it) }
                .flatMap { toSingle(it) }
                .ignoreElement()
                .onErrorComplete()
    }

    /**
     * The raw JSON answer is parsed into Categories. If it parses to null, the !! throws and the
     * Single fails with that exception.
     */
    fun getSupportedBlocks(): Single<List<Category>> {
        return toSingle(EditorJs.getSupportedBlocks())
                .map { deserialize<Categories>(it)!! }
                .map { it.categories }
    }

    /**
     * A fun interface, so a single lambda can implement onNetworkRequest.
     */
    fun interface Networking {
        fun onNetworkRequest(request: NetworkRequest): Single<Any>
    }

    /**
     * flag is the string sent to the script, either "mobile" or "desktop".
     */
    internal enum class Viewport(val flag: String) {
        MOBILE("mobile"),
        DESKTOP("desktop")
    }

    /**
     * Not gated by bridge id; it always answers true, so the page can detect that this interface
     * is present.
     */
    @JavascriptInterface
    fun isSquarespaceEditor() = true

    // Tear Down everything and rebuild the bridgeId
    fun reset() {
        // The id changes first, so any script call that arrives while the clearing runs is already
        // rejected by matches.
        setBridgeId(UUID.randomUUID().toString())
        // Disposes every observer made by toObserver; view-model results that arrive later are not
        // passed on to the script.
        compositeDisposable.clear()
        // Drops promises the script has not yet answered; their Singles from toSingle get no
        // answer from this executor.
        promiseExecutor.clear()
    }

    // Dynamic dispatch helper functions

    private inline fun <reified T : Promise, reified R : Any> toObserver(promise: T): R {
        // Picks the observer kind from the reified R. For SingleObserver, the emitted value
        // becomes the resolve payload. For CompletableObserver, completion resolves with null. Any
        // other R throws at runtime. Both kinds reject with the throwable. For example,
        // toObserver<Promise, CompletableObserver>(p) leads, on completion, to
        // javascriptResolve(p.promiseId, null).
        val result: Disposable = when (R::class) {
            SingleObserver::class -> object : DisposableSingleObserver<Any>() {
                override fun onSuccess(t: Any) {
                    javascriptResolve(promise.promiseId, t)
                }

                override fun onError(e: Throwable) {
                    javascriptReject(promise.promiseId, e)
                }
            }
            CompletableObserver::class -> object : DisposableCompletableObserver() {
                override fun onComplete() {
                    javascriptResolve(promise.promiseId, null)
                }

                override fun onError(e: Throwable) {
                    javascriptReject(promise.promiseId, e)
                }
            }
            else -> throw IllegalArgumentException("Unsupported class ${R::class}")
        }

        // Registered so that reset can dispose it; after disposal, neither callback reaches the
        // script.
        compositeDisposable.add(result)

        // The cast holds because the branch was picked by comparing against R.
        return result as R
    }

    /**
     * Lazily registers the function with promiseExecutor on each subscription. The script's
     * resolve emits the raw JSON result, and its reject emits a PromiseRejectionException that
     * carries the response and the function.
     */
    private fun toSingle(function: PromiseFunction): Single<JsonRaw> {
        return Single.create<JsonRaw> { emitter ->
            promiseExecutor.execute(function, {
                emitter.onSuccess(it)
            }, {
                emitter.onError(PromiseRejectionException(it, function))
            })

            // Disposing the subscription unregisters the function from promiseExecutor.
            emitter.setCancellable {
                promiseExecutor.unregister(function)
            }
        }.doOnSubscribe {
            log { function.toString() }
        }
    }

    // Serialization

    private inline fun <reified T> deserialize(value: Any?): T? {
        // A null value gives null without logging. The value is turned into text with toString, so
        // both String payloads and JsonRaw results work. Malformed JSON makes Gson throw, which
        // ends the handler before any promise is answered.
        return value?.let {
            val result = gson.fromJson(it.toString(), T::class.java)
            // A null parse result is logged as an error and returned, so the caller's ?.let skips
            // the call.
            result ?: LOG.error { "An issue occurred trying to deserialize $it" }

            result
        }
    }

    private inline fun <reified T> serialize(value: T?): String? {
        return value?.let {
            // An Exception is sent as its localized message, encoded as a JSON string, rather than
            // as the whole object.
            when (it) {
                is Exception -> {
                    LOG.warn("An exception was thrown when resolving/rejecting a promise", it)
                    gson.toJson(it.localizedMessage)
                }
                else -> {
                    val result = gson.toJson(value)

                    result ?: LOG.error { "An issue occurred trying to serialize $it" }

                    result
                }
            }
        }
    }

    /**
     * Takes a lambda so the message string is built only when logging is enabled.
     */
    private fun log(func: () -> String) {
        if (isLoggingEnabled) {
            LOG.debug(func())
        }
    }

    companion object {
        const val REF_NAME = "SquarespaceApp"

        private val LOG = Logger(EditorBridge::class)
    }
}
