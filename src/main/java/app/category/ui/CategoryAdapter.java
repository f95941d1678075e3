/*
 * Backs a RecyclerView with a fixed list of service categories: it inflates one row layout per
 * item and sets the row's title from the category's string resource. Each bind installs a click
 * listener that captures that position's category and calls the Kotlin function it was given,
 * whose Unit result is ignored.
 */
package app.category.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;

import java.util.List;

import app.category.model.ServiceCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row per service category showing its title; a tap hands the category to the listener.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * The list is kept by reference, so a change to it only shows after the owner calls a notify
     * method.
     */
    private final List<ServiceCategory> items;
    /**
     * A Kotlin (ServiceCategory) -> Unit lambda as Java sees it.
     */
    private final Function1<ServiceCategory, Unit> listener;

    public CategoryAdapter(List<ServiceCategory> items, Function1<ServiceCategory, Unit> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_service_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ServiceCategory item = items.get(position);
        holder.title.setText(item.getTitle());
        // The listener is replaced on every bind, so a recycled row reports the category it shows
        // now and not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
