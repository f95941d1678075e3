package app.api;

import app.data.model.FormRequest;
import app.data.model.PhoneCounselingBillDTO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import l.y.m;

/**
 * Api for calling booking or submitting forms
 * */
public interface FormApi {
    /**
     * Every submit method shares the "FormRequest" string and the FormRequest body type, so only
     * the Java method name tells them apart; FormRepository maps its own letters onto these
     * differently.
     */
    @m("FormRequest")
    Object submitFormA(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    @m("FormRequest")
    Object submitFormB(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    @m("FormRequest")
    Object submitFormC(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    @m("FormRequest")
    Object submitFormD(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    @m("FormRequest")
    Object submitFormE(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    @m("FormRequest")
    Object submitFormG(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    @m("FormRequest")
    Object submitFormH(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    @m("FormRequest")
    Object submitFormI(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    @m("FormRequest")
    Object submitFormJ(@l.y.a FormRequest body, Continuation<? super Unit> continuation);

    /**
     * Same body type as the submit methods, but a different annotation string and a typed result.
     */
    @m("inAppBilling/phoneCounselingBill")
    Object getPhoneCounselingBill(@l.y.a FormRequest body, Continuation<? super PhoneCounselingBillDTO> continuation);
}
