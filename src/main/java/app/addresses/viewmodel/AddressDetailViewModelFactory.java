/*
 * Lets a ViewModelProvider build an AddressDetailViewModel, whose constructor needs an address id
 * that a no-argument factory can't supply. The application and the id are kept from construction
 * and passed to each instance that create builds.
 */
package app.addresses.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AddressDetailViewModelFactory implements ViewModelProvider.Factory {

	@NotNull
	private final Application application;

	private final int addressId;

	@NotNull
	@Override
	public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
		// This passes for AddressDetailViewModel or any of its supertypes; any other class throws
		// IllegalStateException.
		if (modelClass.isAssignableFrom(AddressDetailViewModel.class)) {
			return (T) new AddressDetailViewModel(application, addressId);
		}
		throw new IllegalStateException(("ViewModel Not Found").toString());
	}

	public AddressDetailViewModelFactory(@NotNull Application application, int addressId) {
		super();
		Intrinsics.checkNotNullParameter(application, "application");
		this.application = application;
		this.addressId = addressId;
	}
}
