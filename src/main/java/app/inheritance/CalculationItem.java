/*
 * An immutable calculator-list entry built through its builder: a title string resource, a
 * navigation action id, an icon and a premium flag. The builder can be reused, because build
 * copies its current fields into a new item, and a field left unset is 0 or false.
 */
package app.inheritance;

/**
 * One row of the calculator list: its title string, the navigation action that opens it, its icon
 * and whether the premium mark is shown.
 */
public final class CalculationItem {
    private final int title;
    private final int destination;
    private final int icon;
    private final boolean premium;

    private CalculationItem(int title, int destination, int icon, boolean premium) {
        this.title = title;
        this.destination = destination;
        this.icon = icon;
        this.premium = premium;
    }

    public int getTitle() {
        return title;
    }

    public int getDestination() {
        return destination;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Setters return the builder so calls can be chained; premium starts as false, so only premium
     * entries need setPremium.
     */
    public static final class CalculationItemBuilder {
        private int title;
        private int destination;
        private int icon;
        private boolean premium;

        public CalculationItemBuilder setTitle(int title) {
            this.title = title;
            return this;
        }

        public CalculationItemBuilder setDestination(int destination) {
            this.destination = destination;
            return this;
        }

        public CalculationItemBuilder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public CalculationItemBuilder setPremium(boolean premium) {
            this.premium = premium;
            return this;
        }

        public CalculationItem build() {
            // Nothing is checked here: ids are stored as given, including 0 for any that were
            // never set.
            return new CalculationItem(title, destination, icon, premium);
        }
    }
}
