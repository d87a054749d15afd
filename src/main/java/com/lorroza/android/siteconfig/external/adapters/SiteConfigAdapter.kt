/*
 * Converts SiteConfig to and from Gson JSON. Reading hands each section to the Gson context and
 * turns the nested permission map into a set of roles. It then uses the template installation to
 * set demo and home flags on the layout's collection nodes before building the SiteConfig. The raw
 * input object is kept as fullJson, and writing reparses that string, so the output is the JSON
 * first read and later changes to other fields are not written out.
 */
package com.lorroza.android.siteconfig.external.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.lorroza.android.siteconfig.datamodel.AuthenticatedAccount
import com.lorroza.android.siteconfig.datamodel.Permissions
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteFeatures
import com.lorroza.android.siteconfig.datamodel.SiteLayout
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.Template
import com.lorroza.android.siteconfig.datamodel.TemplateInstallation
import com.lorroza.android.siteconfig.datamodel.Website
import com.lorroza.android.siteconfig.datamodel.WebsiteSettings
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import java.lang.reflect.Type

class SiteConfigAdapter: JsonDeserializer<SiteConfig>, JsonSerializer<SiteConfig> {
    companion object {
        /**
         * One parser is held in the companion and shared by every adapter instance; serialize only
         * uses it to turn fullJson back into a tree.
         */
        val parser = JsonParser()
    }

    override fun serialize(
        src: SiteConfig,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return parser.parse(src.fullJson).asJsonObject
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): SiteConfig {
        val siteConfigJson = json.asJsonObject
        // Template installation is read before the layout is processed, because processHomePages
        // needs its demo collections and homepage id.
        val templateInstallation = context.deserialize<TemplateInstallation>(siteConfigJson.get("templateInstallation"), TemplateInstallation::class.java)
        val siteLayoutJson = context.deserialize<SiteLayout>(siteConfigJson.get("siteLayout"), SiteLayout::class.java)
        // processHomePages changes the layout's nodes in place and returns the same layout object.
        val siteLayout = siteLayoutJson.processHomePages(templateInstallation)
        val template = context.deserialize<Template>(siteConfigJson.get("template"), Template::class.java)
        // get returns null for a missing key, so templateVersion must be present for asString to
        // succeed.
        val templateVersion = siteConfigJson.get("templateVersion").asString
        val websiteSettings = context.deserialize<WebsiteSettings>(siteConfigJson.get("websiteSettings"), WebsiteSettings::class.java)
        val website = context.deserialize<Website>(siteConfigJson.get("website"), Website::class.java)
        val permissionsJson = siteConfigJson.get("permissions")
        val permissions = deserializePermissions(permissionsJson, context)
        val authenticatedAccountJson = context.deserialize<AuthenticatedAccount>(siteConfigJson.get("authenticatedAccount"), AuthenticatedAccount::class.java)
        val siteFeaturesJson = context.deserialize<SiteFeatures>(siteConfigJson.get("features"), SiteFeatures::class.java)

        // fullJson keeps the whole input object as text, which is what serialize later writes
        // back.
        return SiteConfig(
            siteLayout = siteLayout,
            template = template,
            templateInstallation = templateInstallation,
            templateVersion = templateVersion,
            websiteSettings = websiteSettings,
            website = website,
            permissions = permissions,
            authenticatedAccount = authenticatedAccountJson,
            features = siteFeaturesJson,
            fullJson = siteConfigJson.toString()
        )
    }

    /**
     * Reads the nested permissions.permissions object as name-to-flag pairs and keeps only names
     * whose flag is true; for example, {"a":true,"b":false} yields the role for "a" alone.
     */
    private fun deserializePermissions(permissions: JsonElement, context: JsonDeserializationContext): Permissions {
        val type = object : TypeToken<Map<String, Boolean>>() {}.type
        val tenants = context.deserialize<Map<String, Boolean>>(permissions.asJsonObject.get("permissions"), type)

        val activeCapabilities = tenants.filter { it.value  }
        // toSet drops repeated roles, so the result has one entry per distinct role.
        val roles = activeCapabilities.map { WebsiteRole.fromString(it.key) }.toSet()

        return Permissions(roles)
    }

    // Flags demo collections and marks the template home page and member area landing pages as home pages
    private fun SiteLayout.processHomePages(installation: TemplateInstallation): SiteLayout {
        val demoCollectionIds = installation.demoCollections.map { it.collectionId }
        val landingPageIds = nodes()
            .filter { it is SiteLayoutNode.MemberArea }
            .map { it as SiteLayoutNode.MemberArea }
            .mapNotNull { it.memberAreaDefaultLandingPageId }
        // Home ids are the default landing pages of member areas that set one, plus the
        // installation's homepage id; for landing page c1 and homepage c2 this is [c1, c2].
        val homePageIds = landingPageIds + installation.homepageCollectionId

        allNodes()
            .filter { it is SiteLayoutNode.Collection }
            .map { it as SiteLayoutNode.Collection }
            .forEach { collection ->
                collection._isDemo = demoCollectionIds.contains(collection.collectionId)
                // _isDemo is overwritten for every collection, but _isHome is only raised to true
                // here, so a collection already marked home stays home even if its id is in
                // neither list.
                collection._isHome = collection._isHome || homePageIds.contains(collection.collectionId)
            }
        return this
    }
}
