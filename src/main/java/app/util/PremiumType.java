/*
 * Each constant pairs a Hawk storage key with a starting free-use quota; PremiumManager reads the
 * stored count under that key, falling back to the quota, and lowers it by one per granted use for
 * non-premium users.
 */
package app.util;

/**
 * Enum representing different premium features in the app
 */
public enum PremiumType {
    RULES("PERMISSION_RULES", 5),

    THEORIES("PERMISSION_THEORIES", 20),

    HAGH_VAKIL("PERMISSION_HAGH_VAKIL", 3),

    MAHR("PERMISSION_MAHR", 3),

    BLOOD_MONEY("PERMISSION_BLOOD_MONEY", 3),

    PAYMENT_DELAY("PERMISSION_PAYMENT_DELAY", 3),

    TRIAL("PERMISSION_TRIAL", 3),

    ERS("PERMISSION_ERS", 3),

    BIME("PERMISSION_BIME", 3);

    private final String permissionKey;
    private final int quota;

    PremiumType(String permissionKey, int quota) {
        this.permissionKey = permissionKey;
        this.quota = quota;
    }

    public final String getPermissionKey() {
        return permissionKey;
    }
    public final int getQuota() {
        return quota;
    }
}
