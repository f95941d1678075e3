/*
 * Implements FormCalls by forwarding each method to a FormApi created from ServiceProvider on
 * every call. The submit wrappers return the suspended marker when the Api suspends and Unit
 * otherwise, and getPhoneCounselingBill returns the Api's result as is. Each wrapper calls a
 * differently lettered Api method; for example, submitFormB calls submitFormC. Every FormApi
 * submit method shares one HTTP method, path and body type, so the request line and body are the
 * same whichever one is called.
 */
package app.repository;

import app.api.FormApi;
import app.data.model.FormRequest;
import app.data.model.PhoneCounselingBillDTO;
import app.network.ServiceProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 *
 * Fetchs  form related information from network calls
 */
public final class FormRepository implements FormCalls {

    public final Object submitForm(FormRequest body, Continuation<? super Unit> continuation) {
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormA(body, continuation);
        // COROUTINE_SUSPENDED means the request is still in flight and the Continuation will
        // receive the outcome, so the marker goes back as is. Any other value means it already
        // finished, and Unit reports completion.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }

    public final Object submitFormB(FormRequest body, Continuation<? super Unit> continuation) {
        // Calls FormApi.submitFormC; the wrapper letter and the Api letter differ here and in the
        // wrappers below.
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormC(body, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }

    public final Object submitFormC(FormRequest body, Continuation<? super Unit> continuation) {
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormD(body, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }

    public final Object submitFormD(FormRequest body, Continuation<? super Unit> continuation) {
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormI(body, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }

    public final Object getPhoneCounselingBill(FormRequest body, Continuation<? super PhoneCounselingBillDTO> continuation) {
        // No unwrap step is needed, because the Api's Object result, a PhoneCounselingBillDTO or
        // the suspended marker, is already what the caller expects.
        return ServiceProvider.INSTANCE.getService().create(FormApi.class).getPhoneCounselingBill(body, continuation);
    }

    public final Object submitFormF(FormRequest body, Continuation<? super Unit> continuation) {
        // FormApi declares no submitFormF, so this wrapper goes through submitFormH.
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormH(body, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }

    public final Object submitFormG(FormRequest body, Continuation<? super Unit> continuation) {
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormE(body, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }

    public final Object submitFormH(FormRequest body, Continuation<? super Unit> continuation) {
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormJ(body, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }

    public final Object submitFormI(FormRequest body, Continuation<? super Unit> continuation) {
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormG(body, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }

    public final Object submitFormJ(FormRequest body, Continuation<? super Unit> continuation) {
        // Together the nine submit wrappers call each of FormApi's nine submit methods exactly
        // once.
        Object result = ServiceProvider.INSTANCE.getService().create(FormApi.class).submitFormB(body, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;
        return Unit.INSTANCE;
    }
}
