/*
 * Renders a list of strings as chips and reports each tap as a count from the end of the list.
 * Bind shortens long titles and adds three dots. The click callback is optional and is captured
 * per row in onBindViewHolder, so it must be set before rows are bound to take effect on them.
 */
package app.article.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import app.resources2.IdRes;
import com.blackOak.ixvozo.R;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.List;

public final class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ChipViewHolder> {

    public final List<String> getItems() {
        return items;
    }

    /**
     * Final and returned as-is by getItems; the adapter itself never changes it.
     */
    private final List<String> items;
    private Function1<? super Integer, Unit> onItemClickListener;


    public static final class ChipViewHolder extends RecyclerView.ViewHolder {

        private final Chip chip;

        public ChipViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            final Chip chipTitle = (Chip) itemView.findViewById(IdRes.chip_title);
            this.chip = chipTitle;
        }

        public final void bind(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // getLastIndex is the length minus one, and the range 0..18 is inclusive, so titles of
            // 19 or more characters keep their first 19 characters plus three dots. For example, a
            // 25-character title becomes 19 characters followed by "...".
            String truncatedTitle = (StringsKt.getLastIndex(title) >= 18) ? StringsKt.substring(title, new IntRange(0, 18)) + "..." : title;
            final Chip chipTitle = chip;
            Intrinsics.checkNotNullExpressionValue(chipTitle, "chipTitle");
            chipTitle.setText(truncatedTitle);

        }
    }

    public ChipAdapter(List<String> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));

        final Function1<? super Integer, Unit> listener = onItemClickListener;
        if (listener != null) {
            // The position is the one passed to this bind, and the count is read at tap time. With
            // 3 items, taps on positions 0, 1 and 2 report 3, 2 and 1.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Reports the clicked chip's distance from the end of the list
                    listener.invoke(getItemCount() - position);
                }
            });
        }
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = ViewExtensionsKt.inflate(parent, R.layout.list_item_category_title, false);
        return new ChipViewHolder(view);
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        onItemClickListener = onClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
