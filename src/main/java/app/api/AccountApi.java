package app.api;

import app.data.model.UserModel;
import app.data.model.UserResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import l.y.m;

/**
 * Api for login, registration and managing account info
 * */
public interface AccountApi {
    @l.y.e_2
    @m("updateFcmToken")
    Object updateFcmToken(@l.y.c("phone") String phone, @l.y.c("fcmToken") String fcmToken, Continuation<? super Unit> continuation);

    /**
     * The annotation string "Register" starts with a capital, unlike the other names here; keep it
     * as written.
     */
    @l.y.e_2
    @m("Register")
    Object register(@l.y.c("phone") String phone, @l.y.c("platform") int platform, @l.y.c("market") String market, Continuation<? super UserModel> continuation);

    /**
     * The annotation string is "otpcode", all lower case, unlike the Java name otpCode; keep it as
     * written when renaming the parameter.
     */
    @l.y.e_2
    @m("otpCheck")
    Object checkOtp(@l.y.c("otpcode") String otpCode, @l.y.c("phone") String phone, @l.y.c("fcmToken") String fcmToken, Continuation<? super UserResponse> continuation);
}
