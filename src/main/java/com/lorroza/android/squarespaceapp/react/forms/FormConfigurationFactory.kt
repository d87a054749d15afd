/*
 * Describes each React Native form screen the app opens as a FormRenderable, which carries a
 * module name, a props map sent across the bridge, and a title map of string resources. Each
 * public builder picks a module, fills the props with keys from Prop and a form name from
 * RegisteredForm, and pairs them with a title resource. Collection-level and content-item settings
 * share two private helpers, so those screens get the same root flag and back button. Every props
 * map is made by writableMapOf, and the class keeps no state, so the builders can be called in any
 * order and any number of times.
 */
package com.lorroza.android.squarespaceapp.react.forms

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory.Module.EDITOR_FORM
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory.Module.ROOT_FORM
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory.RegisteredForm.BLOG_POST_SETTINGS
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory.RegisteredForm.BLOG_SETTINGS
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory.RegisteredForm.EVENT_ITEM_SETTINGS
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory.RegisteredForm.FOLDER_SETTINGS
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory.RegisteredForm.PAGE_SETTINGS
import com.lorroza.android.squarespaceapp.ui.renderables.FormRenderable
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.arguments.of
import javax.inject.Inject

/**
 * Has no constructor dependencies and no mutable fields, so any injected instance builds the same
 * renderables.
 */
class FormConfigurationFactory @Inject constructor() {

    /**
     * The value is the first argument of every FormRenderable built here; blockEditor is the only
     * builder that uses EDITOR_FORM.
     */
    enum class Module(val value: String) {
        ROOT_FORM("RootForm"),
        EDITOR_FORM("EditorForm"),
    }

    /**
     * Each value is the literal key written into a props map, so renaming a value changes the key
     * the receiving form reads, while renaming the constant changes nothing on the wire.
     */
    enum class Prop(val value: String) {
        AUTH_TOKEN("authToken"),
        TITLE("title"),
        COLLECTION_ID("collectionId"),
        CONTENT_ITEM_ID("contentItemId"),
        WEBSITE_ID("websiteId"),
        AUTHOR_ID("authorId"),
        FORM_NAME("formName"),
        /**
         * Every builder here that uses ROOT_FORM sets this to true; blockEditor never adds it,
         * because its props come only from the JSON it is given.
         */
        IS_ROOT("isRootForm"),
        INDEX_PATH("indexPath"),
        SITE_LAYOUT("siteLayout"),
        START_WITH_NEW_UPLOAD("startWithNewUpload"),
        RELOAD_ON_VIEW_WILL_APPEAR("reloadOnViewWillAppear"),
        SECTION_ID("sectionId"),
        PARENT_COLLECTION_ID("parentCollectionId"),
        PARENT_MEMBER_AREA_ID("parentMemberAreaId"),
        PARENT_COLLECTION_TYPENAME("parentCollectionTypeName"),
        ROOT_DISPLAYS_LARGE_TITLE("rootDisplaysLargeTitle"),

        // Props related to navigation bar button control
        ROOT_NAVIGATION_BUTTON("rootNavigationButton"),

        TYPE("type")
    }

    // A fresh map is built on every access
    private val navigateUp: ReadableMap
        get() = writableMapOf(
            Prop.TITLE.value to "Back",
            "icon" to "back",
            "id" to "navigateUp"
        )

