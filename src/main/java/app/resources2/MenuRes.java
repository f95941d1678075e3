/*
 * Holds one integer constant, set once when the class initializes.
 */
package app.resources2;

public final class MenuRes {
    public static final int menu_rules;

    static {
        // Assigned here rather than inline, so other classes read it at runtime instead of
        // inlining it.
        menu_rules = 2131623938;
    }
}
