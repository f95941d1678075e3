package app.inheritance;

/**
 * Row of table CoinData: the price of a gold coin (Price) at a time in epoch milliseconds (Date,
 * the key).
 */
public final class CoinData {
    private final long date;
    private final long price;

    public CoinData(long date, long price) {
        this.date = date;
        this.price = price;
    }

    public long getDate() {
        return date;
    }

    public long getPrice() {
        return price;
    }
}
