/*
 * Three int compile-time constants, copied into each referencing class when compiled.
 */
package app.resource;

public final class MiscIds{
    public static final int map_style = 2131886085;

    public static final int checked_done = 2131886080;

    public static final int fail = 2131886081;
}
