/*
 * Checks three rules the shell's work depends on: how phone numbers are validated and normalized,
 * how free uses are counted per premium type, and on which app starts the rating and update
 * dialogs appear. Each test starts from the stored values it sets itself, so the counts below
 * assume no earlier use in the same test.
 */
package com.ixvozo.shell

import app.util.PremiumManager
import app.util.PremiumType
import app.util.isValidMobilePhone
import app.util.normalizePhoneNumber
import androidx.preference.PreferenceManager
import com.blackOak.ixvozo.R
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.launchMain

/** The rules the shell's jobs rest on: phone numbers, free-use quotas, the start counter's dialogs. */
@RunWith(RobolectricTestRunner::class)
class ShellRulesTest {

    @Test
    fun mobileNumbersAreCheckedAndAllSpellingsNormalizeToOneNumber() {
        // Every accepted spelling, with or without the leading zero or the country prefix, must
        // normalize to the same eleven-character form.
        for (phone in listOf("09123456789", "9123456789", "989123456789", "+989123456789")) {
            assertTrue(phone, phone.isValidMobilePhone())
            assertEquals("09123456789", phone.normalizePhoneNumber())
        }
        // These are rejected: too short, a wrong second digit, a prefix followed by a zero, a
        // letter, and the empty string.
        for (phone in listOf("0912345678", "08123456789", "+9809123456789", "0912345678a", "")) {
            assertFalse(phone, phone.isValidMobilePhone())
        }
    }

    @Test
    fun freeUsesRunOutPerFeatureAndPremiumIsNeverCounted() {
        // MAHR grants three accesses, and the fourth is refused, so its free uses are spent one
        // per call.
        repeat(3) { assertTrue(PremiumManager.hasPremiumAccess(PremiumType.MAHR)) }
        assertFalse(PremiumManager.hasPremiumAccess(PremiumType.MAHR))
        // TRIAL is counted separately from MAHR. After one granted access, its stored count under
        // its own permission key reads 2.
        assertTrue(PremiumManager.hasPremiumAccess(PremiumType.TRIAL))
        assertEquals(2, Hawk.get<Int>(PremiumType.TRIAL.permissionKey))

        PremiumManager.setPremium(true)
        assertTrue(PremiumManager.hasPremiumAccess(PremiumType.MAHR))
        assertTrue(PremiumManager.hasPremiumAccess(PremiumType.TRIAL))
        // With premium set, access is granted without consuming a use, so the TRIAL count is still
        // 2.
        assertEquals(2, Hawk.get<Int>(PremiumType.TRIAL.permissionKey))
    }

    @Test
    fun ratingShowsOnTheFourthAndSeventhStartAndUpdateEveryThirdWhenNewer() {
        // Stores a newer version number so that the update dialog has something to offer.
        Hawk.put("NewVersion", 14)
        val app = RuntimeEnvironment.getApplication()
        // commit() writes the preference synchronously, so it is stored before the first activity
        // is launched.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.key_dark_mode), true).commit()
        val rating = mutableListOf<Int>()
        val update = mutableListOf<Int>()
        // Each loop iteration is a new app start. A dialog counts for a start only if its tagged
        // fragment is present right after launch.
        for (start in 1..7) {
            val main = launchMain().get()
            if (main.supportFragmentManager.findFragmentByTag("rating") != null) rating += start
            if (main.supportFragmentManager.findFragmentByTag("update") != null) update += start
        }
        // The rating dialog appears on every third start from the fourth, and the update dialog on
        // every third start from the second.
        assertEquals(listOf(4, 7), rating)
        assertEquals(listOf(2, 5), update)
        // After seven starts, the stored counter reads 8, one past the last start.
        assertEquals(8, Hawk.get<Int>("NumberOfAppStarts"))
    }
}
