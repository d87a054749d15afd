package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.tracking.product.ProductEventLogger
import java.util.Locale
import javax.inject.Inject

/**
 * Offers to update a member's preferred locale when it differs from the app's current locale.
 */
class MemberLocaleChecker @Inject constructor(
    private val alertConverter: AlertConverter,
    private val currentLocaleProvider: CurrentLocaleProvider,
    private val productEventLogger: ProductEventLogger
) {
    /**
     * Compares the current locale with the given [currentPreferredLocale].
     * @return null if [currentPreferredLocale] is null or the locale values match, or an
     * [AlertRenderable] as an opportunity to update the member locale.
     */
    fun createLocaleDiffAlert(
        currentPreferredLocale: String?,
        positiveAction: () -> Unit = { },
        negativeAction: () -> Unit = { }
    ): AlertRenderable? {
        // With no stored preference there is nothing to compare, so no alert is made and no event
        // is logged.
        if (currentPreferredLocale == null) return null
        // Compared as exact strings, so the same locale written in another format still produces
        // an alert.
        if (currentPreferredLocale == currentLocaleProvider.localeString) return null

        // Logged when the alert is built, which may come before it is shown.
        productEventLogger.memberAccount().onLocaleAlertView()

        // Each button logs its own tracking event before running the caller's action. The
        // description names the current language in that language.
        return alertConverter.createAlert(
            title = TextRenderable.StringRes(R.string.dialog_update_member_locale_title),
            message = TextRenderable.StringRes(
                R.string.dialog_update_member_locale_description,
                currentLocaleProvider.locale.displayLanguage(),
            ),
            buttons = arrayOf(
                alertConverter.createButton(
                    buttonText = TextRenderable.StringRes(R.string.dialog_button_neutral),
                    func = {
                        productEventLogger.memberAccount().onUpdateMemberLocale()
                        positiveAction()
                    }
                ),
                alertConverter.createButton(
                    buttonText = TextRenderable.StringRes(R.string.dialog_button_not_now),
                    func = {
                        productEventLogger.memberAccount().onDismissMemberLocaleUpdate()
                        negativeAction()
                    }
                )
            )
        )
    }
}

private fun String.capitalizeLocale(locale: Locale) =
    if (isNotEmpty() && this[0].isLowerCase()) {
        // Only the first character is uppercased, with the locale's own rules, so "français"
        // becomes "Français" and the rest stays unchanged.
        substring(0, 1).uppercase(locale) + substring(1)
    } else {
        this
    }

/**
 * Used to compute the capitalized, locale specific display string,
 *  e.g. the display language of a French locale is `français`
 *  but [displayLanguage] would return `Français`
 */
internal fun Locale.displayLanguage(): String =
    getDisplayLanguage(this).capitalizeLocale(this)
