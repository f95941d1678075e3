/*
 * Holds one intro page as three integer resource ids for its title, content and banner image.
 * Equality and hashing use all three values, so two pages built from the same ids are equal.
 */
package app.intro.model;

public final class IntroPage {
    private final int title;
    private final int content;
    private final int imgRes;

    public IntroPage(int title, int content, int imgRes) {
        this.title = title;
        this.content = content;
        this.imgRes = imgRes;
    }

    public final int getContent() {
        return this.content;
    }

    public final int getImgRes() {
        return this.imgRes;
    }

    public final int getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the object must be an IntroPage with
        // equal title, content and image.
        if (this != other) {
            if (other instanceof IntroPage) {
                IntroPage page = (IntroPage)other;
                if (this.title == page.title && this.content == page.content && this.imgRes == page.imgRes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31. For example, title 1, content 2 and imgRes 3
        // give (1*31+2)*31+3 = 1026; overflow wraps.
        return ((this.title * 31 + this.content) * 31 + this.imgRes);
    }

    @Override
    public String toString() {
        return "IntroPage(title=" + this.title + ", content=" + this.content + ", imgRes=" + this.imgRes + ")";
    }
}
