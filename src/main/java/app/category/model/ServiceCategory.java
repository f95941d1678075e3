package app.category.model;

/**
 * One legal service on the categories screen: its title and the navigation action that opens it.
 */
public final class ServiceCategory {
    private final int title;
    private final int destination;

    public ServiceCategory(int title, int destination) {
        this.title = title;
        this.destination = destination;
    }

    public int getTitle() {
        return title;
    }

    public int getDestination() {
        return destination;
    }

    /**
     * Reusable: build() copies the current values into a new category.
     */
    public static final class Builder {
        private int title;
        private int destination;

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setDestination(int destination) {
            this.destination = destination;
            return this;
        }

        public ServiceCategory build() {
            return new ServiceCategory(title, destination);
        }
    }
}
