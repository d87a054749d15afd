/*
 * Offers three image sources from a popup menu: camera, system file chooser and an asset library,
 * each launched with startActivityForResult on the host activity. onMenuItemSelected maps the
 * selected item id to one of the private launchers. Each launcher uses its own request code so the
 * host's onActivityResult can tell the results apart. The permission list depends on the API level
 * and is handed to PickerActivity for the camera and file chooser paths only.
 */
package com.lorroza.android.media.picker.module

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.MenuItem
import com.lorroza.android.media.R
import com.lorroza.android.media.mime.MimeType
import com.lorroza.android.media.picker.CustomPicker
import com.lorroza.android.media.picker.PickerActivity

/**
 * Builds popup image picker menu
 */
class ImagePickerModule(private val activity: Activity, private val allowMultiple: Boolean) : PickerModule {

    companion object {
        /**
         * These codes must differ from each other and from any other request codes the host
         * activity uses, because every result is delivered back to that activity.
         */
        private const val REQUEST_CODE_PICK_IMAGES = 12
        private const val REQUEST_CODE_ASSET_LIBRARY_IMAGES = 13
        private const val REQUEST_CODE_CAMERA = 14
    }

    private val readImagesPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * From API 29 onward only the camera and image-read permissions are listed; below it, write
     * access to external storage is requested as well.
     */
    override val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.CAMERA, readImagesPermission)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override val menuResource = R.menu.menu_image_picker

    override fun onMenuItemSelected(menuItem: MenuItem) {
        // Item ids not matched here are ignored.
        when (menuItem.itemId) {
            R.id.action_camera -> showCamera()
            R.id.action_folder -> showFilePicker()
            R.id.action_asset_library -> showAssetLibrary()
        }
    }

    private fun showFilePicker() {
        val filePicker = Intent(Intent.ACTION_GET_CONTENT)
                .setType(MimeType.IMAGE.contentType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

        val pickerIntent = PickerActivity.newIntent(activity, requiredPermissions, filePicker)
        activity.startActivityForResult(pickerIntent, REQUEST_CODE_PICK_IMAGES)
    }

    private fun showCamera() {
        val imageWriteTarget = Intent().setAction(MediaStore.ACTION_IMAGE_CAPTURE)
        val cameraIntent = PickerActivity.cameraIntent(activity, requiredPermissions, imageWriteTarget)
        activity.startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA)
    }

    private fun showAssetLibrary() {
        // Unlike the camera and file chooser paths, the asset library intent is built without the
        // permission list.
        val assetLibraryIntent = PickerActivity.customPickerIntent(activity, CustomPicker.ASSET_IMAGE_LIBRARY)
        activity.startActivityForResult(assetLibraryIntent, REQUEST_CODE_ASSET_LIBRARY_IMAGES)
    }
}
