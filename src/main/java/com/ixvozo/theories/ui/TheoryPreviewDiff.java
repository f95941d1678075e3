package com.ixvozo.theories.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.theories.core.entity.TheoryPreview;

/*
 * A {@link DiffUtil.ItemCallback} implementation to compare the theories in an adapter.
 */
public final class TheoryPreviewDiff {

    private static final DiffUtil.ItemCallback<TheoryPreview> itemCallback = new DiffUtil.ItemCallback<TheoryPreview>() {
        @Override
        public boolean areItemsTheSame(@NonNull TheoryPreview oldItem, @NonNull TheoryPreview newItem) {
            // Two rows count as the same item when their ids match.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull TheoryPreview oldItem, @NonNull TheoryPreview newItem) {
            // Only the bookmark flag is compared, so a change to it rebinds the row and refreshes
            // the icon, while other fields are not compared.
            return oldItem.isBookmarked() == newItem.isBookmarked();
        }
    };

    /*
     * Retrieve a {@link DiffUtil.ItemCallback} for the theory previews adapter.
     * */
    public static DiffUtil.ItemCallback<TheoryPreview> getItemCallback() {
        return itemCallback;
    }
}
