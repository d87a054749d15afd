/*
 * Opens each support screen by handing an intent to TransitionUtils.transitionDeeper, built either
 * by the Zendesk SDK builders or by ZendeskLandingActivity.getIntent. The ZendeskConfiguration
 * passed in supplies the subject, tags, custom fields and optional help URL, and the landing
 * activity calls back into its own router for its three options. ZendeskSessionInitializer
 * documents that its initialize must run before any Zendesk call.
 */
package com.lorroza.android.zendesk2

import android.app.Activity
import android.net.Uri

import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracker.operational.firebase.FirebaseTracker
import com.lorroza.android.ui.transitions.TransitionUtils

import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/**
 * Starts the Zendesk support screens.
 */
class ZendeskRouter {

    fun startZendeskLandingActivity(activity: Activity, configuration: ZendeskConfiguration) {
        TransitionUtils.transitionDeeper(activity, ZendeskLandingActivity.getIntent(activity, configuration))
    }

    fun startZendeskKnowledgeBaseActivity(activity: Activity, configuration: ZendeskConfiguration) {
        val url = configuration.helpOverrideUriString
        // A non-null helpOverrideUriString replaces the SDK help center with a custom tab, so the
        // tags are not used on that path.
        if (url != null) {
                // The logger is built for each call from the activity and is used only by the
                // custom tab helper.
                val operationalTracker: OpEventLogger = DefaultOpEventLogger(FirebaseTracker(activity))
                val helpCenterUri = Uri.parse(url)
                CustomTabActivityHelper(operationalTracker).loadUri(activity, helpCenterUri)
        } else {
            // Articles are filtered by configuration.tags used as label names, with the
            // conversations and contact-us buttons turned off.
            TransitionUtils.transitionDeeper(activity, HelpCenterActivity.builder()
                .withShowConversationsMenuButton(false)
                .withContactUsButtonVisible(false)
                .withLabelNames(configuration.tags)
                .intent(activity))
        }
    }

    fun startZendeskArticleActivity(activity: Activity, articleId : Long) {
        TransitionUtils.transitionDeeper(activity, ViewArticleActivity.builder(articleId)
            .withContactUsButtonVisible(false)
            .intent(activity))
    }

    fun startZendeskContactUsActivity(activity: Activity, zendeskConfiguration: ZendeskConfiguration) {
        // customFields is rebuilt on every read, so each call sends eight fields built from the
        // current values, with mobileOtherList joined into one string.
        TransitionUtils.transitionDeeper(activity, RequestActivity.builder()
            .withRequestSubject(zendeskConfiguration.requestSubject)
            .withTags(zendeskConfiguration.tags)
            .withCustomFields(zendeskConfiguration.customFields)
            .intent(activity))
    }

    fun startZendeskRequestListActivity(activity: Activity) {
        TransitionUtils.transitionDeeper(activity, RequestListActivity.builder()
            .intent(activity))
    }
}
