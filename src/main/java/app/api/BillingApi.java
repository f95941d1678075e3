/*
 * Declares the single billing query, a form-encoded POST keyed by phone that resumes with a list
 * of InAppBillingModel.
 */
package app.api;

import app.data.model.InAppBillingModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;

/**
 * Api for billing information
 * */
public interface BillingApi {
    @retrofit2.http.FormUrlEncoded
    @POST("inAppBilling/inAppBillingQuery")
    Object queryInAppBilling(@retrofit2.http.Field("phone") String phone, Continuation<? super List<InAppBillingModel>> continuation);
}
