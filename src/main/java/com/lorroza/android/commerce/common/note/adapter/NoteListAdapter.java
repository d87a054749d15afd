/*
 * Shows a list of NoteViewModel items in rows inflated from ItemNoteBinding, reusing recycled rows
 * through a ViewHolder stored as the view's tag. getView inflates a row only when no view is given
 * to recycle. It then fills the row from the item at that position. setData replaces the whole
 * list.
 */
package com.lorroza.android.commerce.common.note.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lorroza.android.commerce.common.note.viewmodel.NoteViewModel;
import com.lorroza.android.commerce.databinding.ItemNoteBinding;

import java.util.List;

public class NoteListAdapter extends ArrayAdapter<NoteViewModel> {

  /**
   * Keeps the row binding so recycled rows skip the lookup of their child views.
   */
  static class ViewHolder {
    ItemNoteBinding binding;

    ViewHolder(ItemNoteBinding binding) {
      this.binding = binding;
    }

    void fillView(NoteViewModel customerNote) {
      // For a null item the row keeps whatever text it showed before it was recycled.
      if (customerNote != null) {
        binding.noteAuthorAndDate.setText(customerNote.getAuthorAndDate());
        binding.noteContent.setText(customerNote.getContent());
        // Makes links inside the note content respond to taps.
        binding.noteContent.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }
  }

  private final LayoutInflater layoutInflater;

  public NoteListAdapter(Context context, int textViewResourceId) {
    super(context, textViewResourceId);

    this.layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Check if an existing view is being reused, otherwise inflate the view
    if (convertView == null) {
      ItemNoteBinding itemBinding = ItemNoteBinding.inflate(layoutInflater, parent, false);
      convertView = itemBinding.getRoot();
      // The tag is set only when a row is new, so every row that reaches the cast below already
      // carries a ViewHolder.
      convertView.setTag(new ViewHolder(itemBinding));
    }

    ViewHolder viewHolder = (ViewHolder) convertView.getTag();
    viewHolder.fillView(getItem(position));
    // Forces the row visible whether it is new or recycled.
    convertView.setVisibility(View.VISIBLE);
    return convertView;
  }

  /**
   * Clears the list before adding, so the result holds only the given notes, in their order.
   */
  public void setData(List<NoteViewModel> notes) {
    clear();
    addAll(notes);
    notifyDataSetChanged();
  }
}
