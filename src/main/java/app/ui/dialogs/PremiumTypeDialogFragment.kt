/*
 * Bottom sheet that offers two premium choices, reports the chosen one to its hosting activity and
 * then closes itself.
 */
package app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.blackOak.ixvozo.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PremiumTypeDialogFragment : BottomSheetDialogFragment() {

    interface PremiumTypeDialogListener {
        fun onOneYearSelected()
        fun onUnlimitedSelected()
    }

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: PremiumTypeDialogListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_premium_type,
            container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must implement PremiumTypeDialogListener, or this cast throws
        // ClassCastException when the view is created.
        listener = activity as PremiumTypeDialogListener

        // Each button calls its callback first and then dismisses the sheet.
        requireView().findViewById<Button>(R.id.btn_one_year_premium).setOnClickListener {
            listener.onOneYearSelected()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_unlimited_premium).setOnClickListener {
            listener.onUnlimitedSelected()
            dismiss()
        }
    }
}
