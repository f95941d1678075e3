/*
 * Reads a status reply from JSON: Gson fills the result flag, status code and message from their
 * keys, and only the message and the code have getters. Equality and hashing cover all three
 * fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserModel {
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "result")
    private boolean result;
    @SerializedName(value = "statuscode")
    private int statusCode;

    public final String getMessage() {
        return this.message;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public int hashCode() {
        // The flag counts as 1 or 0; for example, true, code 200 and a null message give
        // (1*31+200)*31 = 7161.
        int z = this.result ? 1 : 0;
        int i = ((z * 31) + this.statusCode) * 31;
        String str = this.message;
        return i + (str != null ? str.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserModel) {
                UserModel userModel = (UserModel) obj;
                return this.result == userModel.result && this.statusCode == userModel.statusCode && Intrinsics.areEqual(this.message, userModel.message);
            }
            return false;
        }
        return true;
    }

    public String toString() {
        return "UserModel(result=" + this.result + ", statuscode=" + this.statusCode + ", message=" + this.message + ")";
    }
}
