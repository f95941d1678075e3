/*
 * Exposes one address, together with its category, as observable data for a detail screen, and
 * turns it into a plain-text message to share. The constructor asks the database's address DAO for
 * the row with the given id and keeps the LiveData it returns. shareAddress reads that LiveData's
 * current value, so it works only after a value has arrived.
 */
package app.addresses.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ixvozo.addresses.db.AddressDatabase;
import com.ixvozo.addresses.models.CatWithAddresses;

import app.util.AppIntents;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AddressDetailViewModel extends AndroidViewModel {

	@NotNull
	private final LiveData<CatWithAddresses> address;

	@NotNull
	public final LiveData<CatWithAddresses> getAddress() {
		return this.address;
	}

	public final void shareAddress() {
		CatWithAddresses catWithAddresses = this.address.getValue();
		if (catWithAddresses == null) {
			// The LiveData holds no value yet, for example before the first result is delivered,
			// so there is nothing to share.
			throw new IllegalStateException(("Address is null").toString());
		}
		// For name A, category title B and postal address C, the text is A, then [B] on the next
		// line, then an empty line, then a fixed label followed by C.
		String text = catWithAddresses.getAddress().getName() + "\n[" + catWithAddresses.getCategory().getTitle()
				+ "]\n\nنشانی: " + catWithAddresses.getAddress().getPostalAddress();
		Application application = getApplication();
		application.startActivity(AppIntents.instance.createShareIntent(application, text));
	}

	public AddressDetailViewModel(@NotNull Application application, int addressId) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		this.address = AddressDatabase.Companion.getDatabase(application).addressDao().getAddressById(addressId);
	}
}
