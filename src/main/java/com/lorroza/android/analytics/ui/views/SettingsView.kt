/*
 * A settings drawer view that inflates its layout, routes each menu row's click through the action
 * router's throttle to a presenter call, and fills account and theme state from a view model. The
 * presenter is given this view and activated when the view attaches to a window, and deactivated
 * when it detaches. Logout is the one row that does not call the presenter directly: it first
 * shows a confirmation dialog.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.lorroza.android.analytics.R
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.SettingsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SettingsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.supplementary.CircleTransform
import com.lorroza.android.analytics.ui.util.createLogOutAlert
import com.lorroza.android.analytics.util.AndroidUtils
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(LinearLayout::class)
class SettingsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Hilt_SettingsView(context, attrs, defStyleAttr), BaseView {

    /**
     * The click lambdas read actionRouter and presenter only when a click happens, not while the
     * constructor runs.
     */
    init {
        inflate(context, R.layout.view_settings_drawer, this)
        // The version line is formatted from the app label and the version text.
        findViewById<TextView>(R.id.aboutVersion).text = context.getString(R.string.about_version, AndroidUtils.getAppLabel(context), AndroidUtils.getVersionText())

        findViewById<View>(R.id.accountHeader).setOnClickListener { actionRouter.throttle {
            presenter.onSwitchSitesRequested() }
        }
        findViewById<View>(R.id.drawerTos).setOnClickListener { actionRouter.throttle {
            presenter.onTOSRequested() }
        }
        findViewById<View>(R.id.drawerFeedback).setOnClickListener { actionRouter.throttle {
            presenter.onFeedbackRequested() }
        }
        findViewById<View>(R.id.drawerReportBug).setOnClickListener { actionRouter.throttle {
            presenter.onReportBugRequested() }
        }
        findViewById<View>(R.id.drawerHelp).setOnClickListener { actionRouter.throttle {
            presenter.onHelpRequested() }
        }
        findViewById<View>(R.id.drawerLogout).setOnClickListener { actionRouter.throttle {
            showLogOutDialog() }
        }
        findViewById<View>(R.id.drawerThirdParty).setOnClickListener { actionRouter.throttle {
            presenter.onThirdPartyLibrariesRequested() }
        }
        findViewById<View>(R.id.drawerGlossary).setOnClickListener { actionRouter.throttle {
            presenter.onGlossaryClicked() }
        }
        findViewById<View>(R.id.drawerPush).setOnClickListener { actionRouter.throttle {
            presenter.onPushClicked() }
        }
    }

    @Inject
    internal lateinit var actionRouter: ActionRouter

    @Inject
    internal lateinit var presenter: SettingsPresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed to the presenter before activate is called.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    fun render(settingsViewModel: SettingsViewModel) {
       // Each call overwrites every bound field, so render can be called repeatedly with fresh
       // state.
       findViewById<TextView>(R.id.accountName).text = settingsViewModel.displayName

       setupProfileImage(settingsViewModel.avatarUrl)
       // On the first render no change listener is attached yet, so setting isChecked does not
       // call onThemeChanged. On later renders the previous listener is still attached when
       // isChecked changes.
       findViewById<SwitchCompat>(R.id.themeSwitch).isChecked = settingsViewModel.darkThemeEnabled
       // Each render replaces the listener, so only one listener is attached at a time.
       findViewById<SwitchCompat>(R.id.themeSwitch).setOnCheckedChangeListener { _, isChecked -> presenter.onThemeChanged(isChecked) }
       // Tapping anywhere on the row toggles the switch, which in turn fires its change listener
       // and so reaches onThemeChanged.
       findViewById<LinearLayout>(R.id.themeContainer).setOnClickListener { findViewById<SwitchCompat>(R.id.themeSwitch).toggle() }
    }

    fun showPushNotificationsMenuItem(show: Boolean) {
        // GONE removes the row from the layout rather than leaving an empty gap.
        findViewById<TextView>(R.id.drawerPush)
                .visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setupProfileImage(profileImageUrl: String?) {
        // Both null and an empty URL fall back to the bundled user drawable. Either image is
        // passed through CircleTransform.
        if (profileImageUrl.isNullOrEmpty()) {
            Picasso.get()
                    .load(R.drawable.user)
                    .transform(CircleTransform())
                    .into(findViewById<ImageView>(R.id.accountImage))

        } else {
            Picasso.get()
                    .load(profileImageUrl)
                    .transform(CircleTransform())
                    .into(findViewById<ImageView>(R.id.accountImage))
        }
    }

    private fun showLogOutDialog() {
        // The dialog callback calls logOut first and then dismisses the dialog it was given.
        context.createLogOutAlert { negativeDialog -> presenter.logOut()
            negativeDialog.dismiss()
        }.show()
    }
}
