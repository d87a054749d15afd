/*
 * Builds JavaScript snippets that call methods on window.app in the editor web view, each wrapped
 * in a PromiseFunction. Every factory fills the block's args object with its parameters, then
 * prints args into a one-line window.app call inside a raw string. The factories keep no state of
 * their own. Callers pick a factory per editor action, while PromiseFunction decides when the
 * block runs and what happens to the script.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorroza.android.mobileweb.bridge.PromiseFunction
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm.Companion.toJson
import com.lorroza.android.squarespaceapp.util.extensions.merge

/**
 * Provides access to Editor JS functions.
 */
class EditorJs  {

    /**
     * Every factory returns a script that passes args to window.app as one JSON object literal.
     * Values go in through Gson, so strings such as url or route are escaped when the object is
     * printed rather than spliced raw into the JavaScript.
     */
    companion object {

        /**
         * The mode string goes in as a JSON string property, so a value such as desktop reaches
         * setViewport as {"mode":"desktop"} merged with whatever args already held.
         */
        fun setViewport(mode: String): PromiseFunction {
            return PromiseFunction {
                args.addProperty("mode", mode)
                """
        window.app.setViewport(${args})
      """
            }
        }

        /**
         * Adds no keys, so the call receives args exactly as PromiseFunction supplies it; the
         * other argument-free factories below work the same way.
         */
        fun showBlockMenu(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.showBlockMenu(${args})
      """
            }
        }

        fun hideBlockMenu(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.hideBlockMenu(${args})
      """
            }
        }

        fun requestEditing(isEditing: Boolean, form: EditorForm?): PromiseFunction {
            return PromiseFunction {
                args.addProperty("isEditing", isEditing)
                // A null form leaves the key out entirely, so the page sees no form property
                // rather than form set to null.
                if (form != null) {
                    args.add("form", form.toJson())
                }
                """
        window.app.requestEditing(${args})
      """
            }
        }

        fun resolve(response: String? = null): PromiseFunction {
            return PromiseFunction {
                // The response text is parsed as JSON and nested under response; for example the
                // text {"id":3} gives args the entry "response":{"id":3}. A null response adds
                // nothing, and malformed text makes the parser throw when the block runs, not when
                // resolve is called.
                response?.let { res ->
                    JsonParser().parse("$res")?.let { json ->
                        args.add("response", json)
                    }
                }
                """
        window.app.resolve(${args})
      """
            }
        }

        /**
         * Mirrors resolve exactly, differing only in the window.app method it calls, so both
         * settle paths shape their payload the same way.
         */
        fun reject(response: String? = null): PromiseFunction {
            return PromiseFunction {
                response?.let { res ->
                    JsonParser().parse("$res")?.let { json ->
                        args.add("response", json)
                    }
                }
                """
        window.app.reject(${args})
      """
            }
        }

        fun updateFormData(formData: JsonObject): PromiseFunction {
            return PromiseFunction {
                // The form data goes through the merge extension into args itself instead of under
                // a named key.
                args.merge(formData)
                """
        window.app.updateFormData(${args})
      """
            }
        }

        fun setPage(url: String, context: String, initialAction: String): PromiseFunction {
            return PromiseFunction {
                args.addProperty("url", url)
                args.addProperty("context", context)
                args.addProperty("initialAction", initialAction)
                """
        window.app.setPage(${args})
      """
            }
        }

        fun formDismissed(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.formDismissed(${args})
      """
            }
        }

        fun clearFocus(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.clearFocus(${args})
      """
            }
        }

        fun onButtonClicked(id: String): PromiseFunction {
            return PromiseFunction {
                args.addProperty("id", id)
                """
        window.app.onButtonClicked(${args})
      """
            }
        }

        fun handleToolbarMessage(action: String, value: JsonObject?): PromiseFunction {
            return PromiseFunction {
                args.addProperty("action", action)
                // Unlike requestEditing, a null value is still added; Gson stores it as JsonNull,
                // so the page receives "value":null.
                args.add("value", value)
                """
        window.app.handleToolbarMessage(${args})
      """
            }
        }

        fun setBottomPadding(height: Int): PromiseFunction {
            return PromiseFunction {
                // Stored as a JSON number, so the page gets the height as a numeric value, not a
                // string.
                args.addProperty("height", height)
                """
        window.app.setBottomPadding(${args})
      """
            }
        }

        fun getSupportedBlocks(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.getSupportedBlocks(${args})
      """
            }
        }

        fun insertBlock(blockType: String): PromiseFunction {
            return PromiseFunction {
                args.addProperty("blockType", blockType)
                """
        window.app.insertBlock(${args})
      """
            }
        }

        /**
         * The event object is passed through merge into args rather than nested, so its fields sit
         * beside any existing args entries.
         */
        fun drag(event: JsonObject): PromiseFunction {
            return PromiseFunction {
                args.merge(event)
                """
        window.app.drag(${args})
      """
            }
        }

        /**
         * Shapes its payload the same way as drag, differing only in the window.app method it
         * calls.
         */
        fun drop(event: JsonObject): PromiseFunction {
            return PromiseFunction {
                args.merge(event)
                """
        window.app.drop(${args})
      """
            }
        }

        fun clearEditorToolbarOverride(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.clearEditorToolbarOverride(${args})
      """
            }
        }

        fun onFormNavigation(route: String): PromiseFunction {
            return PromiseFunction {
                args.addProperty("route", route)
                """
        window.app.onFormNavigation(${args})
      """
            }
        }
    }
}
