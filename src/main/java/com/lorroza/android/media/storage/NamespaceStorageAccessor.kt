package com.lorroza.android.media.storage

import java.io.File

/**
 * StorageAccessor for nested storage space.
 */
open class NamespaceStorageAccessor(
        storageDirectory: File,
        namespace: String,
        formatter: StorageAccessor.FileNameFormatter = StorageAccessor.FileNameFormatter.DEFAULT
) : StorageAccessor(File(storageDirectory, namespace), formatter)
