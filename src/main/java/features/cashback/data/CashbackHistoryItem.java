package features.cashback.data;

/**
 * One entry of the cashback statement, as the server sends it in "items". Entries of one day share
 * their date; value is signed (negative when spent); status is shown in statusColor; expiration is
 * empty when the credit does not expire.
 */
public class CashbackHistoryItem {
    String date = "";
    String header = "";
    String title = "";
    String subtitle = "";
    double value;
    String status = "";
    String statusColor = "";
    String expiration = "";

    public String getDate() {
        return date;
    }

    public String getHeader() {
        return header;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getExpiration() {
        return expiration;
    }
}
