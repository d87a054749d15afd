package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorUnsavedStateManager
import com.lorroza.android.tracking.LegacyEventLogger
import javax.inject.Inject

/**
 * An index collection whose template stacks its pages one under another. The content shown
 * belongs to those pages, each edited as a section of the index, so the index itself offers no
 * edit and no add-block.
 */
class StackedIndexBehavior
@Inject
constructor(
        siteLayoutRepository: SiteLayoutRepository,
        unsavedStateManager: EditorUnsavedStateManager,
        contentCapabilities: ContentCapabilities,
        behaviorFactory: BehaviorFactory,
        siteConfigRepository: SiteConfigRepository,
        schedulerProvider: SchedulerProvider,
        alertConverter: AlertConverter,
        eventLogger: LegacyEventLogger
) : CollectionBehavior(
        siteLayoutRepository,
        unsavedStateManager,
        contentCapabilities,
        behaviorFactory,
        siteConfigRepository,
        schedulerProvider,
        alertConverter,
        eventLogger
) {

    override val shouldDisplayEdit: Boolean
        get() = false

    override val shouldDisplayAddBlock: Boolean
        get() = false
}
