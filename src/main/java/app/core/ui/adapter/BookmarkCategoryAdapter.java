/*
 * Backs a RecyclerView with a fixed list of bookmark categories, where each row is a single
 * TextView showing the category's title resource. Clicks go through the nested listener interface,
 * so the hosting screen decides what happens to the chosen category.
 */
package app.core.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;

import java.util.List;

import app.util.ViewExtensionsKt;
import app.bookmark.model.BookmarkCategory;

/**
 * Lists the bookmark categories by title; a click is handed to the listener.
 */
public final class BookmarkCategoryAdapter extends RecyclerView.Adapter<BookmarkCategoryAdapter.ViewHolder> {
    private final List<BookmarkCategory> items;
    private final BookmarkCategoryListener listener;

    public BookmarkCategoryAdapter(List<BookmarkCategory> items, BookmarkCategoryListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of list_item_bookmark_category to be a TextView; any other
        // root throws ClassCastException here.
        return new ViewHolder((TextView) ViewExtensionsKt.inflateView(parent, R.layout.list_item_bookmark_category, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookmarkCategory item = items.get(position);
        holder.title.setText(item.getTitle());
        // The listener sits on the title view, which is the whole row, and is reset on each bind
        // so a recycled row reports its current item.
        holder.title.setOnClickListener(v -> listener.onBookmarkCategoryClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The host implements this to receive the clicked category.
     */
    public interface BookmarkCategoryListener {
        void onBookmarkCategoryClick(BookmarkCategory bookmarkCategory);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
