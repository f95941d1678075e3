/*
 * Lets a ViewModelProvider create MessageViewModel instances, passing each one the stored
 * application, an int id and the question repository.
 */
package app.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.QuestionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    /**
     * Fixed at construction, so every view model this factory creates receives the same id.
     */
    private final int id;
    private final QuestionRepository service;

    public ServiceViewModelFactory(Application application, int id, QuestionRepository service) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(service, "service");
        this.application = application;
        this.id = id;
        this.service = service;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Any requested class that is not assignable from MessageViewModel falls through to an
        // IllegalStateException.
        if (modelClass.isAssignableFrom(MessageViewModel.class))
            return (T) new MessageViewModel(application, id, service);
        throw new IllegalStateException("ViewModel Not Found");
    }
}
