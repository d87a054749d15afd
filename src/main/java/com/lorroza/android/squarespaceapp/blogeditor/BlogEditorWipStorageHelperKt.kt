package com.lorroza.android.squarespaceapp.blogeditor

/**
 * The file to store the wip post as a json encoded BlogEditorPost
 */
internal const val WIP_FILE_NAME = "blog_editor_post_wip.json"
