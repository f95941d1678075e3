/*
 * Declares the form endpoints. Nine submit methods post a FormRequest as the request body to the
 * same FormRequest path and resume with Unit, so their HTTP method, path and body never differ.
 * The body is encoded by the converter the Retrofit instance carries. getPhoneCounselingBill posts
 * the same body type to a billing path and resumes with a PhoneCounselingBillDTO.
 */
package app.api;

import app.data.model.FormRequest;
import app.data.model.PhoneCounselingBillDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.POST;

/**
 * Api for calling booking or submitting forms
 * */
public interface FormApi {
    @POST("FormRequest")
    Object submitFormA(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    @POST("FormRequest")
    Object submitFormB(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    @POST("FormRequest")
    Object submitFormC(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    @POST("FormRequest")
    Object submitFormD(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    @POST("FormRequest")
    Object submitFormE(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    @POST("FormRequest")
    Object submitFormG(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    @POST("FormRequest")
    Object submitFormH(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    @POST("FormRequest")
    Object submitFormI(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    @POST("FormRequest")
    Object submitFormJ(@retrofit2.http.Body FormRequest body, Continuation<? super Unit> continuation);

    /**
     * Takes the same FormRequest as the submit methods, but decodes the response body instead of
     * resuming with Unit.
     */
    @POST("inAppBilling/phoneCounselingBill")
    Object getPhoneCounselingBill(@retrofit2.http.Body FormRequest body, Continuation<? super PhoneCounselingBillDTO> continuation);
}
