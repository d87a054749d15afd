/*
 * On invoke, joins the bridge id and the collection string into one createNewCollectionItem text
 * line.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class CreateNewCollectionItemMessage(
    private val bridgeId: String,
    private val collection: String
) : () -> String {
    override fun invoke(): String {
        return "createNewCollectionItem($bridgeId) =  $collection"
    }
}
