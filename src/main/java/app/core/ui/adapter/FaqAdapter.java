/*
 * Shows a fixed list of FAQ entries with no click handling. Each row's question and answer
 * TextViews are found once in the holder and filled on bind from the entry's string resource ids.
 */
package app.core.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;

import java.util.List;

import app.util.ViewExtensionsKt;
import app.bookmark.model.Faq;

/**
 * Lists the FAQ: each row shows a question and its answer.
 */
public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {
    private final List<Faq> items;

    public FaqAdapter(List<Faq> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, so RecyclerView can add it itself.
        return new ViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.list_item_faq, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // setText with an int resolves it as a string resource id, not as a number to print.
        holder.question.setText(items.get(position).getQuestion());
        holder.answer.setText(items.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looking up the two views once here keeps findViewById out of every bind.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;

        ViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.tv_question);
            answer = view.findViewById(R.id.tv_answer);
        }
    }
}
