/*
 * Enumerates kinds of suggested action; the trailing semicolon ends the constants.
 */
package com.lorroza.android.siteconfig.datamodel

enum class SuggestedActionType {
    ADD_BLOG,
    ADD_BLOG_POST,
    ADD_CONTACT_PAGE,
    ADD_GALLERY_ITEM,
    ADD_EVENT_ITEM,
    ADD_SOCIAL_LINKS,
    ;
}
