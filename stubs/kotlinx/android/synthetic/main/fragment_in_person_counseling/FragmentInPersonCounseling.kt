// What the Kotlin Android Extensions plugin generated for layout fragment_in_person_counseling (the plugin is gone
// from Kotlin): each view of the layout that the fragment uses, as a property of the fragment.
package kotlinx.android.synthetic.main.fragment_in_person_counseling

import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.blackOak.ixvozo.R
import com.google.android.material.textfield.TextInputLayout

val Fragment.layout_form: ViewGroup get() = requireView().findViewById(R.id.layout_form)
val Fragment.input_name: TextInputLayout get() = requireView().findViewById(R.id.input_name)
val Fragment.input_phone: TextInputLayout get() = requireView().findViewById(R.id.input_phone)
val Fragment.input_email: TextInputLayout get() = requireView().findViewById(R.id.input_email)
val Fragment.input_counseling_subject: TextInputLayout get() = requireView().findViewById(R.id.input_counseling_subject)
val Fragment.btn_send: Button get() = requireView().findViewById(R.id.btn_send)
