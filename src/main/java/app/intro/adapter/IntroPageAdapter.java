/*
 * Feeds a RecyclerView one row per IntroPage from the list given to the constructor.
 * onCreateViewHolder inflates the list_item_intro_page layout and wraps it in a holder that looks
 * up its banner image and two text views once. onBindViewHolder then fetches the page at the given
 * position and passes it to bind, which writes the page's title, content and image into those
 * views. The item count is the list size, so a null list throws on first use.
 */
package app.intro.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.blackOak.ixvozo.R;
import app.intro.model.IntroPage;
import app.util.ViewExtensionsKt;

import java.util.List;

public final class IntroPageAdapter extends RecyclerView.Adapter<IntroPageAdapter.IntroPageViewHolder> {

    /**
     * Kept by reference as given; the adapter does not copy it.
     */
    private final List<IntroPage> items;

    public IntroPageAdapter(List<IntroPage> items) {
        super();
        this.items = items;
    }

    @Override
    public void onBindViewHolder(IntroPageAdapter.IntroPageViewHolder holder, int position) {
        IntroPage item = this.items.get(position);
        holder.bind(item);
    }

    @Override
    public IntroPageAdapter.IntroPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewExtensionsKt.inflateView(parent, R.layout.list_item_intro_page, false);
        return new IntroPageAdapter.IntroPageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class IntroPageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView bannerImage;
        private final TextView titleText;
        private final TextView contentText;

        public IntroPageViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so bind does no lookups when a row is reused.
            this.bannerImage = (ImageView) itemView.findViewById(ViewIds.img_banner);
            this.titleText = (TextView) itemView.findViewById(ViewIds.tv_title);
            this.contentText = (TextView) itemView.findViewById(ViewIds.tv_content);
        }

        public final void bind(IntroPage item) {
            // Title and content are ints, so setText treats them as string resource ids, and
            // setImageResource treats imgRes as a drawable id.
            this.titleText.setText(item.getTitle());
            this.contentText.setText(item.getContent());
            this.bannerImage.setImageResource(item.getImgRes());
        }
    }
}
