/*
 * Shows the message thread for one question, chosen by the questionId navigation argument. The
 * MessageViewModel is created lazily in this fragment's own view model store, through a factory
 * that reads that argument. onViewCreated observes the view model's message list: loading shows a
 * spinner, success fills the ThreadAdapter and attaches it to the list, error hides the spinner,
 * navigates up and shows the message in a snackbar. Thread callbacks open deep links to other
 * sections, share a message, or confirm a policy dialog before opening the question link.
 */
package com.ixvozo.questions.ui;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util.SnackbarExtensionsKt;
import app.data.model.Message;
import app.data.model.Resource;
import app.data.model.ResourceStatus;
import app.repository.QuestionRepository;
import com.blackOak.ixvozo.R;
import app.paging2.ViewIds;
import app.message.viewmodel.MessageViewModel;
import app.message.viewmodel.ServiceViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class MessagesFragment extends Fragment implements ThreadAdapter.ThreadListener {
    // Views already looked up by id
    private HashMap viewCache;
    /**
     * Parses MessagesFragmentArgs from the argument bundle on the first getArgs call; a fragment
     * without arguments throws there.
     */
    private final NavArgsLazy navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MessagesFragmentArgs.class), new ArgumentsProvider(this));
    private final Lazy viewModelLazy;
    private final Lazy adapterLazy;

    public MessagesFragment() {
        super(R.layout.fragment_messages);
        // Runs only when the view model is first read in onViewCreated, when the fragment is
        // attached, so requireActivity and getArgs succeed.
        Function0<ServiceViewModelFactory> factoryProducer = new Function0<ServiceViewModelFactory>() {
            @Override
            public final ServiceViewModelFactory invoke() {
                Activity activity = requireActivity();
                Application application = activity.getApplication();
                int questionId = getArgs().getQuestionId();
                QuestionRepository repo = new QuestionRepository();
                return new ServiceViewModelFactory(application, questionId, repo);
            }
        };
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from this fragment, so the view model lasts as long as the fragment, not
        // the activity.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessageViewModel.class), new ViewModelStoreProvider(fragmentProvider), factoryProducer);
        // Created once per fragment instance and reused across view recreations, with this
        // fragment as its listener.
        adapterLazy = LazyKt.lazy(new Function0<ThreadAdapter>() {
            @Override
            public final ThreadAdapter invoke() {
                return new ThreadAdapter(MessagesFragment.this);
            }
        });
    }

    private final ThreadAdapter getThreadAdapter() {
        return (ThreadAdapter) adapterLazy.getValue();
    }

    private final MessagesFragmentArgs getArgs() {
        return (MessagesFragmentArgs) navArgsLazy.getValue();
    }

    private final MessageViewModel getViewModel() {
        return (MessageViewModel) viewModelLazy.getValue();
    }

    /**
     * Changes visibility only when it differs: visible with true does nothing; gone or invisible
     * with true becomes visible.
     */
    private final void setLoading(boolean loadingCheck) {
        View progress = (ProgressBar) findCachedViewById(ViewIds.progress_circular);
        int visibility = progress.getVisibility();
        if ((visibility == View.VISIBLE) != loadingCheck) {
            View progressBar = (ProgressBar) findCachedViewById(ViewIds.progress_circular);
            progressBar.setVisibility(loadingCheck ? View.VISIBLE : View.GONE);
        }
    }

    private final void showSnackbar(String message) {
        // requireView throws if the fragment has no view at this moment.
        View view = requireView();
        SnackbarExtensionsKt.showSnackbar(view, message);
    }

    @Override
    public void onLegalServicesClick() {
        NavController controller = FragmentKt.findNavController(this);
        // navigate(Uri) throws IllegalArgumentException if the navigation graph has no matching
        // deep link.
        Uri uri = Uri.parse("local://legal_services");
        controller.navigate(uri);
    }

    @Override
    public void onRequestAttorneyClick() {
        NavController controller = FragmentKt.findNavController(this);
        Uri uri = Uri.parse("local://request_attorney");
        controller.navigate(uri);
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop its tie to the old
        // RecyclerView.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(null);
        super.onDestroyView();
        // Runs after super, so later lookups go to the next view.
        clearFindViewByIdCache();
    }

    @Override
    public void onItemClick(Message service) {
        getViewModel().shareMessage(service);
    }

    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onConsultancyClick() {
        NavController controller = FragmentKt.findNavController(this);
        Uri uri = Uri.parse("local://consultancy");
        controller.navigate(uri);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view lifecycle owner removes the observer when the view is destroyed; a new view
        // re-observes and gets the latest value again.
        LiveData messageList = getViewModel().getMessageList();
        LifecycleOwner owner = getViewLifecycleOwner();
        messageList.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                Resource result = (Resource) o;
                ResourceStatus status = result.getStatus();
                switch (status) {
                    case SUCCESS: {
                        Object data = result.getData();
                        // A success result must carry a list; null data throws
                        // NullPointerException.
                        if (data == null) {
                            throw new NullPointerException();
                        }
                        List items = (List) data;
                        getThreadAdapter().setItems(items);
                        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
                        // After each view creation the list has no adapter, so it is attached on
                        // the first success only.
                        if (recyclerView.getAdapter() == null) {
                            RecyclerView list = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
                            list.setAdapter(getThreadAdapter());
                        }
                        setLoading(false);
                        break;
                    }
                    case LOADING:
                        setLoading(true);
                        break;
                    case ERROR: {
                        setLoading(false);
                        // An error leaves this screen, then reports the resource's message.
                        FragmentKt.findNavController(MessagesFragment.this).navigateUp();
                        showSnackbar(result.getMessage());
                        break;
                    }
                    // Any other status leaves the screen unchanged.
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onAddMessageClick() {
        // Only the positive button acts; dismissing the dialog otherwise opens nothing.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.label_text_question_policy)
                .setMessage(R.string.dialog_message_info_question_policy)
                .setPositiveButton(R.string.button_title_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        getViewModel().openQuestionLink();
                    }
                })
                .show();
    }

}
