/*
 * Declares the account endpoints as Retrofit suspend-style calls. Each method takes a trailing
 * Continuation and returns Object, which holds either the decoded response or the
 * coroutine-suspended marker, and sends its values as form fields.
 */
package app.api;

import app.data.model.UserModel;
import app.data.model.UserResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.POST;

/**
 * Api for login, registration and managing account info
 * */
public interface AccountApi {
    @retrofit2.http.FormUrlEncoded
    @POST("updateFcmToken")
    Object updateFcmToken(@retrofit2.http.Field("phone") String phone, @retrofit2.http.Field("fcmToken") String fcmToken, Continuation<? super Unit> continuation);

    @retrofit2.http.FormUrlEncoded
    @POST("Register")
    Object register(@retrofit2.http.Field("phone") String phone, @retrofit2.http.Field("platform") int platform, @retrofit2.http.Field("market") String market, Continuation<? super UserModel> continuation);

    /**
     * Carries the FCM token in the same form as the OTP code and phone, in one request.
     */
    @retrofit2.http.FormUrlEncoded
    @POST("otpCheck")
    Object checkOtp(@retrofit2.http.Field("otpcode") String otpCode, @retrofit2.http.Field("phone") String phone, @retrofit2.http.Field("fcmToken") String fcmToken, Continuation<? super UserResponse> continuation);
}
