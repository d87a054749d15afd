/*
 * A Promise subclass that carries only the identifier of one content collection.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.lorroza.android.mobileweb.bridge.Promise

class ContentCollection(val collectionId: String): Promise()
