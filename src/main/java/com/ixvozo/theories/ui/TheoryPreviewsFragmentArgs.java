/*
 * Holds the two arguments the theory previews screen is opened with, a category id and a non-null
 * category title, and rebuilds them from a navigation Bundle. fromBundle delegates to the
 * companion's parseBundle, which checks both keys before constructing the object. equals, hashCode
 * and toString cover both fields.
 */
package com.ixvozo.theories.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TheoryPreviewsFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final int categoryId;
    @NonNull
    private final String categoryTitle;

    public TheoryPreviewsFragmentArgs(int categoryId, @NonNull String categoryTitle) {
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static TheoryPreviewsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return TheoryPreviewsFragmentArgs.Companion.parseBundle(bundle);
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof TheoryPreviewsFragmentArgs) {
            TheoryPreviewsFragmentArgs other = (TheoryPreviewsFragmentArgs) obj;
            // Intrinsics.areEqual compares the titles with equals and also handles null.
            return this.categoryId == other.categoryId && Intrinsics.areEqual(this.categoryTitle, other.categoryTitle);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.categoryId;
        String title = this.categoryTitle;
        // Combines the fields with the multiplier 31: id 3 and title "A" (hash 65) give 3 * 31 +
        // 65 = 158.
        result = result * 31 + (title != null ? title.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "TheoryPreviewsFragmentArgs(categoryId=" + this.categoryId + ", categoryTitle=" + this.categoryTitle + ")";
    }

    @SuppressWarnings("unused")
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public TheoryPreviewsFragmentArgs parseBundle(@NonNull Bundle bundle) {
            // The class loader is set before any value is read, so the Bundle can unparcel its
            // contents with this app's classes.
            bundle.setClassLoader(TheoryPreviewsFragmentArgs.class.getClassLoader());
            int categoryId;
            // A missing key fails at once with IllegalArgumentException because neither argument
            // has a default, and a title key present with a null value is rejected as well.
            if (bundle.containsKey("categoryId")) {
                categoryId = bundle.getInt("categoryId");
            } else {
                throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
            }

            String categoryTitle;
            if (bundle.containsKey("categoryTitle")) {
                categoryTitle = bundle.getString("categoryTitle");
                if (categoryTitle == null) {
                    throw new IllegalArgumentException("Argument \"categoryTitle\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"categoryTitle\" is missing and does not have an android:defaultValue");
            }

            // Reached only when both values were found and the title is non-null.
            return new TheoryPreviewsFragmentArgs(categoryId, categoryTitle);
        }
    }
}
