/*
 * Connects an OAuthManager to the screen by giving it a consumer and two container objects, each
 * of which turns a callback into an emission on one of the public subjects. start must run first:
 * it sets the session id, both containers and the consumer, then builds the manager from them and
 * initializes and starts it. Later calls from the screen go to that manager: intents, impersonated
 * tokens, dialog acknowledgement and clearing. Errors from the consumer or from intent handling
 * all pass through handleLoginError, which chooses the alert text and decides whether the error is
 * logged.
 */
package com.lorroza.android.oauth.viewmodels

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.oauth.R
import com.lorroza.android.oauth.auth.CustomTabContainer
import com.lorroza.android.oauth.auth.OAuthConsumer
import com.lorroza.android.oauth.auth.OAuthManager
import com.lorroza.android.oauth.auth.OAuthRedirectAttributes
import com.lorroza.android.oauth.auth.WebviewContainer
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.oauth.utils.SocialAuthJSException
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.UUID
import javax.inject.Inject

/**
 * OAuthViewModel manages the logic around facilitating member login via OAuth providers.
 * The flow passes through an in-app web view or a custom tab to load the necessary screens and handlers.
 */
class OAuthViewModel @Inject constructor(
  private val clientDepot: ClientDepot,
  private val opEventLogger: OpEventLogger,
  private val loginTracker: LoginTracker,
  private val redirectAttributes: OAuthRedirectAttributes,
  private val environmentIdProvider: EnvironmentIdProvider
) : RxViewModel() {

  /**
   * OP_FEATURE and OP_ACTION tag the start, success and error events sent to opEventLogger, so all
   * three are recorded under the same operation.
   */
  companion object {
    private val LOG = Logger(OAuthViewModel::class.java)
    private const val OP_ACTION = "start"
    private const val OP_FEATURE = "oauth"
  }

  // Outputs:
  val loadWebviewObservable: Subject<String> = PublishSubject.create()
  val webviewClientObservable: Subject<WebViewClient> = PublishSubject.create()
  val chromeClientObservable: Subject<WebChromeClient> = PublishSubject.create()
  val loadCustomTabObservable: Subject<Uri> = PublishSubject.create()
  /**
   * The two progress subjects are BehaviorSubjects, so a new subscriber receives the latest value
   * at once. The PublishSubjects deliver only events emitted after a subscriber attaches.
   */
  val showProgressObservable: Subject<Boolean> = BehaviorSubject.create()
  val showThirdpartyProgressObservable: Subject<Boolean> = BehaviorSubject.create()
  val showAlertObservable: Subject<OAuthAlert> = PublishSubject.create()
  val authResultObservable: Subject<MemberAccount> = PublishSubject.create()
  val backNavigationObservable: Subject<Unit> = PublishSubject.create()
  /**
   * Both containers emit on this one subject from cleanUp, so a subscriber cannot tell which
   * container asked for cleanup.
   */
  val cleanUpObservable: Subject<Unit> = PublishSubject.create()
  val closeObservable: Subject<Unit> = PublishSubject.create()

  // Vars:
  private lateinit var trackerSessionId: String
  /**
   * These are assigned only in start. Any method that reads them throws
   * UninitializedPropertyAccessException if start has not run.
   */
  private lateinit var customTabContainer: CustomTabContainer
  private lateinit var webviewContainer: WebviewContainer
  private lateinit var oAuthConsumer: OAuthConsumer
  private lateinit var oAuthLoginFlowManager: OAuthManager

  /**
   * Prepares the necessary components to perform the login and starts it.
   */
  fun start(
    shouldEnableSignUp: Boolean,
    shouldLandOnSignUpScreen: Boolean
  ) {
    // Initialize the vars required by the OAuthLoginFlowManager:
    trackerSessionId = UUID.randomUUID().toString()
    // Order matters here: createOAuthManager reads trackerSessionId, webviewContainer,
    // customTabContainer and oAuthConsumer, so all four must be assigned before it is called.
    webviewContainer = createWebviewContainer()
    customTabContainer = createCustomTabContainer()
    oAuthConsumer = buildOAuthConsumer()
    oAuthLoginFlowManager = createOAuthManager(
        shouldEnableSignUp,
        shouldLandOnSignUpScreen
    )

    load()
  }

  @VisibleForTesting
  internal fun createOAuthManager(
    shouldEnableSignUp: Boolean,
    shouldLandOnSignUpScreen: Boolean
  ): OAuthManager {
    return OAuthManager(
        environmentIdProvider,
        clientDepot = clientDepot,
        oAuthConsumer = oAuthConsumer,
        redirectSchema = redirectAttributes.redirectSchema,
        shouldEnableSignUp = shouldEnableSignUp,
        shouldLandOnSignUpScreen = shouldLandOnSignUpScreen,
        trackerSessionId = trackerSessionId,
        opEventLogger = opEventLogger,
        loginTracker = loginTracker,
        webviewContainer = webviewContainer,
        customTabContainer = customTabContainer
    )
  }

  /**
   * Constructs the consumer object that will communicate with the OAuth flow manager and
   * broadcast information up to the viewModel.
   */
  @VisibleForTesting
  internal fun buildOAuthConsumer() = object : OAuthConsumer {
    override fun onWebViewLoading() {
      showProgressObservable.onNext(true)
    }

    override fun onWebViewLoaded() {
      showProgressObservable.onNext(false)
    }

    override fun onLoginStart() {
    }

    // A successful login emits the account, logs success under the same feature and action as
    // start, and hides both progress indicators.
    override fun onLoginCompleted(memberAccount: MemberAccount) {
      authResultObservable.onNext(memberAccount)
      opEventLogger.success(feature = OP_FEATURE, action = OP_ACTION)
      showThirdpartyProgressObservable.onNext(false)
      showProgressObservable.onNext(false)
    }

    override fun onError(exception: Exception) {
      handleLoginError(exception)
    }

    override fun onNavigationBack() {
      backNavigationObservable.onNext(Unit)
    }
  }

  /**
   * Third-party progress is hidden for every error, but showProgressObservable is left as it was.
   * A SocialAuthJSException supplies its own message resource and is not logged. Any other
   * throwable shows the generic load error and is reported to both opEventLogger and LOG.
   */
  private fun handleLoginError(error: Throwable) {
    showThirdpartyProgressObservable.onNext(false)
    when (error) {
      is SocialAuthJSException -> {
        showAlertObservable.onNext(OAuthAlert(error.getAlertStringRes()))
      }
      else -> {
        showAlertObservable.onNext(OAuthAlert(R.string.oauth_load_error_message))
        opEventLogger.error(
            feature = OP_FEATURE,
            action = OP_ACTION,
            error = "Generic Error ${error.message}",
            exception = error
        )
        LOG.error("Error caught during oAuth", error)
      }
    }
  }

  @VisibleForTesting
  internal fun createCustomTabContainer(): CustomTabContainer {
    // Custom tab loads and cleanups become events only, so the screen that observes these subjects
    // does the actual opening and closing.
    return object : CustomTabContainer {
      override fun load(uri: Uri) {
        loadCustomTabObservable.onNext(uri)
      }

      override fun cleanUp() {
        cleanUpObservable.onNext(Unit)
      }
    }
  }

  @VisibleForTesting
  internal fun createWebviewContainer(): WebviewContainer {
    // Each method passes its argument to the matching subject, so the manager drives the web view
    // only through whoever observes those subjects.
    return object : WebviewContainer {
      override fun attachWebviewClient(webViewClient: WebViewClient) {
        webviewClientObservable.onNext(webViewClient)
      }

      override fun attachChromeClient(chromeClient: WebChromeClient) {
        chromeClientObservable.onNext(chromeClient)
      }

      override fun load(url: String) {
        loadWebviewObservable.onNext(url)
      }

      override fun cleanUp() {
        cleanUpObservable.onNext(Unit)
      }
    }
  }

  /**
   * initialize runs before start. The start event is logged only after the manager's start
   * returns, so if either call throws, no start event is recorded.
   */
  private fun load() {
    oAuthLoginFlowManager.initialize()
    oAuthLoginFlowManager.start()
    opEventLogger.start(feature = OP_FEATURE, action = OP_ACTION)
  }

  /**
   * Shows progress and passes the URI of a VIEW intent to the login flow manager.
   */
  fun handleIntent(intent: Intent) {
    // Both progress flags are set before the action check, so they stay shown even when the intent
    // is not ACTION_VIEW or carries no data.
    showProgressObservable.onNext(true)
    showThirdpartyProgressObservable.onNext(true)

    val action = intent.action
    val dataString = intent.dataString

    if (Intent.ACTION_VIEW == action && dataString != null) {
      // runCatching sends anything the manager throws to handleLoginError instead of to the
      // caller, which turns it into an alert.
      runCatching { oAuthLoginFlowManager.onExternalUriThroughIntent(dataString) }.onFailure { handleLoginError(it) }
    }
  }

  /**
   * This needs to be called so that the [closeObservable] is emitted and the user lands back in the mobile app.
   */
  fun onTerminalDialogAcknowledged() {
    // The manager is cleaned up before closeObservable emits, so its cleanup runs before the
    // screen is told to close.
    oAuthLoginFlowManager.cleanUp()
    closeObservable.onNext(Unit)
  }

  /**
   * Passes an impersonated token to the login flow manager.
   */
  fun onImpersonatedToken(token: String) {
    oAuthLoginFlowManager.onImpersonatedToken(token)
  }

  /**
   * Releases the manager when the view model is cleared. Like the other callers, this relies on
   * start having already set oAuthLoginFlowManager.
   */
  override fun onCleared() {
    super.onCleared()
    oAuthLoginFlowManager.cleanUp()
  }

}
