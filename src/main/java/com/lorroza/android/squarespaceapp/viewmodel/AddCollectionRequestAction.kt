package com.lorroza.android.squarespaceapp.viewmodel

/** Action to request a new collection in the section [sectionId]. */
private class AddCollectionRequestAction(
  private val viewModel: PageListViewModel
) : (String, String?) -> Unit {
  /**
   * parentCollectionId may be null and is forwarded as is with the section id.
   */
  override fun invoke(sectionId: String, parentCollectionId: String?) =
    viewModel.onAddCollection(sectionId, parentCollectionId)
}
