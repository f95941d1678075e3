/*
 * Checks the second-class and third-class inheritance reports by their printed text rather than by
 * fixed figures. For every mix of heirs and every spouse setting, it builds a report for an estate
 * of 1,200,000. paid reads the last word of each non-blank line as a per-head amount and
 * multiplies it by the number of heirs that line stands for. The total must match the estate to
 * within 10.
 */
package com.ixvozo.calculations

import app.inheritance.InheritanceCalculator
import app.inheritance.InheritanceReport
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** Second and third class of heirs: for every mix of heirs present, the printed shares pay out the whole estate. */
class Calc2InheritanceRulesTest {
    private val estate = 1_200_000.0

    /** The sum of each printed per-head amount times the number of heirs it stands for. */
    private fun paid(text: String, heads: (List<String>) -> Int) =
        text.lines().filter { it.isNotBlank() }.sumOf { line ->
            val words = line.trim().split(Regex("\\s+"))
            // Commas are removed before parsing, which relies on the US locale each test sets.
            words.last().replace(",", "").toDouble() * heads(words)
        }

    @Test
    fun secondClassPaysOutTheEstate() {
        Locale.setDefault(Locale.US)
        // Bits 0 to 5 of mask set each of the six sibling counts to 0 or 2, and bits 6 to 9 set
        // the four flags. mask starts at 1, and spouse values 0, 1 and 2 mean no spouse flag, the
        // first flag and the second flag.
        for (mask in 1 until 1024) for (spouse in 0..2) {
            val n = IntArray(6) { if (mask shr it and 1 == 1) 2 else 0 }
            val g = BooleanArray(4) { mask shr (6 + it) and 1 == 1 }
            val text = InheritanceCalculator(g[0], g[1], g[2], g[3], spouse == 1, spouse == 2, 2,
                n[0], n[1], n[2], n[3], n[4], n[5], estate).calculate()
            val total = paid(text) { words ->
                val side = listOf("ابوینی", "ابی", "امی").indexOfFirst { it in words }
                when {
                    "زوجه" in words -> 2
                    "برادر" in words -> n[2 * side]
                    "خواهر" in words -> n[2 * side + 1]
                    else -> 1
                }
            }
            // The tolerance of 10 allows for per-head amounts that are rounded in the text.
            assertEquals("heirs $mask, spouse $spouse:\n$text", estate, total, 10.0)
        }
    }

    @Test
    fun thirdClassPaysOutTheEstate() {
        Locale.setDefault(Locale.US)
        for (mask in 1 until 4096) for (spouse in 0..2) {
            val n = IntArray(12) { if (mask shr it and 1 == 1) 2 else 0 }
            val text = InheritanceReport(n[0], n[1], n[2], n[3], n[4], n[5], n[6], n[7], n[8], n[9], n[10], n[11],
                estate, spouse == 1, spouse == 2, 2).buildReport()
            val total = paid(text) { words ->
                val kind = listOf("عموی", "عمه", "دایی", "خاله").indexOfFirst { k -> words.any { it.endsWith(k) } }
                val side = listOf("ابوینی", "ابی", "امی").indexOfFirst { it in words }
                // Counts are stored four per side in the order of the kind list, so side 2, kind 1
                // reads n[9].
                if (kind >= 0) n[4 * side + kind] else if ("زوجه" in words) 2 else 1
            }
            assertEquals("heirs $mask, spouse $spouse:\n$text", estate, total, 10.0)
        }
    }
}
