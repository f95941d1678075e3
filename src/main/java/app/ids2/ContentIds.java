/*
 * Holds one fixed integer identifier as a public static constant.
 */
package app.ids2;

public final class ContentIds {
    public static final int content_company_type = 2130903062;
}
