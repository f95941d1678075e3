/*
 * Turns a two-step dropdown choice into a figure shown in a result dialog. Picking a category
 * hides the amount field and calls one setup method. That method fills the type dropdown with the
 * category's items and installs a click handler. The handler writes the shared percent field, and
 * sometimes note, and shows or hides the amount field with a hint. When the calculate button is
 * pressed, validateAmount runs first, then the premium check, then calculateBloodMoney. So the
 * type handlers only write state and the button path only reads it; calculation must follow a type
 * pick in the current category.
 */
package com.ixvozo.calculations.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.blackOak.ixvozo.R.array as ArrayIds
import com.blackOak.ixvozo.R.layout as LayoutIds
import com.blackOak.ixvozo.R.string as StringIds
import app.ids.ViewIds
import app.ui.dialog.ResultDialogFragment
import app.util.PremiumManager
import app.util.PremiumType
import app.util.getNormalizedText
import app.util.setText
import com.google.android.material.textfield.TextInputLayout

/**
 * Every view is looked up again through requireView() on each use and none is stored in a field.
 * Each handler and helper is therefore only valid while the view created from the constructor's
 * layout exists, between onViewCreated and onDestroyView.
 */
class BloodMoneyFragment2 : Fragment(LayoutIds.fragment_blood_money_body) {
    /**
     * Holds the multiplier chosen by the last type pick, which calculateBloodMoney multiplies by
     * 3300000.0. It starts at 0.0, and items that show note instead of a figure set it back to
     * 0.0. Values above 100, such as 250.0 or 1000.0, are per-unit rates that an entered count
     * scales down by 100.
     */
    private var percent: Double = 0.0
    /**
     * Shown in place of a figure when percent is 0.0. Only branches that also set percent to 0.0
     * write it, and nothing clears it, so it holds the text of the last such pick.
     */
    private var note = ""

