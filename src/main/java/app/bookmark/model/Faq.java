/*
 * An immutable FAQ entry made through its builder, holding a question and an answer as string
 * resource ids that the FAQ list resolves when it binds a row.
 */
package app.bookmark.model;

import androidx.annotation.StringRes;

/**
 * One question of the FAQ screen and its answer, both string resources.
 */
public final class Faq {
    @StringRes
    private final int question;
    @StringRes
    private final int answer;

    private Faq(int question, int answer) {
        this.question = question;
        this.answer = answer;
    }

    public int getQuestion() {
        return question;
    }

    public int getAnswer() {
        return answer;
    }

    public static final class FaqBuilder {
        private int question;
        private int answer;

        public FaqBuilder setQuestion(@StringRes int question) {
            this.question = question;
            return this;
        }

        public FaqBuilder setAnswer(@StringRes int answer) {
            this.answer = answer;
            return this;
        }

        /**
         * A field that was never set stays 0, which is no valid resource id, so looking up its
         * text when the row is bound throws.
         */
        public Faq build() {
            return new Faq(question, answer);
        }
    }
}
