/*
 * Static view helpers that inflate a layout with its parent's LayoutInflater and check whether a
 * ViewPager2 shows its last page.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewExtensionsKt {
    public static View inflate(ViewGroup $this$inflate, int layoutRes, boolean attachToRoot) {
        // Passing the parent supplies its layout params even when attachToRoot is false.
        View view = LayoutInflater.from($this$inflate.getContext()).inflate(layoutRes, $this$inflate, attachToRoot);
        return view;
    }

    public static View inflateView(ViewGroup $this$inflateView, int layoutRes, boolean attachToRoot) {
        return inflate($this$inflateView, layoutRes, attachToRoot);
    }

    /**
     * This overload does not attach, leaving the caller to add the view, as RecyclerView adapters
     * require.
     */
    public static View inflateView(ViewGroup $this$inflateView, int layoutRes) {
        return inflate($this$inflateView, layoutRes, false);
    }

    public static boolean isLastPageVisible(ViewPager2 $this$isLastPageVisible) {
        int numItems;
        RecyclerView.Adapter adapter = $this$isLastPageVisible.getAdapter();
        if (adapter != null) {
            numItems = adapter.getItemCount();
        } else {
            numItems = 0;
        }
        // Compares the item count with the one-based current position, e.g. 3 items at index 2
        // gives true; with no adapter the count is 0, so the result is false.
        return (numItems) == $this$isLastPageVisible.getCurrentItem() + 1;
    }
}
