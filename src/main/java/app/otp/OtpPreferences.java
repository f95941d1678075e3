/*
 * Static accessors persist an OTP phone, an active flag and a remaining-time value in Hawk
 * storage, and each read falls back to a default when its key is absent. Turning the flag off also
 * puts the time back to 120000.
 */
package app.otp;

import com.orhanobut.hawk.Hawk;

public final class OtpPreferences {

    private static final String OTP_PHONE = "OTP_PHONE";
    private static final String OTP_ACTIVE = "OTP_ACTIVE";
    private static final String OTP_REMAINING_TIME = "OTP_REMAINING_TIME";
    private static final long OPP_DEFAULT_TIME = 120000L;


    public static final long getOtpRemainingTime() {
        // Casting to Number rather than Long accepts whatever numeric type the stored value comes
        // back as.
        Object value = Hawk.get(OTP_REMAINING_TIME, OPP_DEFAULT_TIME);
        return ((Number) value).longValue();
    }

    public static final void setOtpRemainingTime(long time){
        Hawk.put(OTP_REMAINING_TIME, time);
    }

    public static final String getOtpPhone() {
        Object value = Hawk.get(OTP_PHONE, "");
        return (String) value;
    }

    public static final void setOtpPhone(String phone){
        Hawk.put(OTP_PHONE, phone);
    }

    public static final boolean isOtpActive() {
        Object value = Hawk.get(OTP_ACTIVE, false);
        return (boolean) value;
    }

    public static final void setOtpActive(boolean active) {
        Hawk.put(OTP_ACTIVE, active);
        // Deactivating resets the remaining time to its default
        if (!active) {
            setOtpRemainingTime(OPP_DEFAULT_TIME);
        }
    }

}
