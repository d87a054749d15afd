/*
 * Scopes a StorageAccessor to a namespace subdirectory of the given directory, so clear() deletes
 * only that namespace's files.
 */
package com.lorroza.android.files.storage

import java.io.File

open class NamespaceStorageAccessor(storageDirectory: File,
                                    namespace: String,
                                    formatter: StorageAccessor.FileNameFormatter = StorageAccessor.FileNameFormatter.DEFAULT)
    : StorageAccessor(storageDirectory = File(storageDirectory, namespace), formatter = formatter)
