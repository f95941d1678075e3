/*
 * Builds the navigation actions that leave the theory previews screen: one to a theory screen
 * carrying its id as an argument, and one to a premium screen with no arguments. Callers reach
 * both through the static companion instance.
 */
package com.ixvozo.theories.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TheoryPreviewsDirections {
    @SuppressWarnings("unused")
    public static final TheoryPreviewsDirections.Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor exists so the companion field can be
         * created with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public NavDirections actionToTheory(int theoryId) {
            // The returned object supplies the action id and a Bundle holding the int under the
            // key "theoryId", which the destination reads back by that name.
            return new TheoryPreviewsDirections.TheoryPreviewsToTheory(theoryId);
        }

        @NonNull
        public NavDirections actionToTheoryPremium() {
            return new ActionOnlyNavDirections(ViewIds.theory_previews_to_theory_premium);
        }
    }

    private static final class TheoryPreviewsToTheory implements NavDirections {
        private final int theoryId;

        public TheoryPreviewsToTheory(int theoryId) {
            this.theoryId = theoryId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("theoryId", this.theoryId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return ViewIds.theory_previews_to_theory;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj instanceof TheoryPreviewsToTheory) {
                TheoryPreviewsToTheory other = (TheoryPreviewsToTheory) obj;
                return this.theoryId == other.theoryId;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // The hash is the theory id itself, so id 5 hashes to 5, consistent with equals
            // comparing only that id.
            int result = this.theoryId;
            return result;
        }

        @Override
        public String toString() {
            return "TheoryPreviewsToTheory(theoryId=" + this.theoryId + ")";
        }
    }
}
