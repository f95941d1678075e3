package app.util;

import com.orhanobut.hawk.Hawk;

/**
 * Centralized premium management utility
 * Handles permission checks, quota management, and premium status
 */
public final class PremiumManager {

    /**
     * Check if user has premium access for specific type
     * Also manages quota decrement for non-premium users
     */
    public static boolean hasPremiumAccess(PremiumType premiumType) {
        boolean isPremium = Hawk.get("IS_PREMIUM", false);
        if (isPremium) return true;

        // Non-premium users start from the type's quota when nothing is stored yet, so the first
        // call sees the full quota.
        Integer count = Hawk.get(premiumType.getPermissionKey(), premiumType.getQuota());
        if (count <= 0) return false;

        // Each granted check uses up one: a stored count of 1 becomes 0, and the next call returns
        // false.
        decrementCount(premiumType.getPermissionKey(), count);
        return true;
    }

    /**
     * Set user premium status
     */
    public static void setPremium(boolean isPremium) {
        Hawk.put("IS_PREMIUM", isPremium);
    }

    /**
     * Decrement quota count for specific premium type
     */
    public static void decrementCount(String key, int currentCount) {
        Hawk.put(key, currentCount - 1);
    }
}
