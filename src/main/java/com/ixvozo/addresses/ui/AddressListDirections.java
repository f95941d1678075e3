/*
 * Builds the navigation action that leads from the address list to the address screen. Callers get
 * the action from the static Companion factory. The action packs the address id and title into a
 * Bundle under "addressId" and "addressTitle", the same keys AddressFragmentArgs reads back, and
 * names its target through a fixed action id.
 */
package com.ixvozo.addresses.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resource.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class AddressListDirections {
    /**
     * The only way to create the action, since its constructor and the action class are both
     * private here.
     */
    public static final ActionFactory Companion = new ActionFactory();

    public static final class ActionFactory {
        private ActionFactory() {
        }

        /**
         * Returns the action typed as NavDirections, so callers can pass it straight to a
         * NavController.
         */
        public final NavDirections actionToAddress(int addressId, String addressTitle) {
            return new AddressListToAddressAction(addressId, addressTitle);
        }
    }

    /**
     * Private, so instances come only from the factory. Equality and hashing use both fields, so
     * two actions with the same id and title are equal.
     */
    private static final class AddressListToAddressAction implements NavDirections {
        private final int addressId;
        private final String addressTitle;

        public AddressListToAddressAction(int addressId, String addressTitle) {
            this.addressId = addressId;
            this.addressTitle = addressTitle;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call. A null title is stored as given, and
            // AddressFragmentArgs would later reject it.
            Bundle arguments = new Bundle();
            arguments.putInt("addressId", this.addressId);
            arguments.putString("addressTitle", this.addressTitle);
            return arguments;
        }

        @Override
        public int getActionId() {
            // The navigation graph uses this id to find the destination and transition for the
            // list screen.
            return ViewIds.address_list_to_address;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof AddressListToAddressAction) {
                    AddressListToAddressAction that = (AddressListToAddressAction) other;
                    if (this.addressId == that.addressId && Intrinsics.areEqual(this.addressTitle, that.addressTitle)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            int idHash = this.addressId;
            String title = this.addressTitle;
            int titleHash = 0;
            if (title != null) {
                titleHash = title.hashCode();
            }

            // For example, id 3 with a null title gives 3*31+0 = 93.
            return idHash * 31 + titleHash;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("AddressListToAddress(addressId=");
            builder.append(this.addressId);
            builder.append(", addressTitle=");
            builder.append(this.addressTitle);
            builder.append(")");
            return builder.toString();
        }
    }
}
