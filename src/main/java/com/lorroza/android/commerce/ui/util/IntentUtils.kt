/*
 * Builds and launches Android intents for sharing text or images, opening a named app, composing
 * email, dialing, texting, showing a map and opening a URL. The share methods finish in
 * createAndShowChooser, which wraps the intent in a system chooser. The image share first grants
 * read access on its image URIs to every package that can handle the share intent. The direct
 * launches go through launchIntentOrToastError, which shows a toast string when no activity
 * resolves. showEmailChooser starts its chooser directly, with neither the resolution check nor
 * the added flags.
 */
package com.lorroza.android.commerce.ui.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.annotation.StringRes
import com.lorroza.android.commerce.R

object IntentUtils {

    @JvmStatic
    fun showSystemShareChooser(context: Context, title: String, textContent: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, textContent)
        }

        createAndShowChooser(context, shareIntent, title)
    }

    @JvmStatic
    fun showSystemShareChooser(context: Context, title: String, imageContent: List<String>, textContent: String? = null) {
        // Each string is parsed once, and the same Uri list feeds both the stream extras and the
        // permission grants, so the two always cover the same URIs.
        val dataContent = imageContent.map { Uri.parse(it) }

        val shareIntent = Intent().apply {
            // A single image, or none, goes out as ACTION_SEND with one stream. Two or more switch
            // to ACTION_SEND_MULTIPLE, whose stream extra is the list of all of them.
            action = if (imageContent.size < 2) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE
            type = "image/*"
            // With zero images no stream extra is added. With exactly one, the loop runs once and
            // the extra holds a single Uri.
            if (imageContent.size < 2) {
                dataContent.forEach { putExtra(Intent.EXTRA_STREAM, it) }
            } else {
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(dataContent))
            }

            textContent?.let {
                putExtra(Intent.EXTRA_TEXT, it)
            }
        }

        // This runs after the intent is fully built, because the package query matches on its
        // action and its image type. The grants happen before the chooser starts, so whichever app
        // is picked can already read the URIs.
        grantReadUriPermissionForAllApps(context, shareIntent, dataContent)
        createAndShowChooser(context, shareIntent, title)
    }

    @JvmStatic
    fun showExternalApp(context: Context, packageName: String, actionName: String, imageContent: List<String> = listOf(), textContent: String? = null) {
        val dataContent = imageContent.map { Uri.parse(it) }

        val intent = Intent().apply {
            `package` = packageName
            action = actionName
            type = if (imageContent.isEmpty()) "text/plain" else "image/*"
            dataContent.forEach {
                // Read access goes only to the named package, since this intent is explicit and no
                // other app receives it.
                context.grantUriPermission(packageName, it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_STREAM, it)
            }
            textContent?.let {
                putExtra(Intent.EXTRA_TEXT, it)
            }
        }

        launchIntentOrToastError(context, intent, R.string.intent_launch_error_no_app_generic)
    }

    @JvmStatic
    fun showEmailChooser(context: Context, title: String, to: String, subject: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            type = "message/rfc822"
        }

        // No NEW_TASK flag is added here, so the context must be one that can start activities
        // without it, such as an Activity.
        context.startActivity(Intent.createChooser(intent, title))
    }

    @JvmStatic
    fun launchPhoneIntent(context: Context, number: String) {
        launchIntentOrToastError(
            context,
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$number")
            },
            R.string.intent_launch_error_no_phone_apps)
    }

    @JvmStatic
    fun launchSmsIntent(context: Context, number: String) {
        launchIntentOrToastError(
            context,
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("sms:$number")
            },
            R.string.intent_launch_error_no_sms_apps)
    }

    @JvmStatic
    fun launchMapIntent(context: Context, address: String) {
        launchIntentOrToastError(
            context,
            Intent(Intent.ACTION_VIEW).apply {
                // The 0,0 coordinates leave the place to the query. The address is
                // percent-encoded, so "1 Main St" becomes q=1%20Main%20St.
                data = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
            },
            R.string.intent_launch_error_no_geo_apps)
    }

    @JvmStatic
    fun launchBrowserIntent(context: Context, url: String) {
        launchIntentOrToastError(
            context,
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            },
            R.string.intent_launch_error_no_browser_apps)
    }

    private fun createAndShowChooser(context: Context, intent: Intent, title: String) {
        // NEW_TASK lets a non-Activity context start the chooser, and EXCLUDE_FROM_RECENTS keeps
        // the chooser out of the recent-apps list.
        val chooserIntent = Intent.createChooser(intent, title)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
        context.startActivity(chooserIntent)
    }

    private fun grantReadUriPermissionForAllApps(context: Context, intent: Intent, uris: Collection<Uri>) {
        // With no URIs there is nothing to grant, so the package query is skipped.
        if (uris.isEmpty()) {
            return
        }

        // MATCH_DEFAULT_ONLY limits the results to activities that accept implicit intents, the
        // same set a chooser can offer.
        val resolveInfos = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        // An app with several matching activities appears once, so each package gets one grant per
        // URI rather than one per activity.
        val packageNames = resolveInfos
            .map { it.activityInfo.packageName }
            .distinct()

        packageNames.forEach { packageName ->
            uris.forEach { uri ->
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    private fun launchIntentOrToastError(context: Context, intent: Intent, @StringRes errorRes: Int) {
        // A null result means no installed activity handles the intent, and starting it anyway
        // would throw. The toast replaces that failure.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtils.show(context, errorRes)
        }
    }
}
