/*
 * Pairs a cost with a date, both longs that Gson reads from the keys cost and date. A key that is
 * absent leaves its field at 0.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class CoinData {
    @SerializedName("cost")
    private long cost;
    @SerializedName("date")
    private long date;


    public final long getCost() {
        return this.cost;
    }

    public final long getDate() {
        return this.date;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CoinData) {
                CoinData coindatas = (CoinData) object;
                return this.cost == coindatas.cost && this.date == coindatas.date;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR-ing its high and low halves. For example, cost 1
        // and date 2 give 1*31 + 2 = 33.
        return (((0 * 31) + (int) (this.cost ^ (this.cost >>> 32))) * 31) + (int) (this.date ^ (this.date >>> 32));
    }

    @Override
    public String toString() {
        return "CoinData(cost=" + this.cost + ", date=" + this.date + ")";
    }

}
