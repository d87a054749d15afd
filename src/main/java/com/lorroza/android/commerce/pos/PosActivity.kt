/*
 * Ties the point-of-sale view models, system permission and location checks and the card reader
 * checkout together in one activity. onCreate initializes the reader SDK, attaches the
 * authorization and checkout managers to the lifecycle, and adds the cart total and bottom sheet
 * fragments on a fresh start. It then connects view-model observables to dialogs, sheet
 * visibility, permission prompts and checkouts before starting the view models. Permission status
 * is rebuilt in PosPermissionsStateHolder on create, on resume and after each answer to this
 * activity's own permission request, using denied flags kept in that holder. Activity results are
 * routed by request code to the taxes view model or to the external accounts linker.
 */
package com.lorroza.android.commerce.pos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.widget.Autocomplete
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionError
import com.lorroza.android.commerce.common.ui.mvvm.MvvmActivity
import com.lorroza.android.commerce.common.ui.renderable.AlertRenderable
import com.lorroza.android.commerce.common.ui.renderable.toDialog
import com.lorroza.android.commerce.databinding.ActivityPosBinding
import com.lorroza.android.commerce.permission.Permission
import com.lorroza.android.commerce.permission.PermissionState
import com.lorroza.android.commerce.permission.PermissionStatus
import com.lorroza.android.commerce.permission.PosPermissionsStateHolder
import com.lorroza.android.commerce.pos.bottomsheet.BottomSheetContainerFragment
import com.lorroza.android.commerce.pos.bottomsheet.BottomSheetContainerViewModel
import com.lorroza.android.commerce.pos.cart.CartReviewViewModel
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager
import com.lorroza.android.commerce.pos.checkout.CheckoutManager
import com.lorroza.android.commerce.pos.common.LocationSettingsChecker
import com.lorroza.android.commerce.pos.inventory.carttotal.CartTotalFragment
import com.lorroza.android.commerce.pos.inventory.list.InventoryViewModel
import com.lorroza.android.commerce.pos.navigation.FragmentBackStackCountManager
import com.lorroza.android.commerce.pos.navigation.PosRouter
import com.lorroza.android.commerce.pos.onboarding.permissions.PermissionsViewModel
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.settings.taxes.PlacesResult
import com.lorroza.android.commerce.pos.settings.taxes.TaxesViewModel
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.routing.RouteConsumer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * Request codes for activity results: onActivityResult routes these two to the taxes view model
 * and passes every other code to the external accounts linker.
 */
const val AUTOCOMPLETE_REQUEST_CODE = 10014
/**
 * Used for every runtime permission request made here; permission results carrying any other code
 * are ignored.
 */
private const val REQUEST_CODE_PERMISSIONS = 10
const val TAXES_CONFIG_REQUEST_CODE = 2000

/**
 * Hosts the point-of-sale screens: content fragments, the cart total sheet and the bottom sheet.
 * It also requests runtime permissions, reports location settings, starts Reader SDK checkouts and
 * passes activity results (Places, tax settings, Square OAuth) on.
 */
@AndroidEntryPoint(MvvmActivity::class)
class PosActivity : Hilt_PosActivity(), RouteConsumer<PosRouter> {