    /**
     * Top-level menu, so, like accountSettings, it gets a large title and no back button.
     */
    fun siteSettings() = FormRenderable(
        ROOT_FORM.value,
        writableMapOf(
            Prop.FORM_NAME.value to RegisteredForm.SITE_SETTINGS.value,
            Prop.IS_ROOT.value to true,
            Prop.ROOT_DISPLAYS_LARGE_TITLE.value to true
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_site))
    )

    fun accountSettings(
        userDisplayName: String?,
        userEmail: String?,
        siteTitle: String?,
        version: String,
        moreTabEnabled: Boolean
    ): FormRenderable {
        // The same flag also picks the title further down, which keeps form name and title paired:
        // true gives "moreMenu" with settings_title_more, and false gives "accountMenu" with
        // settings_title_account.
        val formName = if (moreTabEnabled) {
            RegisteredForm.MORE_SETTINGS.value
        } else {
            RegisteredForm.ACCOUNT_SETTINGS.value
        }
        // The nullable user and site values are handed to the nested maps unchanged, so each
        // nested map holds its keys whatever the caller passes.
        return FormRenderable(
            ROOT_FORM.value,
            writableMapOf(
                Prop.FORM_NAME.value to formName,
                Prop.IS_ROOT.value to true,
                Prop.ROOT_DISPLAYS_LARGE_TITLE.value to true,
                "user" to writableMapOf(
                    "displayName" to userDisplayName,
                    "email" to userEmail
                ),
                "site" to writableMapOf(
                    "title" to siteTitle
                ),
                "versionString" to version
            ),
            mapOf(
                Prop.TITLE.value to TextRenderable.StringRes(
                    if (moreTabEnabled) {
                        R.string.settings_title_more
                    } else {
                        R.string.settings_title_account
                    }
                )
            )
        )
    }

    /**
     * The page, event, gallery and product builders all send the "page" form name and differ only
     * in the TYPE prop and the title resource.
     */
    fun pageSettings(websiteId: String, collectionId: String) = FormRenderable(
        ROOT_FORM.value,
        collectionSettingsProps(
            PAGE_SETTINGS,
            TemplateItemType.PAGE,
            websiteId,
            collectionId,
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_page))
    )

    fun blogSettings(websiteId: String, collectionId: String) = FormRenderable(
        ROOT_FORM.value,
        collectionSettingsProps(BLOG_SETTINGS, TemplateItemType.BLOG, websiteId, collectionId),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_blog))
    )

    /**
     * Same form as pageSettings; only TemplateItemType.EVENTS in TYPE tells this screen apart.
     */
    fun eventSettings(websiteId: String, collectionId: String) = FormRenderable(
        ROOT_FORM.value,
        collectionSettingsProps(PAGE_SETTINGS, TemplateItemType.EVENTS, websiteId, collectionId),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_event))
    )

    fun folderSettings(websiteId: String, collectionId: String) = FormRenderable(
        ROOT_FORM.value,
        collectionSettingsProps(FOLDER_SETTINGS, TemplateItemType.FOLDER, websiteId, collectionId),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_folder))
    )

    fun gallerySettings(websiteId: String, collectionId: String) = FormRenderable(
        ROOT_FORM.value,
        collectionSettingsProps(PAGE_SETTINGS, TemplateItemType.GALLERY, websiteId, collectionId),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_gallery))
    )

    fun productPageSettings(websiteId: String, collectionId: String) = FormRenderable(
        ROOT_FORM.value,
        collectionSettingsProps(PAGE_SETTINGS, TemplateItemType.PRODUCTS, websiteId, collectionId),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_store))
    )

    /**
     * Shared props for collection settings: blogSettings("w1", "c1") yields formName "blog", type
     * TemplateItemType.BLOG.value, websiteId "w1", collectionId "c1", isRootForm true and a back
     * button built fresh by navigateUp.
     */
    private fun collectionSettingsProps(
        form: RegisteredForm,
        itemType: TemplateItemType,
        websiteId: String,
        collectionId: String
    ) = writableMapOf(
        Prop.FORM_NAME.value to form.value,
        Prop.TYPE.value to itemType.value,
        Prop.WEBSITE_ID.value to websiteId,
        Prop.COLLECTION_ID.value to collectionId,
        Prop.IS_ROOT.value to true,
        Prop.ROOT_NAVIGATION_BUTTON.value to navigateUp
    )

    /**
     * Unlike the collection settings builders, this sends no website id, and it sets
     * START_WITH_NEW_UPLOAD from the caller's flag.
     */
    fun galleryManager(collectionId: String, startWithNewUpload: Boolean) = FormRenderable(
        ROOT_FORM.value,
        writableMapOf(
            Prop.FORM_NAME.value to RegisteredForm.GALLERY_EDITOR.value,
            Prop.COLLECTION_ID.value to collectionId,
            Prop.IS_ROOT.value to true,
            Prop.START_WITH_NEW_UPLOAD.value to startWithNewUpload,
            Prop.ROOT_NAVIGATION_BUTTON.value to navigateUp
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.title_gallery_editor))
    )

    /**
     * Its parameter order (collection, content item, website) differs from eventItemSettings, so
     * callers passing plain strings by position must check which builder they call.
     */
    fun blogPostSettings(
        collectionId: String,
        contentItemId: String,
        websiteId: String
    ) = FormRenderable(
        ROOT_FORM.value,
        contentItemSettingsProps(
            BLOG_POST_SETTINGS,
            websiteId,
            collectionId,
            contentItemId
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_blog_post))
    )

    fun eventItemSettings(
        websiteId: String,
        collectionId: String,
        contentItemId: String
    ) = FormRenderable(
        ROOT_FORM.value,
        contentItemSettingsProps(
            EVENT_ITEM_SETTINGS,
            websiteId,
            collectionId,
            contentItemId
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_event_item))
    )

    /**
     * Callers pass arguments in this helper's order, website id first, even when their own
     * parameters are ordered differently.
     */
    private fun contentItemSettingsProps(
        form: RegisteredForm,
        websiteId: String,
        collectionId: String,
        contentItemId: String
    ) = writableMapOf(
        Prop.FORM_NAME.value to form.value,
        Prop.WEBSITE_ID.value to websiteId,
        Prop.COLLECTION_ID.value to collectionId,
        Prop.CONTENT_ITEM_ID.value to contentItemId,
        Prop.IS_ROOT.value to true,
        Prop.ROOT_NAVIGATION_BUTTON.value to navigateUp
    )

    /**
     * Converts the JSON wholesale and passes a null title map, so none of the Prop keys or the
     * back button are added here.
     */
    fun blockEditor(formData: JsonObject) = FormRenderable(
        EDITOR_FORM.value,
        ArgumentUtils.fromJsonObject(formData),
        null
    )

    fun addCollection(
        sectionId: String,
        parentCollectionId: String? = null,
        parentCollectionTypeName: String? = null,
        currentAuthToken: String? = null
    ): FormRenderable {
        // The base map is built first; only when both parent values are non-null is a new map made
        // with the parent keys and the base entries merged into it.
        val props = writableMapOf(
            Prop.FORM_NAME.value to RegisteredForm.NEW_COLLECTION.value,
            Prop.SECTION_ID.value to sectionId,
            Prop.IS_ROOT.value to true,
            Prop.ROOT_NAVIGATION_BUTTON.value to navigateUp,
            Prop.AUTH_TOKEN.value to currentAuthToken,
        ).let { writableMap ->
            if (parentCollectionId !== null && parentCollectionTypeName !== null) {
                // The two parent keys don't overlap any base key, so merging the base map in keeps
                // all seven entries.
                writableMapOf(
                    Prop.PARENT_COLLECTION_ID.value to parentCollectionId,
                    Prop.PARENT_COLLECTION_TYPENAME.value to parentCollectionTypeName
                ).apply { merge(writableMap) }
            } else {
                // With one or both parent values null, no parent key is sent: parentCollectionId
                // "p1" with a null type name yields only the base map.
                writableMap
            }
        }

        return FormRenderable(
            ROOT_FORM.value,
            props,
            mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.title_new_collection))
        )
    }

    /**
     * Reuses the new-collection form but fixes the section to "_memberareas" and the parent type
     * name to MEMBER_AREA_TYPE; the parent id goes under PARENT_MEMBER_AREA_ID, not
     * PARENT_COLLECTION_ID.
     */
    fun addToMemberArea(
        parentCollectionId: String,
        currentAuthToken: String? = null
    ) = FormRenderable(
        ROOT_FORM.value,
        writableMapOf(
            Prop.FORM_NAME.value to RegisteredForm.NEW_COLLECTION.value,
            Prop.SECTION_ID.value to "_memberareas",
            Prop.IS_ROOT.value to true,
            Prop.ROOT_NAVIGATION_BUTTON.value to navigateUp,
            Prop.AUTH_TOKEN.value to currentAuthToken,
            Prop.PARENT_COLLECTION_TYPENAME.value to MEMBER_AREA_TYPE,
            Prop.PARENT_MEMBER_AREA_ID.value to parentCollectionId
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.title_new_collection))
    )

    /**
     * The only builder that sends AUTHOR_ID.
     */
    fun addEventItem(
        websiteId: String,
        collectionId: String,
        authorId: String
    ) = FormRenderable(
        ROOT_FORM.value,
        writableMapOf(
            Prop.FORM_NAME.value to RegisteredForm.NEW_EVENT_ITEM.value,
            Prop.COLLECTION_ID.value to collectionId,
            Prop.WEBSITE_ID.value to websiteId,
            Prop.AUTHOR_ID.value to authorId,
            Prop.IS_ROOT.value to true,
            Prop.ROOT_NAVIGATION_BUTTON.value to navigateUp
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.event_title_new))
    )

    /**
     * The only builder that sets RELOAD_ON_VIEW_WILL_APPEAR, so the comments form is asked to
     * reload whenever its view reappears.
     */
    fun blogComments(collectionId: String) = FormRenderable(
        ROOT_FORM.value,
        writableMapOf(
            Prop.FORM_NAME.value to RegisteredForm.BLOG_COMMENTS.value,
            Prop.COLLECTION_ID.value to collectionId,
            Prop.IS_ROOT.value to true,
            Prop.RELOAD_ON_VIEW_WILL_APPEAR.value to true,
            Prop.ROOT_NAVIGATION_BUTTON.value to navigateUp
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.title_blog_comments))
    )

    /**
     * The index list is spread into a bridge array in order, so [0, 2] becomes an array holding 0
     * then 2, and the site layout JSON array is converted wholesale.
     */
    fun linkSettings(indexPath: List<Int>, siteLayout: JsonArray) = FormRenderable(
        ROOT_FORM.value,
        writableMapOf(
            Prop.FORM_NAME.value to RegisteredForm.LINK_SETTINGS.value,
            Prop.INDEX_PATH.value to ArgumentUtils.createArray().of(*indexPath.toTypedArray()),
            Prop.IS_ROOT.value to true,
            Prop.SITE_LAYOUT.value to ArgumentUtils.fromJsonArray(siteLayout),
            Prop.ROOT_NAVIGATION_BUTTON.value to navigateUp
        ),
        mapOf(Prop.TITLE.value to TextRenderable.StringRes(R.string.settings_title_link))
    )

    /**
     * Each value is sent under FORM_NAME; PAGE_SETTINGS is shared by four builders and
     * NEW_COLLECTION by two.
     */
    enum class RegisteredForm(val value: String) {
        PAGE_SETTINGS("page"),
        SITE_SETTINGS("settingsMenu"),
        ACCOUNT_SETTINGS("accountMenu"),
        MORE_SETTINGS("moreMenu"),
        BLOG_SETTINGS("blog"),
        BLOG_POST_SETTINGS("blogPost"),
        EVENT_ITEM_SETTINGS("eventItem"),
        BLOG_COMMENTS("blogComments"),
        FOLDER_SETTINGS("folder"),
        LINK_SETTINGS("link"),
        GALLERY_EDITOR("gallery"),
        NEW_COLLECTION("newCollectionSelect"),
        NEW_EVENT_ITEM("newEventItem")
    }

    /**
     * Spreads the pairs into a new map from ArgumentUtils.createMap, so each call returns its own
     * map and no builder shares props with another.
     */
    private fun writableMapOf(vararg entries: Pair<String, Any?>): WritableMap =
        ArgumentUtils.createMap().of(*entries)
}

/**
 * File-private; sent only by addToMemberArea as the parent collection type name.
 */
private const val MEMBER_AREA_TYPE = "member-area"
