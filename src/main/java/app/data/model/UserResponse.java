/*
 * Unwraps the body object of a user reply; the wrapper adds no state, so its equality and hash are
 * those of the body, and a missing body hashes to 0.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserResponse {
    @SerializedName(value = "body")
    private UserModel body;

    public final UserModel getBody() {
        return this.body;
    }

    public int hashCode() {
        UserModel userModel = this.body;
        if (userModel != null) {
            return userModel.hashCode();
        }
        return 0;
    }

    /**
     * Two wrappers are equal when both bodies are null or the bodies are equal by
     * UserModel.equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserResponse) {
                return Intrinsics.areEqual(this.body, ((UserResponse) obj).body);
            }
            return false;
        }
        return true;
    }

    public String toString() {
        return "UserResponse(body=" + this.body + ")";
    }
}