    companion object {
        private val LOG = Logger(PosActivity::class)
        /**
         * Intent extra key: createIntent writes it, promptSquareSetup reads it back, and onCreate
         * hands the value to PosViewModel.start.
         */
        private const val EXTRA_PROMPT_SQUARE_SETUP = "promptSquareSetup"

        /**
         * JvmOverloads also gives Java callers a one-argument form, which launches without the
         * Square setup prompt.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, promptSquareSetup: Boolean = false): Intent =
            Intent(context, PosActivity::class.java).putExtra(EXTRA_PROMPT_SQUARE_SETUP, promptSquareSetup)
    }

    @Inject override lateinit var router: PosRouter
    @Inject lateinit var authManager: AuthorizationManager
    @Inject lateinit var posPermissionsStateHolder: PosPermissionsStateHolder
    @Inject lateinit var locationSettingsChecker: LocationSettingsChecker
    @Inject lateinit var posPermissionErrorHandler: PosPermissionErrorHandler
    @Inject lateinit var posErrorHandler: PosErrorHandler
    /**
     * The named qualifier selects the Square OAuth linker, which gets every activity result not
     * matched by the two request codes.
     */
    @Inject @field:Named("SquareOAuth") lateinit var externalAccountsLinker: ExternalAccountsLinker
    @Inject lateinit var fragmentBackStackCountManager: FragmentBackStackCountManager
    @Inject lateinit var checkoutManager: CheckoutManager

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityPosBinding.inflate(layoutInflater) }
    /**
     * Read from the launching intent the first time onCreate uses it.
     */
    private val promptSquareSetup by lazy(IntentBooleanExtraLookup(this, EXTRA_PROMPT_SQUARE_SETUP))

    /**
     * Each view model is created lazily on first access, scoped to this activity and kept across
     * configuration changes.
     */
    private val posViewModel: PosViewModel by viewModels()
    private val posInitializationViewModel: PosInitializationViewModel by viewModels()
    private val permissionsViewModel: PermissionsViewModel by viewModels()
    private val cartReviewViewModel: CartReviewViewModel by viewModels()
    private val inventoryViewModel: InventoryViewModel by viewModels()
    private val taxesViewModel: TaxesViewModel by viewModels()
    private val bottomSheetContainerViewModel: BottomSheetContainerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The SDK must be ready before injection: the authorization and checkout managers ask it
        // for their SDK managers when they are created.
        SquareReaderInitializer().init(application)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // From here on, both managers receive this activity's lifecycle events; they are added
        // once per activity instance.
        lifecycle.addObserver(authManager)
        lifecycle.addObserver(checkoutManager)

