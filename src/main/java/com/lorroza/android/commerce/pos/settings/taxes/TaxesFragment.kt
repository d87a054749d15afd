/*
 * Drives the tax settings screen: a location row, a tax percentage row and a map with a marker
 * view. Clicks go to the activity-scoped TaxesViewModel, each emitted TaxesRenderable redraws the
 * screen, and each emitted URL is opened as a view intent. The MapView gets onCreate here and its
 * resume, pause and destroy calls through a view lifecycle observer. The GoogleMap arrives
 * asynchronously and is kept in map, so a render before it arrives only shows the marker.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.databinding.FragmentTaxesBinding
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.deeplink.util.IntentSupportChecker
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.HttpUrl

/**
 * Milliseconds passed to postDelayed in the onResume relay.
 */
private const val KEYBOARD_HIDE_DELAY = 100L

/**
 * Applied once, when the map is delivered; later renders move the camera without changing zoom.
 */
private const val MAP_ZOOM_LEVEL = 15f

@AndroidEntryPoint(MvvmFragment::class)
class TaxesFragment : Hilt_TaxesFragment() {

    /**
     * Scoped to the activity, so fragments of that activity asking for TaxesViewModel the same way
     * get this same instance.
     */
    val viewModel by activityViewModels<TaxesViewModel>()
    private val binding by viewBinding(FragmentTaxesBinding::bind)

    /**
     * Used by startTaxesActivity to check that a view intent can be handled before launching it.
     */
    @Inject
    internal lateinit var intentSupportChecker: IntentSupportChecker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_taxes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured once, so the observer callbacks, including onDestroy, use this view's binding
        // without going back through the delegate.
        val taxbinding = binding
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // MapView does not follow the lifecycle by itself, so each state change is
                // forwarded by hand.
                taxbinding.mapView.onResume()
                // Move focus away from input fields and hide the keyboard once the view has settled
                taxbinding.taxHelperText.apply {
                    postDelayed({
                        requestFocus()
                        KeyboardUtils.hideKeyboard(this)
                    }, KEYBOARD_HIDE_DELAY)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                taxbinding.mapView.onPause()
                super.onPause(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                taxbinding.mapView.onDestroy()
                super.onDestroy(owner)
            }
        })

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onNavigateUpPressed()
        }
        // The Maps SDK needs MapView.onCreate before its other calls, so this runs before
        // getMapAsync and before the resume relay can fire.
        binding.mapView.onCreate(savedInstanceState)
        // Both subscriptions exist before viewModel.start() is called.
        register(viewModel.taxesRenderableObservable) { render(it) }
        register(viewModel.startTaxesObservable) {
            startTaxesActivity(it)
        }
        viewModel.start()

        binding.taxLocation.setOnClickListener {
            viewModel.onTaxLocationClicked()
        }

        binding.taxLearnMore.setOnClickListener {
            viewModel.onTaxLearnMoreClicked()
        }
        binding.mapView.getMapAsync { googleMap ->
            googleMap.isMyLocationEnabled = true
            // Until this callback runs, map is null and renderMap skips camera work.
            map = googleMap
            map?.moveCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM_LEVEL))
        }
        viewModel.refreshLocation()
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS_TAXES,
            objectType = PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.SETTINGS_TAXES
        )
    }

    /**
     * Asks the Places autocomplete screen only for LAT_LNG, so a picked place carries just
     * coordinates.
     */
    fun startPlacesActivity() {
        startActivityForResult(
            Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN,
                listOf(Place.Field.LAT_LNG)
            ).build(activity),
            10014
        )
        viewModel.trackSettingsTaxLocationView()
    }

    /**
     * The listener is replaced on every render so a click runs the latest renderable's callback;
     * both lateinit callbacks must be assigned before render or the access throws.
     */
    fun render(renderable: TaxesRenderable) {
        binding.taxLocation.title = renderable.location
        binding.taxPercentage.subtitle = renderable.taxPercentage
        binding.taxPercentage.setOnClickListener { renderable.onTaxPercentClicked.invoke() }
        renderMap(renderable.latLng, renderable.onCameraChangedListener)
    }

    private fun startTaxesActivity(url: HttpUrl) {
        // takeIf yields null when no app can handle the intent, and then nothing is launched.
        val intent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(url.toString()))
            .takeIf { intentSupportChecker.canSupport(it) }
        if (intent != null) {
            startActivityForResult(intent, 2000)
        }
    }

    private var map: GoogleMap? = null

    /**
     * If render runs before the map is delivered, the marker shows but the camera keeps its
     * default position until the next render.
     */
    private fun renderMap(address: LatLng, onCameraMove: (target: LatLng) -> Unit) {
        binding.mapMarker.visibility = View.VISIBLE
        map?.let { googleMap ->
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(address))
            // Replaces any earlier listener; each camera move sends the new target to the
            // renderable's callback.
            googleMap.setOnCameraMoveListener {
                onCameraMove(googleMap.cameraPosition.target)
            }
        }
    }


    companion object {

        private val LOG = Logger(TaxesFragment::class)

        /**
         * The fragment takes no arguments.
         */
        fun create(): TaxesFragment = TaxesFragment()

        val TAG = "TaxesFragment"
    }
}
