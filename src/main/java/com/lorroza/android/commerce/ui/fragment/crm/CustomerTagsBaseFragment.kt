/*
 * Base screen for editing a customer's tags, keeping a token input field and a filterable list of
 * known tags in sync. Tapping a list row adds or removes that token in the input field. The
 * field's token listener then updates three sets: every known tag, the tags selected at load, and
 * the current selection. The options menu shows only while the selection differs from what was
 * loaded or text is being typed. A presenter feeds the screen through showTags and the progress
 * and message callbacks, while subclasses supply saving and closing. onViewCreated must run before
 * subscribeToTagsContainer, since it creates the adapter and the text-change stream.
 */
package com.lorroza.android.commerce.ui.fragment.crm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.databinding.FragmentCustomerTagsBinding
import com.lorroza.android.commerce.model.crm.TagToken
import com.lorroza.android.commerce.otto.events.DismissProgressEvent
import com.lorroza.android.commerce.otto.events.ShowProgressEvent
import com.lorroza.android.commerce.tracking.CommerceEventTracker
import com.lorroza.android.commerce.ui.adapter.crm.TagsAdapter
import com.lorroza.android.commerce.ui.fragment.BusFragment
import com.lorroza.android.commerce.ui.util.getDiscardChangesDialog
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerTagsView
import com.lorroza.android.commerce.util.TagUtils
import com.lorroza.android.lifecycle.viewBinding
import com.tokenautocomplete.TokenCompleteTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class CustomerTagsBaseFragment : BusFragment(), CustomerTagsView {

    private val binding by viewBinding(FragmentCustomerTagsBinding::bind)
    /**
     * Every tag known to the screen, whether loaded or created here. A tag typed freely joins this
     * set on first selection and stays even after it is deselected.
     */
    private val allTagTokens = mutableSetOf<TagToken>()
    /**
     * Trimmed text that is typed but not yet turned into a token; null or empty means nothing is
     * in progress.
     */
    private var tagInProgress: String? = null
    /**
     * Selection as loaded by showTags, compared by set equality with selectedTagTokens to decide
     * whether there are unsaved changes.
     */
    private val previousTagTokens = mutableSetOf<TagToken>()
    private val selectedTagTokens = mutableSetOf<TagToken>()
    private lateinit var tagsAdapter: TagsAdapter
    private lateinit var tagTextObservable: Observable<TextViewTextChangeEvent>

    @Inject
    lateinit var tracker: CommerceEventTracker

    fun isTagInProgress() = !tagInProgress.isNullOrEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.recordView("crmDetailTags")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_customer_tags, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tagsContainer.apply {
            allowDuplicates(false)
            setTokenListener(TokenListener())
            allowCollapse(false)
        }
        // A row tap only changes the input field, and the token listener callback that follows is
        // what updates the sets, so those updates happen in one place.
        tagsAdapter = TagsAdapter(activity) { token ->
            if (token.isSelected) {
                binding.tagsContainer.removeObject(token)
            } else {
                binding.tagsContainer.addObject(token)
            }
        }
        binding.tagsList.adapter = tagsAdapter
        // Main-thread delivery matters because onTextChange touches the adapter filter and the
        // options menu. Nothing subscribes here; subscribeToTagsContainer does that.
        tagTextObservable = RxTextView.textChangeEvents(binding.tagsContainer)
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * The caller owns the returned Disposable and must dispose it. Errors are ignored, and under
     * Rx rules an error ends the subscription, so later typing is not seen until a new
     * subscription is made.
     */
    protected fun subscribeToTagsContainer(): Disposable {
        return tagTextObservable
            .subscribe({ onTextChange(it) },
                { onTextChangeError() })
    }

    private inner class TokenListener : TokenCompleteTextView.TokenListener<TagToken> {
        override fun onTokenAdded(token: TagToken) {
            addTagToken(token)
        }

        override fun onTokenRemoved(token: TagToken) {
            removeTagToken(token)
        }
    }

    private fun addTagToken(token: TagToken) {
        // Equality decides whether a tag is known. The stored instance, not the passed one, is
        // flagged so that the adapter's copy shows as selected.
        if (allTagTokens.contains(token)) {
            // just change a UI state
            findTagToken(token)?.let { storedToken ->
                storedToken.isSelected = true
                selectedTagTokens.add(storedToken)
                tagsAdapter.notifyDataSetChanged()
            }
        } else {
            // add new one
            token.isSelected = true
            allTagTokens.add(token)
            selectedTagTokens.add(token)
            tagsAdapter.addToken(token)
        }
        showMenuConfirmIfTagsDifferent()
    }

    private fun removeTagToken(token: TagToken) {
        // An unknown token changes no state, but the menu is still re-evaluated below.
        if (allTagTokens.contains(token)) {
            // just change UI state
            findTagToken(token)?.let { storedToken ->
                storedToken.isSelected = false
                // Removal relies on equality, because the set may hold the stored instance rather
                // than this one.
                selectedTagTokens.remove(token)
                tagsAdapter.notifyDataSetChanged()
            }
        }

        showMenuConfirmIfTagsDifferent()
    }

    private fun findTagToken(token: TagToken) = allTagTokens.find { it == token }

    fun onSaveTagsClicked() {
        // in case the user has something in typing but didn't tap suggestion
        // just add current user input to custom tag list
        val typedTag = tagInProgress
        // Pending text without a chosen suggestion is saved as a tag too. A pending value such as
        // vip becomes TagToken("vip") in the selection before saveTags runs.
        if (!typedTag.isNullOrEmpty()) {
            addTagToken(TagToken(typedTag))
            tagInProgress = null
        }
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        saveTags(selectedTagTokens)
    }

    abstract fun saveTags(selectedTokens: Set<TagToken>)

    abstract fun closeScreen()

    /**
     * Set equality ignores order. Loaded {a, b}, then selecting c and deselecting it again leaves
     * {a, b}, so this returns false and the menu hides unless text is pending.
     */
    fun areTagsDifferent() = previousTagTokens != selectedTagTokens

    private fun onTextChange(textViewTextChangeEvent: TextViewTextChangeEvent) {
        tagInProgress = TagUtils.trimTag(textViewTextChangeEvent.text().toString())
        tagsAdapter.filter.filter(tagInProgress)
        showMenuConfirmIfTagsDifferent()
    }

    private fun onTextChangeError() {
        // do nothing
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_customer_tags_base, menu)
    }

    private fun showMenuConfirmIfTagsDifferent() {
        // Passing false removes the menu from onCreateOptionsMenu entirely, so it is offered only
        // when saving would change something or typed text is pending.
        setHasOptionsMenu(areTagsDifferent() || isTagInProgress())
    }

    override fun showTags(selectedTokens: List<TagToken>, allTokens: List<TagToken>) {
        // The sets are filled by adding rather than replacing, so entries already held are kept.
        previousTagTokens.addAll(selectedTokens)

        allTagTokens.addAll(allTokens)
        selectedTagTokens.addAll(selectedTokens)
        // Adding to the input field renders the loaded selection as tokens. The sets are already
        // filled, so if the listener fires it takes the known-token branch.
        selectedTokens.forEach { binding.tagsContainer.addObject(it) }

        tagsAdapter.setData(allTokens)
    }

    /**
     * Shows the message, then closes the screen through the subclass.
     */
    override fun showTagsUpdate(messageId: Int) {
        ToastUtils.show(context, messageId)
        closeScreen()
    }

    /**
     * Confirming discards the edits by closing the screen; declining only records the tap and
     * leaves the edits in place.
     */
    fun showDiscardChangesDialog() {
        getDiscardChangesDialog(requireContext(), DialogInterface.OnClickListener { _, _ ->
            tracker.recordInteract(
                CommerceEventTracker.Interaction.CLICK,
                "crmDetailTagsDiscard_yesButton"
            )
            closeScreen()
        }, DialogInterface.OnClickListener { _, _ ->
            tracker.recordInteract(
                CommerceEventTracker.Interaction.CLICK,
                "crmDetailTagsDiscard_noButton"
            )
        }).show()
    }

    /**
     * Progress is shown by posting a bus event rather than by a view in this fragment.
     */
    override fun showProgress() {
        bus.post(ShowProgressEvent())
    }

    override fun dismissProgress() {
        bus.post(DismissProgressEvent())
    }

    override fun showErrorMessage(@StringRes errorMessageId: Int) {
        ToastUtils.show(activity, errorMessageId)
    }

}
