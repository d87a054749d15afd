package com.lorroza.android.asset.external

/**
 * Newest images first, limited to the sources in ASSET_SOURCES.
 */
private const val MEDIA_PARAMS = "order=DESC&orderBy=CREATED_AT&assetTypes=IMAGE&assetSources=$ASSET_SOURCES&widths=300w"
private const val ASSET_SOURCES = "UPLOAD,FLICKR,SMUGMUG,DROPBOX,FIVEHUNDREDPX,REHOST,SQUARESPACE_APP,SQUARESPACE_APP_BULK"
