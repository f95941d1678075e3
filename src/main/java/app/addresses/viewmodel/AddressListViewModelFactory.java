/*
 * Lets a ViewModelProvider build an AddressSharedViewModel, which needs an Application and an
 * AddressDao. Both are kept from construction and handed to each instance that create builds.
 */
package app.addresses.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixvozo.addresses.db.AddressDao;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AddressListViewModelFactory implements ViewModelProvider.Factory {

	@NotNull
	private final Application application;

	@NotNull
	private final AddressDao dao;

	@NotNull
	@Override
	public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
		// This passes only when modelClass is AddressSharedViewModel or one of its supertypes,
		// because the check asks whether an AddressSharedViewModel fits into the requested type.
		if (modelClass.isAssignableFrom(AddressSharedViewModel.class)) {
			return (T) new AddressSharedViewModel(application, dao);
		}
		throw new IllegalStateException(("ViewModel Not Found").toString());
	}

	public AddressListViewModelFactory(@NotNull Application application, @NotNull AddressDao dao) {
		super();
		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(dao, "dao");
		this.application = application;
		this.dao = dao;
	}
}