    /**
     * Binds the hair items. A branch that ends without returning falls through to the trailing
     * percent = 100.0. A branch that returns keeps the value set inside it, and the else branch
     * leaves percent untouched. For example, position 8 hides the field and keeps 50.0, giving
     * 3300000.0 × 50 = 165,000,000. Position 1 shows the field and ends at 100.0, so entering 30
     * gives 100 × 30 / 100 = 30.
     */
    private fun setupHairDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_hair_damage),
            onSelect = { position ->
                when (position) {
                    // Falls through to 100.0 with nothing to enter, so the figure is 3300000.0 ×
                    // 100 = 330,000,000.
                    0, 4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Shows the amount field and falls through to 100.0, so the entered percentage
                    // becomes the multiplier itself: entering 40 gives 40.
                    1, 2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش موي سر را تعيين کنيد (درصد)"
                        }
                    }

                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "نسبت ميزاني از موها که نميرويد را به کل موي سر تعيين کنيد"
                        }
                    }

                    // Hides the field and returns so the fixed fraction survives instead of being
                    // overwritten by the trailing 100.0.
                    5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "نسبت ميزاني از موها که نميرويد را به کل موي صورت مرد تعيين کنيد"
                        }
                    }

                    // Shows the field but returns with 33.33, so the entered value scales 33.33
                    // rather than 100.0: entering 50 gives about 16.67.
                    7 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "نسبت ميزاني از موها که از بين رفته و دوباره ميرويد را به کل موي صورت مرد تعيين کنيد"
                        }
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    // Fixed 50.0 with no input, giving 165,000,000.
                    8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    // Fixed 25.0 with no input, giving 3300000.0 × 25 = 82,500,000.
                    9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 25.0
                        return@setupDropdownListener
                    }

                    // Shows the field and keeps 25.0, so entering 40 gives 25 × 40 / 100 = 10,
                    // which is 33,000,000.
                    10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "میزان ارش موی ابرو را تعیین کنید (درصد)"
                            }
                        percent = 25.0
                        return@setupDropdownListener
                    }

                    // Shows the field and keeps 50.0, so the entered value is applied to half
                    // rather than to the full 100.0.
                    11 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "نسبت میزانی از موها که نمی روید را به کل موها تعیین کنید"
                        }
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    // Shows the field and falls through to 100.0.
                    12 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "میزان ارش موی پلک چشم را تعیین کنید"
                        }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Follows the same scheme as setupHairDamage: non-returning branches end at 100.0 and
     * returning ones keep their own value. Hidden-field branches with a return give fixed
     * fractions. Positions 9, 10, 15 and 16 show the field and fall through, so the entered
     * percentage scales 100.0.
     */
    private fun setupEyeDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_eye_damage),
            onSelect = { position ->
                when (position) {
                    // These four positions take the full 100.0 with no input.
                    0, 2, 7, 12 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Fixed 33.33 with the field hidden, so calculateBloodMoney uses it unscaled.
                    1, 3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    // These five positions share 50.0, giving 3300000.0 × 50 = 165,000,000.
                    4, 8, 11, 13, 14 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    // Fixed 16.66 with no input.
                    5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 16.66
                        return@setupDropdownListener
                    }

                    // Fixed 25.0, giving 82,500,000.
                    6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 25.0
                        return@setupDropdownListener
                    }

                    // Positions 9 and 10 both show the field and fall through to 100.0; they
                    // differ only in the hint text.
                    9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint =
                                    "درصد میزان کم شدن بینایی چشم(ها) را تعیین کنید"
                            }
                    }

                    10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "درصد ميزان کم شدن بينايي چشم(ها) را تعيين کنيد"
                            }
                    }

                    // Shows the field and falls through to 100.0, so the entered value is the
                    // multiplier.
                    15 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "لکه سفيد به چه ميزاني مانع ديدن است؟ (درصد"
                            }
                    }

                    // Same fall-through to 100.0 with a different hint.
                    16 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "ميزان ارش را تعيين کنيد"
                            }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Binds the nose items using the same return-or-fall-through scheme. Positions 0 to 3 end at
     * 100.0, and 4 to 11 return with fixed fractions and the field hidden.
     */
    private fun setupNoseDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_nose_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with nothing to enter.
                    0, 3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Shows a percentage field and falls through to 100.0, so entering 25 yields
                    // 25.
                    1, 2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "نسبت مقداري از نرمه بيني که از بين رفته به کل بيني تعيين کنيد (درصد)"
                            }
                    }

                    // Fixed 10.0, giving 3300000.0 × 10 = 33,000,000.
                    4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 10.0
                        return@setupDropdownListener
                    }

                    // Fixed 66.66 with the field hidden.
                    5, 7 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 66.66
                        return@setupDropdownListener
                    }

                    // Three positions share 33.33 with the field hidden.
                    6, 8, 9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    // Fixed 20.0, giving 66,000,000.
                    10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 20.0
                        return@setupDropdownListener
                    }

                    // Fixed 50.0, giving 165,000,000.
                    11 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Binds the ear items using the same scheme. Position 5 is the one case that both shows the
     * field and returns with a fraction below 100, so its input scales 33.33.
     */
    private fun setupEarDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_ear_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 12 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Fixed 50.0 with the field hidden.
                    1, 13 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    // Shows the field and falls through to 100.0.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "نسبت مقداري از گوش که از بين رفته را به تمام هر دو گوش وارد کنيد (درصد)"
                        }
                    }

                    // Four positions share 33.33 with the field hidden.
                    3, 6, 9, 10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    // Three positions share 16.66 with the field hidden.
                    4, 7, 11 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 16.66
                        return@setupDropdownListener
                    }

                    // Shows the field and keeps 33.33, so entering 60 gives about 20.
                    5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "نسبت مقداري از نرمه گوش که از بين رفته را به تمام هر دو نرمه گوش وارد کنيد (درصد)"
                        }
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    // Fixed 66.66 with the field hidden.
                    8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 66.66
                        return@setupDropdownListener
                    }

                    // Shows the field and falls through to 100.0.
                    14 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "ميزان ارش را تعيين نماييد (درصد"
                            }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Binds the lip items using the same scheme. Positions 2, 3, 11 and 12 show the field and end
     * at 100.0, and the other fractions are fixed.
     */
    private fun setupLipDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_lip_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 8, 9, 10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Fixed 50.0, giving 165,000,000.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    // Shows a percentage field that scales 100.0.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "نسبت مقداري از لب را که از بين رفته به تمام لب وارد کنيد (درصد)"
                        }
                    }

                    // Shows the field and falls through to 100.0.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش را تعيين کنيد (درصد)"
                        }
                    }

                    // Fixed 66.66 with the field hidden.
                    4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 66.66
                        return@setupDropdownListener
                    }

                    // Both positions share 33.33 with the field hidden.
                    5, 6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    // Fixed 20.0, giving 66,000,000.
                    7 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 20.0
                        return@setupDropdownListener
                    }

                    // Shows the field and falls through to 100.0.
                    11 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش را وارد نماييد"
                        }
                    }

                    // Shows the field and falls through to 100.0, so the entered percentage is the
                    // multiplier.
                    12 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "میزان ارش را که با مصالحه تعيين شده وارد نماييد (درصد)"
                        }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Binds the tongue items using the same scheme. Position 3 shows the field yet returns with
     * 33.33, unlike positions 4 and 9, which share its hint text but fall through to 100.0.
     */
    private fun setupTongueDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_tongue_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 6, 8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Shows a percentage field that scales 100.0.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "نسبت از دست دادن قدرت اداي حروف را به قدرت اداي تمام حروف وارد کنيد (درصد)"
                        }
                    }

                    // Fixed 33.33 with the field hidden.
                    2, 7 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    // Entering 30 here gives about 10, because the input scales 33.33.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش را تعيين کنيد (درصد) "
                        }
                        percent = 33.33
                        return@setupDropdownListener
                    }

                    // Entering 30 here gives 30, because the input scales 100.0.
                    4, 9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش را تعيين کنيد (درصد)"
                        }
                    }

                    // Shows the field and falls through to 100.0.
                    5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "نسبت از دست دادن قدرت اداي حروف به تمام قدرت اداي حروف را وارد نماييد (درصد) "
                        }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Unlike most handlers, this one has no assignment after the when, so each branch sets percent
     * itself. A position with no branch leaves percent as it was. Most branches show the field for
     * a tooth count and use a per-tooth rate that calculateBloodMoney divides by 100.
     */
    private fun setupTeethDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_teeth_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with the field hidden.
                    0 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                        percent = 100.0
                        return@setupDropdownListener
                    }

                    // Per-tooth rate 250.0: two teeth give 250 × 2 / 100 = 5, which is 3300000.0 ×
                    // 5 = 16,500,000.
                    1, 13, 17, 19 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد دندان"
                        }
                        percent = 250.0
                        return@setupDropdownListener
                    }

                    // Per-tooth rate 500.0: three teeth give 15, which is 49,500,000.
                    2, 14, 18, 20 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد دندان"
                        }
                        percent = 500.0
                        return@setupDropdownListener
                    }

                    // Shows a percentage field over 100.0.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش را وارد کنيد (درصد)"
                        }
                        percent = 100.0
                        return@setupDropdownListener
                    }

                    // Sets percent to 0.0, so the result dialog shows note rather than a figure.
                    // No return is needed because nothing follows the when.
                    4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                        percent = 0.0
                        note =
                            "کندن دندان اضافه به نحوی که در اثر کندن نقصی وارد نشود دیه و ارش ندارد ولی به نظر قاضی تا 74 ضربه شلاق محکوم خواهد شد"
                    }

                    // Per-tooth rate 166.66 for three positions.
                    5, 8, 11 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد دندان"
                        }
                        percent = 166.66
                        return@setupDropdownListener
                    }

                    // Per-tooth rate 333.33.
                    6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد دندان"
                        }
                        percent = 333.33
                        return@setupDropdownListener
                    }

                    // Per-tooth rate 83.33 for two positions.
                    7, 10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد دندان"
                        }
                        percent = 83.33
                        return@setupDropdownListener
                    }

                    // Zero with an explanatory note, as in position 4.
                    9, 12 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 0.0
                        note =
                            "شکاف (اشقاق) دندان بدون کندن و از بین رفتن آن دیه و ارش ندارد ولی تعیین جریمه مالی آن با حاکم است"
                        return@setupDropdownListener
                    }

                    // Rate 1.0 per tooth: 50 teeth give 0.5, which is 1,650,000.
                    15 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد دندان"
                        }
                        percent = 1.0
                    }

                    // Rate 10.0 per tooth: five teeth give 0.5, which is 1,650,000.
                    16 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد دندان"
                        }
                        percent = 10.0
                    }
                }
            }
        )
    }

    /**
     * Binds the hand items using the same trailing 100.0 scheme. Positions 12 to 20 ask for a
     * count of fingers or finger segments and return with per-unit rates, which an entered count
     * divides by 100.
     */
    private fun setupHandDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_hand_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 3, 4, 10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Four positions share 50.0 with the field hidden.
                    1, 5, 6, 11 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    // Zero with a note, so the dialog shows text instead of a figure.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 0.0
                        note =
                            "بریدن کف دست که خلقتا بدون انگشت بوده و یا در اثر سانحه ای بدون انگشت شده است ، دیه و ارش ندارد ولی تعیین جریمه آن با نظر حاکم است"
                        return@setupDropdownListener
                    }

                    // Shows a percentage field and falls through to 100.0.
                    7, 8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "ميزان ارش را تعيين نماييد (درصد)"
                            }
                    }

                    // Zero with a note; the note text ends in a newline, which is carried into the
                    // dialog message.
                    9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 0.0
                        note =
                            "قطع دست اضافه کسی که از مچ یا آرنج یا شانه اش دو دست دارد ، دیه و ارش ندارد ولی قاضی به هر نحو که مصلحت بداند نزاع را خاتمه می دهد.\n"
                        return@setupDropdownListener
                    }

                    // Rate 1000.0 per finger: two fingers give 20, which is 66,000,000.
                    12 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد انگشت هاي قطع شده (غير از انگشت شست) را وارد کنيد"
                        }
                        percent = 1000.0
                        return@setupDropdownListener
                    }

                    // Same 1000.0 rate, counting thumbs.
                    13 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد انگشت هاي شست قطع شده را وارد نماييد"
                        }
                        percent = 1000.0
                        return@setupDropdownListener
                    }

                    // Rate 333.0 per segment: three segments give 9.99.
                    14 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد بندهاي انگشتان بريده شده (غير از انگشت شست) را وارد کنيد"
                        }
                        percent = 333.0
                        return@setupDropdownListener
                    }

                    // Rate 500.0 per thumb segment: two give 10, which is 33,000,000.
                    15 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد بندهاي بريده شده انگشتان شست را وارد کنيد"
                        }
                        percent = 500.0
                        return@setupDropdownListener
                    }

                    // Rate 666.6 per finger.
                    16 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد انگشت هاي فلج شده را وارد نماييد"
                        }
                        percent = 666.6
                        return@setupDropdownListener
                    }

                    // Rate 333.3 per finger.
                    17 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد انگشت هاي فلج که قطع شده اند را وارد کنيد"
                        }
                        percent = 333.3
                        return@setupDropdownListener
                    }

                    // Rate 333.3 per finger.
                    18 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد انگشت هاي زائد قطع شده را وارد نماييد"
                        }
                        percent = 333.3
                        return@setupDropdownListener
                    }

                    // Rate 111.1 per segment.
                    19 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد بندهاي زائد بريده شده انگشتان (غير از انگشت شست) را وارد نماييد"
                        }
                        percent = 111.1
                        return@setupDropdownListener
                    }

                    // Rate 166.6 per thumb segment.
                    20 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد بندهاي زائد بريده شده انگشتان شست"
                        }
                        percent = 166.6
                        return@setupDropdownListener
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Binds the foot items using the same scheme. Its positions 0 to 10 follow the hand layout,
     * and its positions 11 to 19 carry the same hints as hand positions 12 to 20, each with a
     * per-unit rate divided by 100 after multiplying by the count.
     */
    private fun setupFootDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_foot_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 3, 4, 9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Four positions share 50.0 with the field hidden.
                    1, 5, 6, 10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    // Zero with a note instead of a figure.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                        percent = 0.0
                        note =
                            "بریدن کف پا که خلقتا بدون انگشت بوده و یا در اثر سانحه ای بدون انگشت شده است ، دیه و ارش ندارد ولی تعیین جریمه آن با نظر حاکم است"
                        return@setupDropdownListener
                    }

                    // Shows a percentage field that scales 100.0.
                    7, 8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "ميزان ارش را تعيين نماييد (درصد)"
                            }
                    }

                    // Rate 1000.0 per toe: two give 66,000,000.
                    11 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد انگشت هاي قطع شده (غير از انگشت شست) را وارد کنيد"
                        }
                        percent = 1000.0
                        return@setupDropdownListener
                    }

                    // Same 1000.0 rate for the big-toe count.
                    12 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد انگشت هاي شست قطع شده را وارد نماييد"
                        }
                        percent = 1000.0
                        return@setupDropdownListener
                    }

                    // Rate 333.3 per segment.
                    13 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد بندهاي انگشتان بريده شده (غير از انگشت شست) را وارد کنيد"
                        }
                        percent = 333.3
                        return@setupDropdownListener
                    }

                    // Rate 500.0 per segment.
                    14 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد بندهاي بريده شده انگشتان شست را وارد کنيد"
                        }
                        percent = 500.0
                        return@setupDropdownListener
                    }

                    // Rate 666.6 per toe.
                    15 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد انگشت هاي فلج شده را وارد نماييد"
                        }
                        percent = 666.6
                        return@setupDropdownListener
                    }

                    // Rate 333.3 per toe.
                    16 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد انگشت هاي فلج که قطع شده اند را وارد کنيد"
                        }
                        percent = 333.3
                        return@setupDropdownListener
                    }

                    // Rate 333.3 per toe.
                    17 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد انگشت هاي زائد قطع شده را وارد نماييد"
                        }
                        percent = 333.3
                        return@setupDropdownListener
                    }

                    // Rate 111.1 per segment.
                    18 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد بندهاي زائد بريده شده انگشتان (غير از انگشت شست) را وارد نماييد"
                        }
                        percent = 111.1
                        return@setupDropdownListener
                    }

                    // Rate 166.6 per segment.
                    19 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "تعداد بندهاي زائد بريده شده انگشتان شست"
                        }
                        percent = 166.6
                        return@setupDropdownListener
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Every branch shows a count field and sets its own rate with no trailing assignment. A
     * position beyond 3 therefore leaves percent unchanged. For example, three nails at 150.0 give
     * 150 × 3 / 100 = 4.5, which is 14,850,000.
     */
    private fun setupNailDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_nail_damage),
            onSelect = { position ->

                when (position) {
                    // Rate 100.0 per nail: four nails give 4, which is 13,200,000.
                    0 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint =
                                    "تعداد ناخن هاي کنده شده دست که ديگر نمي رويند يا فاسد و يا سياه شده اند را وارد نماييد"
                            }
                        percent = 100.0
                    }

                    // Rate 50.0 per nail.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد ناخن هاي کنده شده دست که سالم و سفيد مي رويند را وارد کنيد"
                        }
                        percent = 50.0
                    }

                    // Rate 150.0 per nail.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد ناخن هاي کنده شده پا که ديگر نمي رويند يا فاسد و يا سياه شده اند را وارد نماييد"
                        }
                        percent = 150.0
                    }

                    // Rate 50.0 per nail.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "تعداد ناخن هاي کنده شده پا که سالم و سفيد مي رويند را وارد کنيد"
                        }
                        percent = 50.0
                    }
                }
            }
        )
    }

    /**
     * Binds the neck and chest items using the same trailing 100.0 scheme. Inside the apply
     * blocks, percent and note still name this fragment's fields, and the labelled return leaves
     * the whole handler, not only the apply block.
     */
    private fun setupNeckDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_neck_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Zero with a note, so the dialog shows text instead of a figure.
                    1, 3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 0.0
                                note =
                                    "جنایتی که موجب کج شدن گردن شود و اثر ان زایل نگردد ، دیه و ارش ندارد ولی تعیین جریمه آن با نظر حاکم است."
                            }
                        return@setupDropdownListener
                    }

                    // Shows a percentage field that scales 100.0.
                    2, 4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "ميزان ارش را تعيين نماييد (درصد)"
                            }
                    }

                    // Fixed 50.0, giving 165,000,000.
                    6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 50.0
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 8.0, giving 26,400,000.
                    7 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 8.0
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 4.0, giving 13,200,000.
                    8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 4.0
                            }
                        return@setupDropdownListener
                    }

                    // Rate 2500.0 per rib: one rib gives 25, which is 82,500,000.
                    9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint =
                                    "تعداد دنده هاي که در پهلوي چپ واقع شده و محيط به قلب مي باشند را وارد نماييد"
                            }
                        percent = 2500.0
                        return@setupDropdownListener
                    }

                    // Rate 1000.0 per rib: two ribs give 20, which is 66,000,000.
                    10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint =
                                    "تعداد دنده هاي که در پهلوي چپ واقع نشده و محيط به قلب نمي باشد را وارد نماييد"
                            }
                        percent = 1000.0
                        return@setupDropdownListener
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Every branch shows a count field and sets a per-wound rate with no trailing assignment, so
     * positions beyond 10 leave percent unchanged. For example, two wounds at 500.0 give 500 × 2 /
     * 100 = 10, which is 33,000,000.
     */
    private fun setupInjuryDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_injury_damage),
            onSelect = { position ->
                when (position) {
                    // Rate 100.0 per wound.
                    0 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت حارصه را وارد نماييد"
                            }
                        percent = 100.0
                    }

                    // Rate 200.0 per wound.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت داميه را وارد نماييد"
                            }
                        percent = 200.0
                    }

                    // Rate 300.0 per wound.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت متلاحمه را وارد نماييد"
                            }
                        percent = 300.0
                    }

                    // Rate 400.0 per wound.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت سمحاق را وارد نماييد"
                            }
                        percent = 400.0
                    }

                    // Rate 500.0 per wound.
                    4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت موضحه را وارد نماييد"
                            }
                        percent = 500.0
                    }

                    // Rate 1000.0 per wound.
                    5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت هاشمه را وارد نماييد"
                            }
                        percent = 1000.0
                    }

                    // Rate 1500.0 per wound.
                    6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت منقله را وارد نماييد"
                            }
                        percent = 1500.0
                    }

                    // Rate 3333.333 per wound.
                    7 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت مامومه را وارد نماييد"
                            }
                        percent = 3333.333
                    }

                    // Rate 3333.33 per wound.
                    8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت جائفه را وارد نماييد"
                            }
                        percent = 3333.33
                    }

                    // Shares the hint text of position 8 but doubles its rate to 6666.66.
                    9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت جائفه را وارد نماييد"
                            }
                        percent = 6666.66
                    }

                    // Rate 1000.0 per wound.
                    10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت فرو رفته در دست و پا را وارد کنيد "
                            }
                        percent = 1000.0
                    }
                }
            }
        )
    }

    /**
     * Uses a one-item inline array rather than a resource array. The single pick shows the field
     * at 100.0, so the entered value is the multiplier itself: entering 15 gives 49,500,000.
     */
    private fun setupOtherDamage() {
        return setupDropdownListener(
            dropdown = arrayOf("سایر"),
            onSelect = { position ->
                if (position == 0) {
                    // Shows the field for a direct percentage.
                    requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                        .apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش"
                        }
                    percent = 100.0
                }
            }
        )
    }

    /**
     * Unlike the other handlers, this one ends at 50.0 rather than 100.0. Fall-through branches
     * are worth at most half the full figure, and branches that return keep 25.0.
     */
    private fun setupBreastDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_pestan_damage),
            onSelect = { position ->
                when (position) {
                    // Falls through to 50.0, giving 165,000,000.
                    0 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Fixed 25.0 with the field hidden, giving 82,500,000.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.GONE
                        }
                        percent = 25.0
                        return@setupDropdownListener
                    }

                    // Shows the field and keeps 25.0: entering 40 gives 10, which is 33,000,000.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "میزان نسبت جز به کل"
                        }

                        percent = 25.0
                        return@setupDropdownListener
                    }

                    // Shows the field and falls through to 50.0, so entering 40 gives 20.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "میزان نسبت جز به کل"
                        };
                    }

                    else -> return@setupDropdownListener
                }
                percent = 50.0
            }
        )
    }

    /**
     * Every branch shows a count field and sets its own rate with no trailing assignment, so
     * positions beyond 5 leave percent unchanged. For example, five at 60.0 give 60 × 5 / 100 = 3,
     * which is 9,900,000.
     */
    private fun setupFaceDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_face_damage),
            onSelect = { position ->
                when (position) {
                    // Rate 60.0 per count.
                    0 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "سرخ شدن ساير اعضاي بدن"
                            }

                        percent = 60.0
                    }

                    // Rate 30.0 per count.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت کبود شدن صورت را وارد نماييد"
                            }

                        percent = 30.0
                    }

                    // Rate 15.0 per count.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت سرخ شدن صورت را وارد نماييد"
                            }

                        percent = 15.0
                    }

                    // Same hint as position 2 but twice the rate.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت سرخ شدن صورت را وارد نماييد"
                            }

                        percent = 30.0
                    }

                    // Rate 15.0 per count.
                    4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت کبود شدن ساير اعضاي بدن را وارد نماييد"
                            }

                        percent = 15.0
                    }

                    // Same hint as position 4 but half the rate: eight give 0.6.
                    5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint = "تعداد جراحت کبود شدن ساير اعضاي بدن را وارد نماييد"
                            }

                        percent = 7.5
                    }
                }
            }
        )
    }

    /**
     * Binds the jaw items using the same trailing 100.0 scheme. Only positions 0 and 2 reach
     * 100.0. Position 3 shows the same hint as 2 but returns with 50.0, and 4 to 12 are fixed
     * values with the field hidden.
     */
    private fun setupJawDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_jaw_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                    }

                    // Fixed 50.0; the assignment inside apply targets this fragment's field.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 50.0
                            }
                        return@setupDropdownListener
                    }

                    // Shows a percentage field that scales 100.0.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint =
                                    "نسبت مقداري از فک که از بين رفته را نسبت به مقدارکل (دو فک يا يک فک) تعيين نماييد (درصد)"
                            }
                    }

                    // Shows the same field but scales 50.0: entering 40 gives 20.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint =
                                    "نسبت مقداري از فک که از بين رفته را نسبت به مقدارکل (دو فک يا يک فک) تعيين نماييد (درصد)"
                            }
                        percent = 50.0
                        return@setupDropdownListener
                    }

                    // Zero with a note instead of a figure.
                    4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 0.0
                                note =
                                    "جنایتی که موجب نقص فک شود یا باعث دشواری و نقص در جویدن گردد دیه و ارش ندارد ولی تعیین جریمه آن با نظر حاکم است."
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 20.0, giving 66,000,000.
                    5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 20.0
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 10.0, giving 33,000,000.
                    6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 10.0
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 16.0, giving 52,800,000.
                    7 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 16.0
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 8.0, giving 26,400,000.
                    8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 8.0
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 66.66.
                    9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 66.66
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 33.33.
                    10 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 33.33
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 53.33.
                    11 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 53.33
                            }
                        return@setupDropdownListener
                    }

                    // Fixed 26.66.
                    12 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 26.66
                            }
                        return@setupDropdownListener
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Binds the spinal items. Every position except 2 falls through to 100.0, and position 5 alone
     * asks for a percentage.
     */
    private fun setupSpinalCordDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_spinal_cord_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                    }

                    // Fixed 10.0, giving 33,000,000.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.GONE
                                percent = 10.0
                            }
                        return@setupDropdownListener
                    }

                    // Full 100.0 with no input.
                    3, 4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .visibility = View.GONE
                    }

                    // Shows a percentage field that scales 100.0.
                    5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount)
                            .apply {
                                visibility = View.VISIBLE
                                hint =
                                    "نسبت مقداري از نخاع که از بين رفته را به تمام نخاع وارد نماييد (درصد)"
                            }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Binds its items using the same trailing 100.0 scheme. Here the returns sit inside the apply
     * blocks and still end the whole handler.
     */
    private fun setupTestisDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_testis_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 5, 7, 9 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Fixed 66.66 with the field hidden.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.GONE
                            percent = 66.66
                            return@setupDropdownListener
                        }
                    }

                    // Fixed 33.33 with the field hidden.
                    2 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.GONE
                            percent = 33.33
                            return@setupDropdownListener
                        }
                    }

                    // Fixed 40.0, giving 132,000,000.
                    3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.GONE
                            percent = 40.0
                            return@setupDropdownListener
                        }
                    }

                    // Fixed 80.0, giving 264,000,000.
                    4 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.GONE
                            percent = 80.0
                            return@setupDropdownListener
                        }
                    }

                    // Shows a percentage field that scales 100.0.
                    6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint =
                                "نسبت قطع شده آلت رجوليت را به کل مساحت آلت رجوليت وارد نماييد (درصد)"
                        }
                    }

                    // Shows a field that scales 100.0.
                    8 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش را تعيين نماييد (درصد"
                        }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }

    /**
     * Unlike most handlers, this one ends at 10.0 rather than 100.0. Positions 0, 1, 4 and 5 give
     * 33,000,000, and positions 2 and 3 return with half that.
     */
    private fun setupDeathDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_dead),
            onSelect = { position ->
                when (position) {
                    // Falls through to 10.0, giving 3300000.0 × 10 = 33,000,000.
                    0, 1, 4, 5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // Fixed 5.0, giving 16,500,000.
                    2, 3 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.GONE
                            percent = 5.0
                            return@setupDropdownListener
                        }
                    }

                    // Shows the field and falls through to 10.0: entering 50 gives 5.
                    6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "میزان نسبت جز به کل"
                        }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 10.0
            }
        )
    }

    /**
     * Returns false on the first problem and leaves an error on the offending field. Errors from
     * an earlier press are cleared first, so a corrected field does not keep its old message. The
     * type check comes before the amount check, so an empty type hides any amount error.
     */
    private fun validateAmount(): Boolean {
        // Clears the amount error before the early type check can return.
        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).error = null
        val typeField = requireView().findViewById<TextInputLayout>(ViewIds.input_blood_money_type)
        typeField.error = null
        // A blank type also covers the state right after a category change, which empties the type
        // field, so a percent left from the old category cannot be used.
        if (typeField.getNormalizedText().isBlank()) {
            typeField.error = getString(StringIds.dialog_message_error_empty_input)
            return false
        }
        // A hidden amount field is not checked at all, so calculateBloodMoney uses percent
        // unscaled in that case.
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_amount).isVisible) {
            val amount =
                requireView().findViewById<TextInputLayout>(ViewIds.input_amount).getNormalizedText()

            // Rejects empty input before the parse, so blank text gets the empty-input message
            // rather than the invalid-percent one.
            if (amount.isBlank()) {
                requireView().findViewById<TextInputLayout>(ViewIds.input_amount).error =
                    getString(StringIds.dialog_message_error_empty_input)
                return false
            }

            // toFloatOrNull yields null for text that is not a number, which makes the whole
            // expression null and thus not equal to false. The error therefore shows for
            // unparsable text and for anything above 100, while exactly 100 passes. The same limit
            // applies to count fields, so a count of 101 is refused.
            if (amount.toFloatOrNull()?.let { it > 100 } != false) {
                requireView().findViewById<TextInputLayout>(ViewIds.input_amount).error =
                    getString(StringIds.dialog_message_error_invalid_percent)
                return false
            }
        }
        return true
    }

    /**
     * Builds the figure from percent and, if the field is visible, the entered value, then shows
     * it or note in a dialog. It relies on validateAmount having passed: the toFloat call below
     * throws on text that does not parse.
     */
    private fun calculateBloodMoney() {
        // With the field hidden, percent is the multiplier as is, e.g. 25.0 gives 82,500,000.
        var result = percent
        // When the amount field is shown, the selected factor is scaled by the entered value
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_amount).isVisible) {
            // The entered value is divided by 100 whether it is a percentage or a count. Thus 50.0
            // with 20 entered gives 10, and a per-unit rate of 250.0 with 2 entered gives 5.
            result = percent *
                    requireView().findViewById<TextInputLayout>(ViewIds.input_amount).getNormalizedText().toFloat() / 100.0
        }

        // toLong drops the fractional part rather than rounding, so a product like 16.5 ×
        // 3300000.0 = 54,450,000 stays exact, but any fractional rial-level remainder is lost.
        val value = (3300000.0 * result).toLong()
        // The dialog title is the text of the picked type item.
        val title =
            requireView().findViewById<TextInputLayout>(ViewIds.input_blood_money_type).getNormalizedText()

        // Items without blood money show their explanatory note instead of an amount
        val message = if (percent == 0.0) {
            // The check is on percent, not on the scaled result, so a visible field with 0 entered
            // still shows a number, namely 0.
            note
        } else {
            // "%,d" groups digits with the default locale's separator, so 33000000 appears as
            // 33,000,000 in an English locale, followed by the currency unit string.
            val unit = getString(StringIds.label_text_currency_unit)
            "%,d %s".format(value, unit)
        }

        // The dialog is added through the parent fragment manager under the tag "dialog".
        ResultDialogFragment.newInstance(title, message)
            .show(parentFragmentManager, "dialog")
    }

    // Common dropdown setup helper
    private fun bindDropdown(view: AutoCompleteTextView, items: Array<String>) {
        // Each call sets a new adapter, so picking another category replaces the type items rather
        // than appending to them.
        view.setAdapter(
            ArrayAdapter(
                requireContext(),
                LayoutIds.list_item_drop_down_text,
                android.R.id.text1,
                items
            )
        )
        // With no key listener the view ignores typed keys, so its text can only come from a list
        // pick or code.
        view.keyListener = null

    }

    // Calculate wiring
    private fun setupCalculateButton() {
        // Checks run in a fixed order: validation, then premium access, then calculation. Input
        // errors are therefore shown even to users without access, and calculateBloodMoney only
        // ever sees validated input.
        requireView().findViewById<Button>(ViewIds.btn_calculate).setOnClickListener {
            if (!validateAmount()) return@setOnClickListener
            // Without premium access for this calculator, it navigates to the premium deep link
            // and skips the calculation.
            if (!PremiumManager.hasPremiumAccess(PremiumType.BLOOD_MONEY)) {
                findNavController().navigate("shop://premium".toUri())
                return@setOnClickListener
            }
            calculateBloodMoney()
        }
    }

    /**
     * Shared by every setup method. It rebinds the type dropdown with the given items and sets a
     * click listener that forwards the picked position to onSelect. setOnItemClickListener
     * replaces any earlier listener, so only the latest category's handler runs.
     */
    private fun setupDropdownListener(
        dropdown: Array<String>,
        onSelect: (position: Int) -> Unit,
    ) {
        // The cast here uses as, which throws if the type field's edit text is not an
        // AutoCompleteTextView; the later as? lookup of the same view then always succeeds.
        bindDropdown(
            requireView().findViewById<TextInputLayout>(ViewIds.input_blood_money_type).editText as AutoCompleteTextView,
            dropdown
        )
        (requireView()
            .findViewById<TextInputLayout>(ViewIds.input_blood_money_type).editText as? AutoCompleteTextView)?.setOnItemClickListener { _, _, position, _ ->
                onSelect(position)
            }
    }

    /**
     * Only delegates to the superclass; the fragment holds no view references in fields, so
     * nothing needs releasing here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Wires the calculate button and the category dropdown. The type dropdown stays unbound until
     * a category is picked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is wired first, but validation blocks it until a type is chosen, because the
        // type field starts with no items.
        setupCalculateButton()
        // The category list comes from a resource array whose order must match the positions in
        // the when below.
        bindDropdown(
            requireView().findViewById<TextInputLayout>(ViewIds.input_blood_money_category).editText as AutoCompleteTextView,
            resources.getStringArray(ArrayIds.content_blood_money_damage_type)
        )

        (requireView()
            .findViewById<TextInputLayout>(ViewIds.input_blood_money_category).editText as? AutoCompleteTextView)?.setOnItemClickListener { _, _, position, _ ->
                requireView()
                    .findViewById<TextInputLayout>(ViewIds.input_blood_money_type).setText("")
                // Hides the amount field so a field shown for the previous category's type does
                // not stay visible. The new handler shows it again if the next type needs it.
                requireView()
                    .findViewById<TextInputLayout>(ViewIds.input_amount).visibility = View.GONE
                // Each position calls one setup method, which rebinds the type items and its click
                // handler; a position with no branch leaves the previous binding in place.
                when (position) {
                    0 -> setupHairDamage()
                    1 -> setupEyeDamage()
                    2 -> setupNoseDamage()
                    3 -> setupEarDamage()
                    4 -> setupLipDamage()
                    5 -> setupTongueDamage()
                    6 -> setupTeethDamage()
                    7 -> setupNeckDamage()
                    8 -> setupHandDamage()
                    9 -> setupFootDamage()
                    10 -> setupNailDamage()
                    11 -> setupSpinalCordDamage()
                    12 -> setupTestisDamage()
                    13 -> setupBrainDamage()
                    14 -> setupJawDamage()
                    15 -> setupInjuryDamage()
                    16 -> setupFaceDamage()
                    17 -> setupBreastDamage()
                    18 -> setupDeathDamage()
                    19 -> setupOtherDamage()
                }
            }
    }

    /**
     * Binds the brain items. Every listed position falls through to 100.0. Positions 1, 2, 3, 4
     * and 6 show a percentage field, so an entry of 40 gives 40, and positions 0 and 5 give the
     * full 330,000,000.
     */
    private fun setupBrainDamage() {
        return setupDropdownListener(
            dropdown = resources.getStringArray(ArrayIds.content_blood_money_brain_damage),
            onSelect = { position ->
                when (position) {
                    // Full 100.0 with no input.
                    0, 5 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).visibility =
                            View.GONE
                    }

                    // These five positions share one hint and scale 100.0 by the entered
                    // percentage.
                    1, 2, 3, 4, 6 -> {
                        requireView().findViewById<TextInputLayout>(ViewIds.input_amount).apply {
                            visibility = View.VISIBLE
                            hint = "ميزان ارش را تعيين کنيد (درصد)"
                        }
                    }

                    else -> return@setupDropdownListener
                }
                percent = 100.0
            }
        )
    }
}
