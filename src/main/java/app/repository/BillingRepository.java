/*
 * Implements BillingCalls with one method. It builds a BillingApi from ServiceProvider on each
 * call and returns the suspend-style result unchanged, which is the response or the suspended
 * marker.
 */
package app.repository;

import app.api.BillingApi;
import app.data.model.InAppBillingModel;
import app.network.ServiceProvider;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 *
 * Fetchs billing related information from network calls
 */
public final class BillingRepository implements BillingCalls {

    public final Object queryInAppBilling(String phone, Continuation<? super List<InAppBillingModel>> continuation) {
        return ServiceProvider.INSTANCE.getService().create(BillingApi.class).queryInAppBilling(phone, continuation);
    }
}
