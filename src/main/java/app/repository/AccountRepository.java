/*
 * Implements AccountCalls by forwarding each method to an AccountApi that is created from
 * ServiceProvider on every call, since no Api instance is kept in a field. checkOtp and register
 * return the Api's Object unchanged, which is the response or the suspended marker.
 */
package app.repository;

import app.api.AccountApi;
import app.data.model.UserModel;
import app.data.model.UserResponse;
import app.network.ServiceProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 *
 * Fetchs account related information from network calls
 */
public final class AccountRepository implements AccountCalls {
    public final Object checkOtp(String otpCode, String phone, String fcmToken, Continuation<? super UserResponse> continuation) {
        return ServiceProvider.INSTANCE.getService().create(AccountApi.class).checkOtp(otpCode, phone, fcmToken, continuation);
    }

    public final Object register(String phone, int platform, String market, Continuation<? super UserModel> continuation) {
        return ServiceProvider.INSTANCE.getService().create(AccountApi.class).register(phone, platform, market, continuation);
    }

    public final Object updateFcmToken(String phone, String fcmToken, Continuation<? super Unit> continuation) {
        Object result = ServiceProvider.INSTANCE.getService().create(AccountApi.class).updateFcmToken(phone, fcmToken, continuation);
        // A suspended call must pass the marker up unchanged so the caller's coroutine waits for
        // it. Any other value means the call already finished, and Unit stands for completion.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }
}
