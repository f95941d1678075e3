/*
 * Lets a ViewModelProvider create PagingViewModel instances, which need both the application and
 * the question repository. The factory stores these two values and passes them to each instance it
 * creates.
 */
package app.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.QuestionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PagingViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final QuestionRepository service;

    public PagingViewModelFactory(Application application, QuestionRepository service) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(service, "service");
        this.application = application;
        this.service = service;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Matches when the requested class is PagingViewModel or a supertype of it. Any other
        // class throws IllegalStateException.
        if (modelClass.isAssignableFrom(PagingViewModel.class))
            return (T) new PagingViewModel(application, service);
        throw new IllegalStateException("ViewModel Not Found");
    }
}
