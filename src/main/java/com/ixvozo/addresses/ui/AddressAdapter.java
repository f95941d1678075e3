/*
 * Paged RecyclerView adapter that shows one row per CatWithAddresses and forwards button clicks to
 * a Listener supplied by the host. Each new view holder gets the adapter's listener, looks up its
 * child views once, and registers itself as the click handler for the bookmark, share and
 * show-on-map buttons. bind fills the texts and the bookmark icon and remembers the item. onClick
 * picks the callback by view id and passes the remembered item.
 */
package com.ixvozo.addresses.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ViewIds;
import app.util.ViewExtensionsKt;

import com.blackOak.ixvozo.R;
import com.ixvozo.addresses.models.CatWithAddresses;

public final class AddressAdapter extends PagedListAdapter<CatWithAddresses, AddressAdapter.AddressViewHolder> {
   private final Listener listener;

   public AddressAdapter(AddressAdapter.Listener listener) {
      // The shared diff callback decides which rows count as the same item and which need
      // redrawing when a new list is submitted.
      super(AddressDiffCallback.getDiffCallback());
      this.listener = listener;
   }

   @Override
   public void onBindViewHolder(AddressAdapter.AddressViewHolder holder, int position) {
      // getItem can return null for placeholders, and bind ignores those.
      holder.bind(this.getItem(position));
   }

   @Override
   public AddressAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row is inflated without attaching it to the parent, because RecyclerView attaches rows
      // itself.
      View view = ViewExtensionsKt.inflateView(parent, R.layout.list_item_address, false);
      return new AddressViewHolder(listener, view);
   }

   public interface Listener {
      void onBookmarkClick(CatWithAddresses item);

      void onShareClick(CatWithAddresses item);

      void onShowOnMapClick(CatWithAddresses item);
   }

   public static final class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private final TextView categoryView;
      private final TextView contentView;
      private final ImageView bookmarkButton;

      private final TextView titleView;
      /**
       * The last non-null item bound here, and the item the click callbacks receive. It stays null
       * until the first real bind, and it keeps the previous item when a placeholder is bound.
       */
      private CatWithAddresses holderItem;
      private final Listener listener;

      public AddressViewHolder(Listener listener, View itemView) {
         super(itemView);
         this.listener = listener;
         View view = itemView.findViewById(ViewIds.tv_title);
         this.titleView = (TextView) view;
         view = itemView.findViewById(ViewIds.tv_category);
         this.categoryView = (TextView) view;
         view = itemView.findViewById(ViewIds.tv_content);
         this.contentView = (TextView) view;
         view = itemView.findViewById(ViewIds.btn_bookmark);
         this.bookmarkButton = (ImageView) view;
         // The holder is the single click listener for all three buttons, and onClick tells them
         // apart by view id.
         this.bookmarkButton.setOnClickListener((View.OnClickListener) this);
         view = itemView.findViewById(ViewIds.btn_share);
         view.setOnClickListener((View.OnClickListener) this);
         view = itemView.findViewById(ViewIds.btn_show_on_map);

         view.setOnClickListener((View.OnClickListener) this);
      }


      private final void setBookmarkIcon(boolean isBookmarked) {
         int iconRes;
         if (isBookmarked) {
            // The filled icon shows a bookmarked address; otherwise the outline icon is used.
            iconRes = R.drawable.ic_bookmark_filled;
         } else {
            iconRes = R.drawable.ic_bookmark_outline;
         }
         this.bookmarkButton.setImageResource(iconRes);
      }

      // Placeholder entries of a paged list arrive as null and are left unbound
      public final void bind(CatWithAddresses item) {
         if (item != null) {
            this.holderItem = item;
            // Assumes the item's address and category are non-null, since their getters are called
            // without checks.
            this.titleView.setText(item.getAddress().getName());
            this.categoryView.setText(item.getCategory().getTitle());
            this.contentView.setText(item.getAddress().getPostalAddress());
            this.setBookmarkIcon(item.hasBookmark());
         }
      }

      @Override
      public void onClick(View view) {
         // The id is boxed so that a null view yields null. A null id matches no button, so no
         // callback runs.
         Integer viewId;
         if (view != null) {
            viewId = view.getId();
         } else {
            viewId = null;
         }
         int buttonId = ViewIds.btn_share;
         // Share is checked first, then bookmark, then show-on-map. A click from any other view
         // falls through every branch and calls nothing.
         if (viewId == null || viewId != buttonId){
            buttonId = ViewIds.btn_bookmark;
            if (viewId == null || viewId != buttonId){
               buttonId = ViewIds.btn_show_on_map;
               if (viewId != null && viewId.intValue() == buttonId) {
                  this.listener.onShowOnMapClick(this.holderItem);
               }
            } else {
               this.listener.onBookmarkClick(this.holderItem);
            }
         } else {
            this.listener.onShareClick(this.holderItem);
         }
      }
   }
}
