package app.api;

import app.data.model.InAppBillingModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import l.y.m;

/**
 * Api for billing information
 * */
public interface BillingApi {
    /**
     * Same annotation pattern as the AccountApi methods, with phone as the only parameter.
     */
    @l.y.e_2
    @m("inAppBilling/inAppBillingQuery")
    Object queryInAppBilling(@l.y.c("phone") String phone, Continuation<? super List<InAppBillingModel>> continuation);
}
