/*
 * Holds one int compile-time constant, copied into each class that references it.
 */
package app.resource;

public final class MenuIds {
    public static final int address_menu = 2131623936;

}
