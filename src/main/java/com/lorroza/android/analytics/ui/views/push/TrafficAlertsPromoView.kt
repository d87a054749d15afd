/*
 * A FrameLayout promo with enable and not-now buttons that forward to an injected presenter, plus
 * a Lottie animation loaded on every attach. On attach the presenter is bound and activated, then
 * the animation is read from a bundled asset on the io scheduler and delivered on the main thread.
 * The animation is set on the image and played after a delay. The subscription is kept in a
 * CompositeDisposable that is cleared on detach, so a load that finishes after detaching is
 * dropped. Load failures, including a null composition, are only logged.
 */
package com.lorroza.android.analytics.ui.views.push

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.lorroza.android.analytics.databinding.ViewTrafficAlertsPromoBinding
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.ui.extensions.postDelayed
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.push.TrafficAlertsPromoPresenter
import com.lorroza.android.commons.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class TrafficAlertsPromoView : Hilt_TrafficAlertsPromoView, BaseView {

    @Inject
    lateinit var presenter: TrafficAlertsPromoPresenter

    /**
     * clear() on detach, rather than dispose(), keeps the container usable for the subscription
     * added on the next attach.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * The shorter constructors chain to the three-argument one with a null attribute set and style
     * 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * This initializer runs before the init block below, so binding exists when the button
     * listeners are wired.
     */
    val binding = ViewTrafficAlertsPromoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.enableButton.setOnClickListener { presenter.onEnableNotificationsButtonClicked() }
        binding.notNowButton.setOnClickListener { presenter.onNotNowButtonClicked() }
    }

    private fun loadAnimation() {
        val composition: Single<LottieResult<LottieComposition>> = Single.fromCallable {
            // fromAssetSync blocks while it reads the asset, so the callable is subscribed on the
            // io scheduler.
            LottieCompositionFactory.fromAssetSync(context, ANIMATION_FILE_NAME)
        }
        // subscribeOn moves the callable onto io wherever it sits in the chain, and observeOn
        // delivers the result on the main thread for the view update.
        val disposable = composition.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ lottieResult ->
                lottieResult.value?.let { composition ->
                    handleAnimationLoad(composition)
                } ?: run {
                    // A missing value is logged with a NullPointerException made here, not thrown,
                    // so the image is simply left without an animation.
                    LOG.error("Failed to load animation", NullPointerException("The lottie result composition value was null!"))
                }
            }, { throwable ->
                LOG.error("Failed to load animation", throwable)
            })
        disposable.addToComposite(compositeDisposable)

    }

    private fun handleAnimationLoad(lottieComposition: LottieComposition) {
        binding.promoImage.setComposition(lottieComposition)
        // Playback starts after ANIMATION_DELAY has passed, not as soon as the composition is set.
        postDelayed(ANIMATION_DELAY) {binding.promoImage.playAnimation()}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.activate()
        // The load runs on each attach, so a view that is detached and reattached reads the asset
        // again.
        loadAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
        compositeDisposable.clear()
    }

    companion object {
        private val LOG = Logger(TrafficAlertsPromoView::class)

        private const val ANIMATION_FILE_NAME = "anomaly_promo.zip"
        private const val ANIMATION_DELAY = 400L
    }
}
