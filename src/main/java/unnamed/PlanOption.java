package unnamed;

/** A plan the paywall offers: its id (as ordered), title and price text. */
public final class PlanOption {
    public final String id, title, price;

    public PlanOption(String id, String title, String price) {
        this.id = id;
        this.title = title;
        this.price = price;
    }
}
