/*
 * Carries the thread's question id between screens through a Bundle: the sender builds the args
 * and calls toBundle, and the thread screen reads them back with fromBundle.
 */
package com.ixvozo.questions.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Typed navigation arguments of the question thread: the required integer "questionId".
 */
public final class MessagesFragmentArgs implements NavArgs {
    private final int questionId;

    public MessagesFragmentArgs(int questionId) {
        this.questionId = questionId;
    }

    public static MessagesFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set so the Bundle can unparcel its contents when it comes from
        // parcelled or saved state.
        bundle.setClassLoader(MessagesFragmentArgs.class.getClassLoader());
        // The id has no default, so a bundle without the key is rejected rather than read as 0 by
        // getInt.
        if (!bundle.containsKey("questionId")) {
            throw new IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue");
        }
        return new MessagesFragmentArgs(bundle.getInt("questionId"));
    }

    public int getQuestionId() {
        return questionId;
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putInt("questionId", questionId);
        return result;
    }
}
