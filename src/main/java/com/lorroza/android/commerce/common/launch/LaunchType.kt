package com.lorroza.android.commerce.common.launch

/**
 * This describes the types of app launches we care about.
 *
 * FIRST_AFTER_INSTALL denotes the first time an app has been installed after a fresh install; this would never be
 * marked in any update situation.
 *
 * FIRST_AFTER_UPDATE denotes the first launch after an update has occurred.
 *
 * NORMAL denotes a non-first time due to any reason.
 */
enum class LaunchType {
	/**
	 * First launch with no stored version code and no sign of an earlier run.
	 */
	FIRST_AFTER_INSTALL,
	FIRST_AFTER_UPDATE,
	NORMAL,
}
