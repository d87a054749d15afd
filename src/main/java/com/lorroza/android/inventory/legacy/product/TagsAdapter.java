/*
 * Shows tags as checkbox rows and narrows them as the user types. setData keeps the full list in
 * tagTokens and loads it into the adapter's own item list, which holds only the rows now shown.
 * addToken adds to tagTokens and redisplays the whole list sorted. TagFilter reads tagTokens to
 * pick prefix matches, or to restore every tag. Each row's checkbox change reports its token to
 * the caller's OnItemClickListener.
 */
package com.lorroza.android.inventory.legacy.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.CheckBoxInputView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class TagsAdapter extends ArrayAdapter<TagToken> {

    /**
     * Set by setData, which must run before addToken or filtering, since both read this list.
     */
    private List<TagToken> tagTokens;
    private TagFilter tagFilter;
    private OnItemClickListener onItemClickListener;

    public TagsAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context, 0);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its ViewHolder cached in the view's tag only when no recycled view
        // is passed in; recycled rows keep their holder and are just refilled.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entity_tag_2, parent, false);
            convertView.setTag(new ViewHolder(convertView, onItemClickListener));
        }
        ((ViewHolder) convertView.getTag()).fillView(getItem(position));
        return convertView;
    }

    public void setData(List<TagToken> newTagTokens) {
        // A null list is ignored, and the current rows stay. The list is kept by reference, so
        // addToken later adds to the caller's own list.
        if (newTagTokens == null) return;
        clear();
        tagTokens = newTagTokens;
        addAll(newTagTokens);
        notifyDataSetChanged();
    }

    private void setFilteredData(List<TagToken> newTagTokens) {
        clear();
        addAll(newTagTokens);
        notifyDataSetChanged();
    }

    public void addToken(TagToken newTagToken) {
        //When adding new tag, it should be inserted alphabetically
        tagTokens.add(newTagToken);
        // String.compareTo is case-sensitive, so "Zinc" sorts before "apple".
        Collections.sort(tagTokens, (tagToken, otherTagToken) -> tagToken.getText().compareTo(otherTagToken.getText()));

        clear();
        addAll(tagTokens);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (tagFilter == null) tagFilter = new TagFilter();
        return tagFilter;
    }

    private class TagFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            // Only the text after the last ",," and one more character is matched. For "red,, bl",
            // lastIndexOf gives 3, so matching starts at index 6 and the prefix is "bl".
            String filterString = TagUtils.trimTag(constraint.toString());

            FilterResults filterResults = new FilterResults();
            if (TextUtils.isEmpty(filterString)) {
                filterResults.values = null;
                filterResults.count = 0;
            } else {
                List<TagToken> filteredTokens = new ArrayList<>(tagTokens.size());
                for (TagToken tagToken : tagTokens) {
                    // startsWith needs an exact case match.
                    if (tagToken.getText().startsWith(filterString)) {
                        filteredTokens.add(tagToken);
                    }
                }
                filterResults.values = filteredTokens;
                filterResults.count = filteredTokens.size();
            }

            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // A count of zero covers both an empty fragment and a fragment with no matches, and
            // either way every tag is shown again.
            if (filterResults.count == 0) {
                //Shows all tags
                setData(tagTokens);
            } else {
                //Publish filtered results
                setFilteredData((List<TagToken>) filterResults.values);
            }
        }
    }

    static class ViewHolder {

        CheckBoxInputView checkBoxInput;
        OnItemClickListener onItemClickListener;

        public ViewHolder(View view, OnItemClickListener onItemClickListener) {
            checkBoxInput = view.findViewById(R.id.checkBoxInput);
            this.onItemClickListener = onItemClickListener;
        }

        void fillView(TagToken tagToken) {
            checkBoxInput.setTitle(tagToken.getText());
            checkBoxInput.setChecked(tagToken.isSelected());
            // The listener is replaced on each bind, so a recycled row reports the token it now
            // shows. The checked value is ignored, and the lambda returns Unit.INSTANCE as a
            // Kotlin function returning Unit requires.
            checkBoxInput.setOnInputChangedListener((check) -> {
                onItemClickListener.onItemClicked(tagToken);
                return Unit.INSTANCE;
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(TagToken tagToken);
    }
}
