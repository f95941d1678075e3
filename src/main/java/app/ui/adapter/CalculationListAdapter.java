/*
 * Shows CalculationItems as rows with a title, an icon and a premium badge, and passes the tapped
 * row's item to a listener. The adapter reads the list on each count and bind. Each view holder
 * keeps the item it was last bound to, so a click on a recycled row reports its current item.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import app.inheritance.CalculationItem;
import app.util.ViewExtensionsKt;

import com.blackOak.ixvozo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CalculationListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<CalculationListAdapter.CalculationViewHolder> {

    private final List<CalculationItem> items;

    private final Function1<CalculationItem, Unit> listener;

    public CalculationListAdapter(List<CalculationItem> items, Function1<? super CalculationItem, Unit> listener) {
        this.items = items;
        // An unchecked cast narrows the wildcard so the same listener can be stored and handed to
        // every holder.
        this.listener = (Function1<CalculationItem, Unit>) listener;
    }

    @Override
    public void onBindViewHolder(CalculationViewHolder holder, int position) {
        // The position is passed only for the background striping.
        holder.bind(position, items.get(position));
    }

    @Override
    public CalculationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalculationViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.list_item_calculation),
                listener
        );
    }

    @Override
    public int getItemCount() { return items.size(); }

    public static final class CalculationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleView;

        private final ImageView iconView;

        private final ImageView premiumIconView;

        private final Function1<CalculationItem, Unit> listener;

        /**
         * Null until the first bind; it is replaced on every bind, so recycling keeps it current.
         */
        private CalculationItem item;

        public CalculationViewHolder(View itemView, Function1<? super CalculationItem, Unit> listener) {
            super(itemView);
            this.listener = (Function1<CalculationItem, Unit>) listener;
            View title = itemView.findViewById(ViewIds.tv_title);
            titleView = (TextView) title;
            View icon = itemView.findViewById(ViewIds.img_icon);
            iconView = (ImageView) icon;
            View premiumIcon = itemView.findViewById(ViewIds.img_premium_icon);
            premiumIconView = (ImageView) premiumIcon;
            // The whole row, not a child view, receives the tap.
            itemView.setOnClickListener(this);
        }

        public final void bind(int position, CalculationItem item) {
            this.item = item;
            titleView.setText(item.getTitle());
            iconView.setImageResource(item.getIcon());
            // GONE, unlike INVISIBLE, frees the badge's space for non-premium items.
            premiumIconView.setVisibility(
                    ( item.isPremium() ? View.VISIBLE : View.GONE )
            );
            // Background alternates in pairs of positions: 0 | 1-2 | 3-4 | ...
            boolean even = ( ( (int) Math.ceil( (float) position / 2 ) ) % 2 == 0 );
            // Position 3 gives ceil(1.5) = 2, even, so cSurface; positions 1 and 2 give 1, odd, so
            // cSurfaceVariant. The float cast matters: integer 3/2 would be 1 and break the
            // pairing.
            itemView.setBackgroundResource( even ? R.color.cSurface : R.color.cSurfaceVariant );
        }

        @Override
        public void onClick(View view) {
            listener.invoke( item );
        }
    }
}
