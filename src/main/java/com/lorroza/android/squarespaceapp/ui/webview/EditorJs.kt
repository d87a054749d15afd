package com.lorroza.android.squarespaceapp.ui.webview

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorroza.android.mobileweb.bridge.PromiseFunction
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import com.lorroza.android.squarespaceapp.util.extensions.merge

/**
 * Provides access to Editor JS functions.
 */
class EditorJs  {

    /**
     * Every factory returns a script that passes it.args to window.app as one JSON object literal.
     * Values go in through Gson, so strings such as url or route are escaped when the object is
     * printed rather than spliced raw into the JavaScript.
     */
    companion object {

        fun setViewport(mode: String): PromiseFunction {
            return PromiseFunction {
                it.args.addProperty("mode", mode)
                """
        window.app.setViewport(${it.args})
      """
            }
        }

        fun showBlockMenu(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.showBlockMenu(${it.args})
      """
            }
        }

        fun hideBlockMenu(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.hideBlockMenu(${it.args})
      """
            }
        }

        fun requestEditing(isEditing: Boolean, form: EditorForm?): PromiseFunction {
            return PromiseFunction {
                it.args.addProperty("isEditing", isEditing)
                // Unlike the toolbar value, a null form is left out entirely, so the script sees
                // no form key.
                if (form != null) {
                    it.args.add("form", EditorForm.toJson(form))
                }
                """
        window.app.requestEditing(${it.args})
      """
            }
        }

        fun resolve(response: String? = null): PromiseFunction {
            return PromiseFunction {
                // A null response adds no response key. Otherwise the text must already be valid
                // JSON, because Gson's parse throws JsonSyntaxException on malformed input, so a
                // bare message string would fail.
                response?.let { res ->
                    JsonParser().parse("$res")?.let { json ->
                        it.args.add("response", json)
                    }
                }
                """
        window.app.resolve(${it.args})
      """
            }
        }

        fun reject(response: String? = null): PromiseFunction {
            return PromiseFunction {
                // Same rule as resolve: a null response leaves the key out, and non-JSON text
                // makes parse throw.
                response?.let { res ->
                    JsonParser().parse("$res")?.let { json ->
                        it.args.add("response", json)
                    }
                }
                """
        window.app.reject(${it.args})
      """
            }
        }

        fun updateFormData(formData: JsonObject): PromiseFunction {
            return PromiseFunction {
                it.args.merge(formData)
                """
        window.app.updateFormData(${it.args})
      """
            }
        }

        fun setPage(url: String, context: String, initialAction: String): PromiseFunction {
            return PromiseFunction {
                it.args.addProperty("url", url)
                it.args.addProperty("context", context)
                it.args.addProperty("initialAction", initialAction)
                """
        window.app.setPage(${it.args})
      """
            }
        }

        fun formDismissed(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.formDismissed(${it.args})
      """
            }
        }

        fun clearFocus(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.clearFocus(${it.args})
      """
            }
        }

        fun onButtonClicked(id: String): PromiseFunction {
            return PromiseFunction {
                it.args.addProperty("id", id)
                """
        window.app.onButtonClicked(${it.args})
      """
            }
        }

        fun handleToolbarMessage(action: String, value: JsonObject?): PromiseFunction {
            return PromiseFunction {
                it.args.addProperty("action", action)
                // A null value is still sent, because Gson stores it as JsonNull and the script
                // receives value: null instead of a missing key.
                it.args.add("value", value)
                """
        window.app.handleToolbarMessage(${it.args})
      """
            }
        }

        fun setBottomPadding(height: Int): PromiseFunction {
            return PromiseFunction {
                // Sent as a JSON number, not a string.
                it.args.addProperty("height", height)
                """
        window.app.setBottomPadding(${it.args})
      """
            }
        }

        fun getSupportedBlocks(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.getSupportedBlocks(${it.args})
      """
            }
        }

        fun insertBlock(blockType: String): PromiseFunction {
            return PromiseFunction {
                it.args.addProperty("blockType", blockType)
                """
        window.app.insertBlock(${it.args})
      """
            }
        }

        fun drag(event: JsonObject): PromiseFunction {
            return PromiseFunction {
                it.args.merge(event)
                """
        window.app.drag(${it.args})
      """
            }
        }

        fun drop(event: JsonObject): PromiseFunction {
            return PromiseFunction {
                it.args.merge(event)
                """
        window.app.drop(${it.args})
      """
            }
        }

        fun clearEditorToolbarOverride(): PromiseFunction {
            return PromiseFunction {
                """
        window.app.clearEditorToolbarOverride(${it.args})
      """
            }
        }

        fun onFormNavigation(route: String): PromiseFunction {
            return PromiseFunction {
                it.args.addProperty("route", route)
                """
        window.app.onFormNavigation(${it.args})
      """
            }
        }
    }
}
