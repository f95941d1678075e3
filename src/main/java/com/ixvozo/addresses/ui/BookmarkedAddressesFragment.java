/*
 * Screen that lists bookmarked addresses and serves as its own AddressAdapter listener. Its view
 * model is created lazily from the fragment's own ViewModelStore through two small function
 * objects. Once the view exists, the fragment observes the view model's paged bookmarked addresses
 * with the view lifecycle, submits each new list to the adapter, and attaches the adapter to the
 * recycler view on the first update. Bookmark and share clicks go to the view model, and
 * show-on-map navigates to the address screen. Views looked up by id are cached, and the cache is
 * emptied in onDestroyView.
 */
package com.ixvozo.addresses.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ViewIds;
import app.addresses.viewmodel.BookmarkedAddressesViewModel;

import com.blackOak.ixvozo.R;
import com.ixvozo.addresses.models.Address;
import com.ixvozo.addresses.models.CatWithAddresses;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BookmarkedAddressesFragment extends Fragment implements AddressAdapter.Listener {
   /**
    * Maps view id to the view found in the current hierarchy. It is created on first lookup and
    * cleared when the view is destroyed, so no entry survives into a recreated view.
    */
   private HashMap viewCache;
   /**
    * Created in the constructor but only resolved on the first getViewModel call, when the
    * fragment's store is read through the provider.
    */
   private final Lazy viewModel;
   /**
    * One adapter serves every view this fragment creates; the fragment itself receives the
    * adapter's click callbacks.
    */
   private final AddressAdapter adapter = new AddressAdapter((AddressAdapter.Listener)this);

   public BookmarkedAddressesFragment() {
      super(R.layout.fragment_bookmarked_addresses);
      FragmentProvider provider = new FragmentProvider(this);
      // FragmentProvider hands this fragment to ViewModelStoreProvider, which reads the fragment's
      // own store, so the view model lives as long as that store.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy((Fragment) this, Reflection.getOrCreateKotlinClass(BookmarkedAddressesViewModel.class), new ViewModelStoreProvider(provider), (Function0) null);
   }
   private final BookmarkedAddressesViewModel getViewModel() {
      return (BookmarkedAddressesViewModel)this.viewModel.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after super drops references to views of the destroyed hierarchy, so the next
      // view starts with fresh lookups.
      this.clearViewCache();
   }
   @Override
   public void onBookmarkClick(CatWithAddresses item) {
      // The view model receives the whole item and decides the new bookmark state; the fragment
      // changes no row itself.
      this.getViewModel().changeBookmarkState(item);
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   // Looks a view up in the current view hierarchy once and caches it by id
   public View findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View) this.viewCache.get(viewId);
      if (cachedView == null) {
         Object rootView = this.getView();
         // Before the view exists, or after it is gone, this returns null without caching, so a
         // later call can still find the view.
         if (rootView == null) {
            return null;
         }

         View foundView = ((View)rootView).findViewById(viewId);
         // A null lookup result is stored too, but a null entry counts as a miss, so the lookup
         // runs again on the next call.
         this.viewCache.put(viewId, foundView);
         cachedView = foundView;
      }
      return cachedView;
   }

   @Override
   public void onShareClick(CatWithAddresses item) {
      this.getViewModel().shareAddress(item);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      LiveData data = this.getViewModel().getBookmarkedAddresses();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Observing with the view lifecycle owner ties updates to the current view, not to the
      // fragment, which can outlive its view.
      data.observe(owner, (Observer) (new Observer() {
         @Override
         public final void onChanged(Object displayAddresses) {
            PagedList addresses = (PagedList) displayAddresses;
            adapter.submitList(addresses);
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
            // The adapter is set once per view, on the first list delivered; later lists only go
            // through submitList. This relies on the recycler view existing in the layout, because
            // the result is not null-checked.
            if (recyclerView.getAdapter() == null) {
               recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
               recyclerView.setAdapter((RecyclerView.Adapter) adapter);
            }
         }
      }));
   }

   @Override
   public void onShowOnMapClick(CatWithAddresses item) {
      Address address = item.getAddress();
      // The address name is passed as the title argument, and AddressFragmentArgs requires it to
      // be non-null.
      NavDirections action = BookmarkedAddressesDirections.Companion.actionToAddress(address.getId(), address.getName());
      FragmentKt.findNavController((Fragment)this).navigate(action);
   }

   /**
    * Supplies this fragment to ViewModelStoreProvider and keeps a strong reference to it.
    */
   private static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
      private final Fragment fragment;

      FragmentProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Fragment invoke() {
         return this.fragment;
      }
   }

   /**
    * Turns the provided fragment into its ViewModelStore each time it is invoked.
    */
   private static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      private final Function0 fragmentProvider;

      ViewModelStoreProvider(Function0 fragmentProvider) {
         super(0);
         this.fragmentProvider = fragmentProvider;
      }

      @Override
      public final ViewModelStore invoke() {
         // The provided object is cast to ViewModelStoreOwner, which every Fragment implements,
         // and its store is returned.
         ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
         return viewModelStore;
      }
   }
}
