/*
 * Shows tag tokens as checkbox rows in a filterable list and reports a changed row to a listener.
 * The full token list is kept in tagTokens, while the ArrayAdapter's own items hold what is
 * currently visible. setData and addToken refill the visible items from the full list, and the
 * filter replaces them with the tokens whose text starts with the trimmed query. Filtering runs on
 * a background thread, so it copies tagTokens under the adapter's lock, the same lock addToken
 * holds while adding and sorting.
 */
package com.lorroza.android.commerce.ui.adapter.crm;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.CheckBoxInputView;
import com.lorroza.android.commerce.model.crm.TagToken;
import com.lorroza.android.commerce.util.TagUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Adapter for selectable tag tokens, filterable by tag prefix
 */
public class TagsAdapter extends ArrayAdapter<TagToken> {

    public interface OnItemClickListener {
        void onItemClicked(TagToken tagToken);
    }

    /**
     * Handed to each ViewHolder when its row is inflated, and called with the token whose checkbox
     * changed.
     */
    private TagsAdapter.OnItemClickListener onItemClickListener;
    private TagFilter tagFilter;
    /**
     * The full, unfiltered list. setData stores the caller's list itself, so addToken later adds
     * to and sorts that same caller-owned list.
     */
    private List<TagToken> tagTokens;

    public TagsAdapter(Context context, TagsAdapter.OnItemClickListener onItemClickListener) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the
        // ArrayAdapter default.
        super(context, 0);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a ViewHolder is built once per inflated view, kept in its tag, then
        // rebound for each position.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_entity_tag, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView, onItemClickListener);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.fillView(getItem(position));
        return convertView;
    }

    public void setData(List<TagToken> tokens) {
        // A null list leaves the current items untouched. publishResults calls this with
        // tagTokens, so before any data is set that call does nothing.
        if (tokens == null) { return; }
        clear();
        tagTokens = tokens;
        addAll(tagTokens);
        notifyDataSetChanged();
    }

    /**
     * Changes only the visible items and leaves tagTokens as the full list to restore later.
     */
    private void setFilteredData(List<TagToken> tokens) {
        clear();
        addAll(tokens);
        notifyDataSetChanged();
    }

    public void addToken(TagToken token) {
        synchronized (this) {
            tagTokens.add(token);
            // Keeps the full list in text order, so adding "bag" to ["apple", "cart"] gives
            // ["apple", "bag", "cart"]. String.compareTo is case-sensitive, so uppercase text
            // sorts before lowercase.
            Collections.sort(tagTokens, (tagToken, tagToken2) -> tagToken.getText().compareTo(tagToken2.getText()));
        }
        // Rebuilding the visible items from the full list drops any active filter.
        clear();
        addAll(tagTokens);
        notifyDataSetChanged();
    }

    static class ViewHolder {

        OnItemClickListener onItemClickListener;
        CheckBoxInputView checkBoxInput;

        public ViewHolder(View view, OnItemClickListener onItemClickListener) {
            checkBoxInput = view.findViewById(R.id.checkBoxInput);
            this.onItemClickListener = onItemClickListener;
        }

        void fillView(TagToken token) {
            checkBoxInput.setTitle(token.getText());
            checkBoxInput.setChecked(token.isSelected());
            // The listener is replaced on every bind so a recycled row reports the token it now
            // shows. The new checkbox value is ignored and only the token is passed on. Unit is
            // returned because the listener is a Kotlin function type.
            checkBoxInput.setOnInputChangedListener(value -> {
                onItemClickListener.onItemClicked(token);
                return Unit.INSTANCE;
            });

        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first request and reused afterwards.
        if (tagFilter == null) {
            tagFilter = new TagFilter();
        }
        return tagFilter;
    }

    private class TagFilter extends Filter {

        TagFilter() {
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final String filter = TagUtils.trimTag(constraint.toString());
            FilterResults results = new FilterResults();
            if (TextUtils.isEmpty(filter)) {
                results.values = null;
                results.count = 0;
            } else {
                List<TagToken> snapshot;
                synchronized (TagsAdapter.this) {
                    snapshot = new ArrayList<>(tagTokens);
                }
                List<TagToken> filteredTokens = new ArrayList<>(snapshot.size());
                for (TagToken token : snapshot) {
                    // Case-sensitive prefix match against the trimmed query, so "sa" keeps "sale"
                    // and "sample" but not "Sale" or "resale".
                    if (token.getText().startsWith(filter)) {
                        filteredTokens.add(token);
                    }
                }
                results.values = filteredTokens;
                results.count = filteredTokens.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A count of zero covers both an empty query and a query with no matches. In both
            // cases the full list is shown again rather than an empty one.
            if (results.count == 0) {
                setData(tagTokens);
            } else {
                setFilteredData((List<TagToken>) results.values);
            }
        }
    }
}
