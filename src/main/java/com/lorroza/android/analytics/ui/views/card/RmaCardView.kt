/*
 * A feedback card whose dismiss, happy, unhappy and meh buttons each report to the injected
 * RmaCardPresenter and then call callbacks?.onDismiss, so the host is told the card is done
 * whichever button was pressed. The presenter receives this view in init, before the layout is
 * inflated. showRatingDialog offers a rate action that sends the user to the Play Store through
 * the presenter. The card has no data to show: render and onCardClicked do nothing, and
 * getPresenter gives the base class null.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewRmaCardBinding
import com.lorroza.android.analytics.ui.extensions.throttleClicks
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.RmaCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.RmaViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseOverviewCardView::class)
class RmaCardView constructor(context: Context, attrs: AttributeSet) :
    Hilt_RmaCardView<RmaViewModel>(context, attrs) {
    /**
     * Set by the host so it can remove the card. It runs after the presenter has handled the
     * press.
     */
    interface Callbacks {
        fun onDismiss()
    }

    /**
     * When this is null, clicks still reach the presenter but no host is told.
     */
    var callbacks: Callbacks? = null

    @Inject
    lateinit var presenter: RmaCardPresenter

    val binding: ViewRmaCardBinding

    /**
     * Every listener below is registered through throttleClicks and calls the presenter first,
     * then the callback.
     */
    init {
        presenter.setView(this)
        // attachToParent is true, so the inflated layout is added as a child of this card.
        binding = ViewRmaCardBinding.inflate(LayoutInflater.from(context), this, true)
        binding.dismissButton.throttleClicks {
            presenter.onDismissClicked()
            callbacks?.onDismiss()
        }
        binding.happyButton.throttleClicks {
            presenter.onHappyClicked()
            callbacks?.onDismiss()
        }
        binding.unhappyButton.throttleClicks {
            presenter.onUnhappyClicked()
            callbacks?.onDismiss()
        }
        binding.mehButton.throttleClicks {
            presenter.onMehClicked()
            callbacks?.onDismiss()
        }
    }

    fun showRatingDialog() {
        val dialog = StyledDialog.Builder.newBuilder()
            .withContext(context)
            .withMessage(context.getString(R.string.play_store_prompt))
            .withRightButton(StyledDialogButton.Builder.newBuilder(context.getString(R.string.rate))
                .setOnClickListener {
                    // The Play Store hand-off runs before the dialog is cancelled, so the action
                    // is not lost if cancelling tears down the dialog.
                    presenter.goToPlayStore()
                    it.cancel()
                }.build()
            )
            .withMiddleButton(StyledDialogButton.Builder.newBuilder(context.getString(R.string.cancel))
                .setAsNeutralButton()
                .setActionAsCancel()
                .build()
            )
            .build()
        dialog.show()
    }

    override fun onCardClicked() {
    }

    /**
     * Null tells the base class this card has no data presenter to drive.
     */
    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *>? {
        return null
    }

    /**
     * The view model is ignored; all content comes from the static layout.
     */
    override fun render(renderable: RmaViewModel) {
    }
}
