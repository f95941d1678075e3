/*
 * Wraps a value with a load state and a message, so callers can report loading, success or failure
 * through one type. The static loading, success and error methods forward to the single shared
 * ResourceFactory, which fills in the parts each state does not use: data is null for loading and
 * error, and the message is empty for loading and success. A Resource is never changed after
 * construction, so a new state needs a new instance.
 */
package app.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    /**
     * Passes null for the marker, which the constructor only uses to forward to the private
     * no-argument constructor.
     */
    public static final ResourceFactory factory = new ResourceFactory(null);

    public static <T> Resource<T> loading() {
        return factory.loading();
    }

    public static <T> Resource<T> success(T data) {
        return factory.success(data);
    }

    public static <T> Resource<T> error(String msg) {
        return factory.error(msg);
    }
    private final T data;
    private final String message;
    private final ResourceStatus status;

    /**
     * Status and message must not be null, but data may be, so a caller building a state by hand
     * must pass an empty message rather than null.
     */
    public Resource(ResourceStatus status, T data, String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final ResourceStatus getStatus() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Resource) {
                Resource resource = (Resource) obj;
                // Compares status, data and message, so any two loading results are equal, and two
                // successes are equal only when their data are equal by the data's own equals.
                return Intrinsics.areEqual(this.status, resource.status) && Intrinsics.areEqual(this.data, resource.data) && Intrinsics.areEqual(this.message, resource.message);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        ResourceStatus resourceStatus = this.status;
        int i = 0;
        int hashCode = (resourceStatus != null ? resourceStatus.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", message=" + this.message + ")";
    }

    public static final class ResourceFactory {
        private ResourceFactory() {
        }

        public /* synthetic */ ResourceFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Uses the default message when bit 0 of the mask is set.
        public static /* synthetic */ Resource errorDefault$default(ResourceFactory resourceFactory, String str, int i, Object obj) {
            if ((i & 1) != 0) {
                str = "خطا در برقراری ارتباط با سرور";
            }
            return resourceFactory.error(str);
        }

        // Uses null data when bit 0 of the mask is set.
        public static /* synthetic */ Resource successDefault$default(ResourceFactory resourceFactory, Object obj, int i, Object obj2) {
            if ((i & 1) != 0) {
                obj = null;
            }
            return resourceFactory.success(obj);
        }

        /**
         * The message is required, so error(null) throws; the data is always null.
         */
        public final <T> Resource<T> error(String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            return new Resource<>(ResourceStatus.ERROR, null, msg);
        }

        public final <T> Resource<T> loading() {
            // Uses an empty message, not null, so the constructor's check passes.
            return new Resource<>(ResourceStatus.LOADING, null, "");
        }

        /**
         * The data may be null; the result still has SUCCESS status.
         */
        public final <T> Resource<T> success(T data) {
            return new Resource<>(ResourceStatus.SUCCESS, data, "");
        }

        // The names the Kotlin callers use, with the defaults of the bridges above.
        public final <T> Resource<T> Loading() {
            return loading();
        }

        public final <T> Resource<T> Success() {
            return successDefault$default(this, null, 1, null);
        }

        /**
         * Passes mask 1, so the bridge supplies its default message and the null passed here is
         * never used.
         */
        public final <T> Resource<T> Error() {
            return errorDefault$default(this, null, 1, null);
        }
    }
}
