/*
 * Shows a flat list of categories with alternating row backgrounds and reports the tapped category
 * to an ItemClickListener. It holds a plain list that setItems replaces wholesale before every row
 * is redrawn. Each holder remembers the category it last bound so that its click handler can
 * report it.
 */
package app.article.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.resources2.IdRes;
import app.article.model.Category;
import app.util.ViewExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        private Category category;
        private final TextView titleView;
        private final ItemClickListener<Category> listener;

        public CategoryViewHolder(final View itemView, final ItemClickListener<Category> listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(listener, "listener");
            View foundTitle = itemView.findViewById(IdRes.tv_title);
            Intrinsics.checkNotNullExpressionValue(foundTitle, "itemView.findViewById(R.id.tv_title)");
            this.titleView = (TextView) foundTitle;
            this.listener = listener;
            // The handler reads the category field at click time instead of capturing an item, so
            // it reports the latest bind; before any bind it would pass null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    listener.onItemClick(category);
                }
            });
        }

        public final void bind(Category item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.category = item;
            titleView.setText(item.getTitle());
        }
    }

    private List<Category> items;
    private final ItemClickListener<Category> listener;

    public CategoryAdapter(ItemClickListener<Category> listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 until setItems is called.
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));

        // The parity of the position picks the color: rows 0, 2 and 4 get cSurface, and rows 1, 3
        // and 5 get cSurfaceVariant. It is recomputed on every bind, so recycled views never keep
        // an old stripe.
        int backgroundColor = (position % 2 == 0) ? R.color.cSurface : R.color.cSurfaceVariant;
        holder.itemView.setBackgroundResource(backgroundColor);

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = ViewExtensionsKt.inflate(parent, R.layout.list_item_category, false);
        return new CategoryViewHolder(view, listener);
    }


    public final void setItems(List<Category> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The reference is kept as passed, so later edits to the caller's list reach the screen
        // only after another notify call.
        items = value;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
