/*
 * Builds the settings screen from R.xml.settings and wires two preference groups by child
 * position. The first child of the appearance group switches the app's night mode as soon as it
 * changes. The support group's first three children get an email intent, a comment intent and a
 * version summary. The version row's update suffix and download intent both depend on a version
 * number read from Hawk.
 */
package com.ixvozo.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.blackOak.ixvozo.R
import app.util.AppIntents
import com.orhanobut.hawk.Hawk

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     *
     * Fragment method
     *
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        setupAppearancePreference()
        setupSupportPreferences()
    }

    /**
     *
     * Private methods
     *
     */
    private fun setupAppearancePreference() {
        val keyAppearance = getString(R.string.key_appearance)
        findPreference<PreferenceGroup>(keyAppearance)?.let {
            val switchPreference = it.getPreference(0)
            // Returning true lets the preference save the new value; the cast assumes the first
            // child holds a Boolean.
            switchPreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    setNightMode(newValue as Boolean)
                    true
                }
        }
    }

    /**
     *
     * Support preferences
     *
     */
    private fun setupSupportPreferences() {
        val keySupport = getString(R.string.key_support)
        findPreference<PreferenceGroup>(keySupport)?.let {
            // support email preference
            it.getPreference(0).intent = buildSupportEmailIntent()
            // app comment preference
            it.getPreference(1).intent = AppIntents.INSTANCE.createCommentIntent()
            // app version preference
            val newVersion = Hawk.get("NewVersion", 13)
            // NewVersion defaults to 13, so with nothing stored no update is shown, while a stored
            // 14 marks an update.
            val isUpdate = 13 < newVersion
            it.getPreference(2).summary = buildVersionText(isUpdate)
            // When there is no update, the intent is null and tapping the version row does
            // nothing.
            it.getPreference(2).intent = buildUpdateIntent(isUpdate)
        }
    }

    private fun buildVersionText(isUpdate: Boolean): CharSequence {
        val spannableBuilder = SpannableStringBuilder("3.6.5")
        if (isUpdate) {
            val updateText = getString(R.string.label_text_update_to_new_version)
            val updateTextColor = ForegroundColorSpan(Color.RED)
            // The red span covers only the appended suffix, as in "3.6.5  (…)", and leaves the
            // version number itself uncolored.
            spannableBuilder.append("  ($updateText)", updateTextColor,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannableBuilder
    }

    private fun buildSupportEmailIntent(): Intent {
        val email = getString(R.string.link_address_support_email)
        // fromParts builds a mailto URI, and ACTION_SENDTO with that URI is handled by email apps.
        val uri = Uri.fromParts("mailto", email, null)
        return Intent(Intent.ACTION_SENDTO, uri)
    }

    private fun buildUpdateIntent(isUpdate: Boolean): Intent? {
        return if (isUpdate) AppIntents.INSTANCE.createDownloadIntent() else null
    }

    private fun setNightMode(isNightModeEnabled: Boolean) {
        // Sets the default for every activity in the app, not just this fragment.
        AppCompatDelegate.setDefaultNightMode(if (isNightModeEnabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }
}
