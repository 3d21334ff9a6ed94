package ontop.Studio.Core;

/**
 * One row of the FlowInfo table: the traffic total and the month's traffic.
 */
public class FlowInfo {
    private long total;
    private long month;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getMonth() {
        return month;
    }

    public void setMonth(long month) {
        this.month = month;
    }
}
