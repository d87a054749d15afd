/*
 * Models suggested actions as a closed set of two variants that share title, subtitle, action
 * type, template item type and an optional icon id, and only the content variant adds a collection
 * id. Handlers can match them exhaustively with when. Each instance needs its click handler
 * assigned before use.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable
import com.lorroza.android.siteconfig.datamodel.SuggestedActionType
import com.lorroza.android.siteconfig.datamodel.TemplateItemType

/**
 * Each subclass passes its values up to this constructor, and callers read the subclass's
 * overriding properties.
 */
sealed class SuggestedActionRenderable(
    open val title: TextRenderable,
    open val subtitle: TextRenderable,
    open val suggestedActionType: SuggestedActionType,
    open val templateItemType: TemplateItemType,
    open val iconId: Int?
) : Renderable {

    /**
     * Equality includes collectionId, so two items that differ only in collection are distinct.
     */
    data class AddContentItem(
        override val title: TextRenderable,
        override val subtitle: TextRenderable,
        override val suggestedActionType: SuggestedActionType,
        override val templateItemType: TemplateItemType,
        override val iconId: Int?,
        val collectionId: String
    ) : SuggestedActionRenderable(title, subtitle, suggestedActionType, templateItemType, iconId)

    data class GenericAction(
        override val title: TextRenderable,
        override val subtitle: TextRenderable,
        override val suggestedActionType: SuggestedActionType,
        override val templateItemType: TemplateItemType,
        override val iconId: Int?
    ) : SuggestedActionRenderable(title, subtitle, suggestedActionType, templateItemType, iconId)

    /**
     * Both variants share it, but it sits outside their data constructors, so equals, hashCode and
     * copy ignore it, and a copied instance starts with it unset.
     */
    lateinit var onClick: () -> Unit
}
