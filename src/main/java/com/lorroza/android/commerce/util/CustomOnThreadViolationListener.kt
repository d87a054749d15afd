/*
 * Decides for each StrictMode thread violation whether to ignore it or pass it on. It walks the
 * violation's stack trace, loading each frame's class by reflection, and takes a reason from the
 * first frame whose class name starts with an ignore-list prefix or whose same-named declared
 * method carries SuppressStrictMode. The listener hands the violation to its
 * CustomThreadViolationHandler: violation() when no reason was found, ignore() with the reason
 * otherwise. NoisyThreadViolationHandler logs both cases and rethrows unhandled ones.
 */
package com.lorroza.android.commerce.util

import android.os.StrictMode
import android.os.strictmode.Violation
import com.lorroza.android.commons.util.Logger

class CustomOnThreadViolationListener(private val handler: CustomThreadViolationHandler, private val ignoreList: Array<String>):
    StrictMode.OnThreadViolationListener {

    interface CustomThreadViolationHandler {
        fun violation(violation: Violation)
        fun ignore(ignoreReason: String, violation: Violation)
    }

    class NoisyThreadViolationHandler(val logger: Logger = Logger(NoisyThreadViolationHandler::class)): CustomThreadViolationHandler {
        override fun violation(violation: Violation) {
            logger.warn("Unhandled strict mode violation. Please resolve or use @SuppressStrictMode", violation)
            // Violation is a Throwable, so after logging it propagates out of onThreadViolation as
            // an exception.
            throw violation
        }

        override fun ignore(ignoreReason: String, violation: Violation) {
            logger.warn("Ignoring strict mode violation, Reason: $ignoreReason", violation)
        }
    }

    companion object {
        val IGNORE_LIST = arrayOf("com.squareup")
    }

    override fun onThreadViolation(violation: Violation) {
        // The first stack frame that is ignore-listed or annotated with @SuppressStrictMode decides the reason
        var ignoreReason: String? = null
        for (it in violation.stackTrace) {
            // Once a reason is set, later frames are skipped, so the outermost matching frame
            // never overrides an inner one.
            if (ignoreReason != null) {
                continue
            }
            try {
                val sub = Class.forName(it.className)
                val methodName = it.methodName
                // Anonymous and local classes have no canonical name; the fallback starts with a
                // dot, so it cannot match a package prefix such as "com.squareup".
                val canonicalName = sub.canonicalName ?: ".${methodName}"
                var found = false
                ignoreList.forEach { listed ->
                    if (canonicalName.startsWith(listed)) {
                        found = true
                    }
                }
                if (found) {
                    ignoreReason = SUPPRESS_REASON_IGNORELIST
                } else {
                    // Methods are matched by name only, so every overload counts; if several carry
                    // the annotation, the last in declaredMethods order supplies the reason.
                    val methods = sub.declaredMethods.filter { it.name == methodName }

                    methods.forEach { method ->
                        val annotations = method.getDeclaredAnnotationsByType(SuppressStrictMode::class.java)
                        if (annotations.isNotEmpty()) {
                            ignoreReason = annotations[0].reason
                        }
                    }
                }
            } catch (e: ClassNotFoundException) {
                // A frame whose class cannot be loaded still sets a reason, so such violations go
                // to ignore() rather than violation().
                ignoreReason = "Unable to parse stack trace. Class ${it.className} not found"
            }
        }
        if (ignoreReason == null) {
            handler.violation(violation)
        } else {
            handler.ignore(ignoreReason!!, violation)
        }
    }

}
