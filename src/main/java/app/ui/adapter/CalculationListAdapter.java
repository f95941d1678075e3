package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.Colors;
import app.ids.Layouts;
import app.ids.ViewIds;
import app.inheritance.CalculationItem;
import app.util.ViewExtensionsKt;

import i.s;
import i.y.c.l_2;

import java.util.List;

/**
 * Shows each CalculationItem as a row and reports clicks on it to the given listener.
 */
public final class CalculationListAdapter extends androidx.recyclerview.widget.RecyclerView.g_2<CalculationListAdapter.CalculationViewHolder> {

    private final List<CalculationItem> items;

    private final l_2<CalculationItem, s> listener;

    public CalculationListAdapter(List<CalculationItem> items, l_2<? super CalculationItem, s> listener) {
        // The list is kept as given, not copied, so its size and contents are read again on every
        // call.
        this.items = items;
        this.listener = (l_2<CalculationItem, s>) listener;
    }

    @Override
    public void s(CalculationViewHolder holder, int position) {
        // The holder keeps this item so a later click reports the row it currently shows.
        holder.bind(position, items.get(position));
    }

    @Override
    public CalculationViewHolder u(ViewGroup parent, int viewType) {
        return new CalculationViewHolder(
                ViewExtensionsKt.inflateView(parent, Layouts.list_item_calculation),
                listener
        );
    }

    @Override
    public int g() { return items.size(); }

    public static final class CalculationViewHolder extends androidx.recyclerview.widget.RecyclerView.d0 implements View.OnClickListener {
        private final TextView titleView;

        private final ImageView iconView;

        private final ImageView premiumIconView;

        private final l_2<CalculationItem, s> listener;

        private CalculationItem item;

        public CalculationViewHolder(View itemView, l_2<? super CalculationItem, s> listener) {
            super(itemView);
            this.listener = (l_2<CalculationItem, s>) listener;
            // Views are looked up once per holder, so binding a recycled holder does not repeat
            // the lookups.
            View title = itemView.findViewById(ViewIds.tv_title);
            titleView = (TextView) title;
            View icon = itemView.findViewById(ViewIds.img_icon);
            iconView = (ImageView) icon;
            View premiumIcon = itemView.findViewById(ViewIds.img_premium_icon);
            premiumIconView = (ImageView) premiumIcon;
            itemView.setOnClickListener(this);
        }

        public final void bind(int position, CalculationItem item) {
            this.item = item;
            titleView.setText(item.getTitle());
            iconView.setImageResource(item.getIcon());
            premiumIconView.setVisibility(
                    ( item.isPremium() ? View.VISIBLE : View.GONE )
            );
            // Background alternates in pairs of positions: 0 | 1-2 | 3-4 | ...
            boolean even = ( ( (int) Math.ceil( (float) position / 2 ) ) % 2 == 0 );
            // The float division matters: with integer division the pairs would shift to 0-1 |
            // 2-3. Positions 0, 3 and 4 give cSurface; 1 and 2 give cSurfaceVariant.
            itemView.setBackgroundResource( even ? Colors.cSurface : Colors.cSurfaceVariant );
        }

        @Override
        public void onClick(View view) {
            // Passes the item from the most recent bind.
            listener.o( item );
        }
    }
}