        // On recreation the fragment manager restores both fragments itself, and replacing them
        // again would swap them for fresh instances; commitNow adds them synchronously, before the
        // observables are registered and the view models start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.cartSheetContainer, CartTotalFragment.create(), CartTotalFragment.TAG)
                .replace(R.id.bottomSheetContainer, BottomSheetContainerFragment.create(), BottomSheetContainerFragment.TAG)
                .commitNow()
        }

        bind(posViewModel)
        register(posViewModel.alertObservable, RenderAlertAction(this))
        register(posViewModel.cartSheetVisibilityObservable, RenderSheetVisibilityAction(this))
        // Permission prompts asked for by the permissions view model open the system dialog; the
        // answers come back through onRequestPermissionsResult.
        register(permissionsViewModel.requestPermissionObservable) { requestPermission(it) }
        // Checkout requests from cart review are run by the checkout manager, with this activity
        // passed along.
        register(cartReviewViewModel.checkoutRequestObservable) { checkoutManager.performCheckout(this, it) }

        updatePermissionsState()
        posViewModel.start(fragmentBackStackCountManager, promptSquareSetup)
        posInitializationViewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // Permissions and location may have been changed in the system settings meanwhile.
        updatePermissionsState()
        updateLocationSettings()
    }

    override fun handlePermissionError(permissionError: ApplicationPermissionError) {
        posPermissionErrorHandler.handleError(permissionError)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open bottom sheet closes first, then search, and only then the POS back stack.
        if (!bottomSheetContainerViewModel.onBackPressed() && !inventoryViewModel.onBackPressed()) {
            posViewModel.onBackPressed()
        }
    }

    /**
     * Up navigation is handled exactly like a back press.
     */
    fun onNavigateUpPressed() {
        onBackPressed()
    }

    /**
     * Goes through the bottom sheet view model rather than a fragment transaction made here; the
     * fragment is passed along with its tag.
     */
    fun showBottomSheet(fragment: Fragment, tag: String) {
        bottomSheetContainerViewModel.show(fragment, tag)
    }

    fun hideBottomSheet() {
        bottomSheetContainerViewModel.hide()
    }

    /**
     * Builds a dialog from the renderable and shows it at once; no reference is kept, so nothing
     * here can dismiss it.
     */
    internal fun renderAlert(renderable: AlertRenderable) {
        renderable.toDialog(this).show()
    }

    /**
     * Setting isVisible to false sets GONE, so the hidden cart sheet container takes no layout
     * space.
     */
    internal fun renderSheetVisibility(visible: Boolean) {
        binding.cartSheetContainer.isVisible = visible
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK with data yields a place; for example, RESULT_CANCELED, or RESULT_OK
            // with null data, becomes PlacesResult.Failure.
            AUTOCOMPLETE_REQUEST_CODE -> taxesViewModel.handlePlacesResult(
                if (resultCode == Activity.RESULT_OK && data != null) PlacesResult.Success(Autocomplete.getPlaceFromIntent(data))
                else PlacesResult.Failure)
            // The tax rules are edited on the web; the rate is read again on return.
            TAXES_CONFIG_REQUEST_CODE -> taxesViewModel.refreshTaxRate()
            else -> externalAccountsLinker.handleIntent(requestCode, resultCode, data)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Answers to requests made with other codes are left alone.
        if (requestCode != REQUEST_CODE_PERMISSIONS) return
        // Each permission is flagged denied unless its matching grant result is
        // PERMISSION_GRANTED, and a missing entry counts as denied: permissions [CAMERA] with
        // grantResults [] stores denied = true. An interrupted request, where both arrays are
        // empty, changes no flag.
        permissions.forEachIndexed { i, manifestString ->
            posPermissionsStateHolder.setPermissionPreferenceDenied(Permission.fromValue(manifestString),
                grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED)
        }
        // Recomputed so that the new flags show up in the emitted state.
        updatePermissionsState()
    }

    private fun requestPermission(permission: Permission) {
        ActivityCompat.requestPermissions(this, arrayOf(permission.manifestString), REQUEST_CODE_PERMISSIONS)
    }

    /**
     * Rebuilt from scratch on each call, so the repeated calls from onCreate, onResume and
     * permission results add no duplicates. The state is emitted once, after every requested
     * permission has been added, so subscribers get the complete list.
     */
    private fun updatePermissionsState() {
        posPermissionsStateHolder.clearPermissionsState()
        posPermissionsStateHolder.getRequestedPermissions().forEach {
            posPermissionsStateHolder.addPermissionState(PermissionState(it, permissionStatus(it)))
        }
        posPermissionsStateHolder.emitPermissionsState()
    }

    /**
     * The checks run in order, so a granted permission reads Granted even if an old denied flag is
     * still stored. A permission that isn't granted but has a rationale to show gives
     * ShowRationale. Otherwise the stored flag tells a refused permission (Denied) apart from one
     * never asked for (Request).
     */
    private fun permissionStatus(permission: Permission): PermissionStatus = when {
        ContextCompat.checkSelfPermission(this, permission.manifestString) == PackageManager.PERMISSION_GRANTED ->
            PermissionStatus.Granted
        ActivityCompat.shouldShowRequestPermissionRationale(this, permission.manifestString) -> PermissionStatus.ShowRationale
        // Denied before with no rationale to show: only the system settings can grant it now.
        posPermissionsStateHolder.getPermissionPreferenceDenied(permission) -> PermissionStatus.Denied
        else -> PermissionStatus.Request
    }

    /**
     * Location counts as on if either the GPS or the network provider is enabled. A provider check
     * that throws is logged and counted as off, so GPS throwing while network is on still reports
     * true.
     */
    private fun updateLocationSettings() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            LOG.error(e, GpsEnabledErrorMessage)
            false
        }
        val networkEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            LOG.error(e, NetworkEnabledErrorMessage)
            false
        }
        locationSettingsChecker.onLocationSettingsChanged(gpsEnabled || networkEnabled)
    }
}
