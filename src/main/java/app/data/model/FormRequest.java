/*
 * Wraps a petition together with the submitting user's name and a form-type string, sent as JSON
 * under the keys username, form and form_type. The form type either comes from the caller or,
 * through the two shorter constructors, from the petition's getTitle, so each petition class
 * decides its own label. All three constructors end in the primary one, which rejects nulls.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FormRequest {
    @SerializedName("username")
    private final String userName;
    @SerializedName("form")
    private final PetitionRequest form;
    @SerializedName("form_type")
    private final String formType;

    public FormRequest(String userName, PetitionRequest form, String formType) {
        // The null checks run before assignment, so a constructed FormRequest has no null field.
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(formType, "formType");
        this.userName = userName;
        this.form = form;
        this.formType = formType;
    }

    // The two-argument form that the Kotlin callers use: formType is the form's title.
    public FormRequest(String userName, PetitionRequest form) {
        // Example: pairing a user with a CompanyRegistrationRequest yields a formType equal to
        // that request's fixed title.
        this(userName, form, form.getTitle());
    }

    // When bit 4 of mask is set, formType falls back to the form's title.
    public FormRequest(String userName, PetitionRequest form, String formType, int mask, DefaultConstructorMarker marker) {
        // With mask 0 the given formType is kept. The marker argument is never read.
        this(userName, form, ((mask & 4) != 0) ? form.getTitle() : formType);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FormRequest) {
                FormRequest formrequests = (FormRequest) object;
                // The nested form is compared with its own equals, so two wrappers match only when
                // their petition fields match as well.
                return Intrinsics.areEqual(this.userName, formrequests.userName) && Intrinsics.areEqual(this.form, formrequests.form) && Intrinsics.areEqual(this.formType, formrequests.formType);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((0 * 31) + (this.userName != null ? this.userName.hashCode() : 0)) * 31) + (this.form != null ? this.form.hashCode() : 0)) * 31;
        String formType = this.formType;
        return hashCode + (formType != null ? formType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FormRequest(userName=" + this.userName + ", form=" + this.form + ", formType=" + this.formType + ")";
    }

}
