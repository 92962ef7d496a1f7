package px.peasx.posdb.query;

/**
 * Marker for the voucher-item readers; their query texts are held by InvVoucher.
 */
public interface Q_Items {
}
