/*
 * Shows the questions as a paged list, with a spinner until the first page or an error arrives,
 * and an indefinite snackbar whose retry refreshes the view model. Pages come from
 * PagingViewModel's paged list LiveData into a PagedListAdapter whose rows RowHolder binds, and
 * errors arrive through a second LiveData. A row's share button hands its question to the view
 * model, while any other tap on the row navigates to the thread with the question id as typed
 * arguments.
 */
package com.ixvozo.questions.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Date;

import app.data.model.QuestionPreview;
import app.message.viewmodel.PagingViewModel;
import app.message.viewmodel.PagingViewModelFactory;
import app.repository.QuestionRepository;
import app.util.TextExtensionsKt;

/**
 * The paged list of questions. Each row can be shared or opened as its thread of answers.
 */
public final class QuestionPreviewsFragment extends Fragment {
    /**
     * Set in onViewCreated, then read by the row click handlers and the retry action.
     */
    private PagingViewModel viewModel;

    public QuestionPreviewsFragment() {
        // Passing the layout to the Fragment constructor lets it inflate the view with no
        // onCreateView override.
        super(R.layout.fragment_question_previews);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the provider returns the same view model and paged list
        // across configuration changes; the factory and its new repository are only used when no
        // instance exists yet.
        viewModel = new ViewModelProvider(this, new PagingViewModelFactory(requireActivity().getApplication(),
                new QuestionRepository())).get(PagingViewModel.class);
        final View progress = view.findViewById(R.id.progress_circular);
        // The spinner stays up until the paged-list observer or the error observer hides it.
        progress.setVisibility(View.VISIBLE);
        final QuestionAdapter adapter = new QuestionAdapter();
        ((RecyclerView) view.findViewById(R.id.recycler_view)).setAdapter(adapter);
        // Observed with the view's lifecycle, so the callbacks stop when the view is destroyed
        // even if the fragment object lives on.
        viewModel.getPagedList().observe(getViewLifecycleOwner(), new Observer<PagedList<QuestionPreview>>() {
            @Override
            public void onChanged(PagedList<QuestionPreview> list) {
                // submitList diffs the new list against the old one with DIFF, so a reload only
                // redraws rows that changed.
                adapter.submitList(list);
                progress.setVisibility(View.GONE);
            }
        });
        viewModel.getErrors().observe(getViewLifecycleOwner(), new Observer<Exception>() {
            @Override
            public void onChanged(Exception e) {
                // The view is looked up at the time of the error, so the snackbar attaches to
                // main_layout of the current view; LENGTH_INDEFINITE keeps it up until it is
                // dismissed or retry is tapped.
                progress.setVisibility(View.GONE);
                Snackbar.make(requireView().findViewById(R.id.main_layout), R.string.dialog_message_error_server_not_responding, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.button_title_retry, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewModel.refresh();
                            }
                        }).show();
            }
        });
    }

    /**
     * The id travels as MessagesFragmentArgs, so the thread screen reads it back with fromBundle.
     */
    private void openQuestion(QuestionPreview item) {
        NavHostFragment.findNavController(this).navigate(R.id.question_previews_to_messages,
                new MessagesFragmentArgs(item.getId()).toBundle());
    }

    /**
     * Two previews are the same row when their ids match, and that row is rebound only when equals
     * reports a change.
     */
    private static final DiffUtil.ItemCallback<QuestionPreview> DIFF = new DiffUtil.ItemCallback<QuestionPreview>() {
        @Override
        public boolean areItemsTheSame(@NonNull QuestionPreview oldItem, @NonNull QuestionPreview newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull QuestionPreview oldItem, @NonNull QuestionPreview newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * An inner class, so rows can reach this fragment's viewModel and openQuestion.
     */
    private final class QuestionAdapter extends PagedListAdapter<QuestionPreview, RowHolder> {
        QuestionAdapter() {
            super(DIFF);
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_question_preview, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            QuestionPreview item = getItem(position);
            // getItem can return null for a placeholder position that isn't loaded yet; such a row
            // is left unbound.
            if (item != null) holder.bind(item);
        }
    }

    /**
     * One listener serves the share button, the answers button and the row itself, and onClick
     * tells them apart by view id.
     */
    private final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private QuestionPreview item;

        RowHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.btn_share).setOnClickListener(this);
            itemView.findViewById(R.id.btn_show_question_answers).setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * getTime is read as epoch milliseconds for the relative date; the item is kept so a click
         * refers to the question this row shows after recycling.
         */
        void bind(QuestionPreview item) {
            this.item = item;
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) itemView.findViewById(R.id.tv_body)).setText(item.getBody());
            ((TextView) itemView.findViewById(R.id.tv_questioner)).setText(item.getAuthorName());
            ((TextView) itemView.findViewById(R.id.tv_answer_count)).setText(String.valueOf(item.getAnswerCount()));
            ((TextView) itemView.findViewById(R.id.tv_date)).setText(TextExtensionsKt.getRelativeTime(new Date(item.getTime())));
        }

        @Override
        public void onClick(View v) {
            // Anything other than the share button, including the answers button, opens the
            // thread.
            if (v.getId() == R.id.btn_share) viewModel.shareItem(item);
            else openQuestion(item);
        }
    }
}
