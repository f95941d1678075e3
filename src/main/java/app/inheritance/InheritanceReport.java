/*
 * Computes per-head inheritance shares from twelve heir counts, an estate value and spouse
 * details, and renders them as text lines. The constructor stores the counts and packs the kinds
 * with a positive count into heirFlags. buildReport then takes any spouse share off first and
 * tests heirFlags through isAllPresent and isNonePresent to pick one split method. The split
 * helpers divide a figure into weighted or equal units and call formatShare, which pairs a fixed
 * label with the number formatted by formatter, and the pieces are joined into one string.
 * buildReport and its helpers only read the fields, so repeated calls give the same text.
 */
package app.inheritance;

import java.text.DecimalFormat;

public final class InheritanceReport
{

    /**
     * Renders amounts with thousands grouping and no fraction digits, rounding half-even as
     * DecimalFormat does by default, so 1234567.6 prints as 1,234,568. Per-head figures that do
     * not divide evenly are shown rounded and may not add back to the estate exactly.
     */
    private final DecimalFormat formatter;


    /**
     * Head counts per heir kind. A count counts as present only when above zero, and the split
     * helpers use it as a divisor or weight.
     */
    private final int        parentAmoo;
    private final int        parentAme;
    private final int        parentDayi;
    private final int        parentKhale;
    private final int        fatherAmoo;
    private final int        fatherAme;
    private final int        fatherDayi;
    private final int        fatherKhale;
    private final int        motherAmoo;
    private final int        motherAme;
    private final int        motherDayi;
    private final int        motherKhale;
    /**
     * wife and husband select which spouse line buildReport prints. husband is checked first, so
     * when both are true only the husband share is taken.
     */
    private final boolean    wife;
    /**
     * Divisor for the per-wife figure in buildReport; it plays no part in the relatives' splits.
     */
    private final int        wifeCount;
    private final boolean    husband;



    /**
     * buildReport reduces a local copy of it after printing a spouse share. Every later split
     * divides only that remainder.
     */
    private final double     estate;
    /**
     * Bit set of HeirType values, one bit for each kind whose count is positive, built in the
     * constructor. Zero means no relative at all: buildReport then gives the spouse the whole
     * estate, and isAllPresent reads it as false.
     */
    private int              heirFlags;




    /**
     * Splits estate between the father and parent Amoo/Ame heads and the mother Amoo/Ame heads,
     * then hands each part to its own helper and puts the paternal lines before the maternal ones.
     * The mother side gets a third when the mother heads number more than one, otherwise a sixth.
     * For estate 600 that is 200 against 400 with two mother heads, or 100 against 500 with one.
     */
    private final String formatPaternalAndMaternal(int fatherAmoo, int parentAmoo, int fatherAme, int parentAme, int motherAmoo, int motherAme, double estate)
    {
        double maternalShare;
        double paternalShare;
        if (motherAmoo + motherAme > 1)
        {
            maternalShare = estate / 3;
            paternalShare = 2 * estate / 3;
            // With no father or parent Amoo/Ame heads the mother figure is raised to the whole
            // estate. The paternal helper then prints no line, since every count it tests is zero.
            if (fatherAmoo + parentAmoo + fatherAme + parentAme == 0)
            { maternalShare = estate; }
            else
            {
                if (motherAmoo + motherAme == 0) paternalShare = estate;
            }

            return "" + formatPaternalShares(fatherAmoo, parentAmoo, fatherAme, parentAme, paternalShare) + formatMotherShares(motherAmoo, motherAme, maternalShare);
        }
        // One or no mother head: the sixth and five-sixths split, followed by the same
        // whole-estate adjustment.
        maternalShare = estate / 6;
        paternalShare = 5 * estate / 6;
        if (fatherAmoo + parentAmoo + fatherAme + parentAme == 0)
        { maternalShare = estate; }
        else
        {
            if (motherAmoo + motherAme == 0) paternalShare = estate;
        }

        return "" + formatPaternalShares(fatherAmoo, parentAmoo, fatherAme, parentAme, paternalShare) + formatMotherShares(motherAmoo, motherAme, maternalShare);

    }

    /**
     * Returns one report line: a fixed label for ht, then share formatted by formatter, then a
     * newline. A null ht makes the switch throw NullPointerException before any case is tested.
     */
    private final String formatShare(HeirType ht, double share)
    {
        String htString = new StringBuilder().append(formatter.format(share)).append('\n').toString();


        switch (ht)
        {
            case PARENT_AMOO:
                return new StringBuilder().append(" سهم هر عموی ابوینی ").append(htString).toString();
            case PARENT_AME:
                return new StringBuilder().append(" سهم هر عمه ابوینی ").append(htString).toString();
            case PARENT_DAYI:
                return new StringBuilder().append(" سهم هر دایی ابوینی ").append(htString).toString();
            case PARENT_KHALE:
                return new StringBuilder().append(" سهم هرخاله ابوینی ").append(htString).toString();
            case FATHER_AMOO:
                return new StringBuilder().append(" سهم هر عموی ابی ").append(htString).toString();
            case FATHER_AME:
                return new StringBuilder().append(" سهم هر عمه ی ابی ").append(htString).toString();
            case FATHER_DAYI:
                return new StringBuilder().append(" سهم هر دایی ابی ").append(htString).toString();
            case FATHER_KHALE:
                return new StringBuilder().append(" سهم هر خاله ابی ").append(htString).toString();
            case MOTHER_AMOO:
                return new StringBuilder().append(" سهم هر عموی امی ").append(htString).toString();
            case MOTHER_AME:
                return new StringBuilder().append(" سهم هر عمه ی امی ").append(htString).toString();
            case MOTHER_DAYI:
                return new StringBuilder().append(" سهم هر دایی امی ").append(htString).toString();
            case MOTHER_KHALE:
                return new StringBuilder().append(" سهم هر خاله امی ").append(htString).toString();
            default:
                // Reached by no current constant; it would only fire if a constant were added to
                // HeirType without a case here.
                throw new kotlin.NoWhenBranchMatchedException();

        }



    }


    /**
     * Splits share equally across all heads in the six Dayi/Khale counts, whatever their side. It
     * emits one line per kind with a positive count, in parent, father, mother order. Callers pass
     * zeros for one side to split only the other. For example, share 600 with parentDayi 1 and
     * fatherKhale 2 gives 3 heads and prints 200 for each of the two kinds.
     */
    private final String formatMaternalShares(int parentDayi, int parentKhale, int fatherDayi, int fatherKhale, int motherDayi, int motherKhale, double share)
    {
        // Head total used as the divisor; the variable is then reused to hold the per-head amount.
        double allShares = (double) (parentDayi + parentKhale + fatherDayi + fatherKhale + motherDayi + motherKhale);
        allShares = share / allShares;
        String res = "";
        if (parentDayi > 0)
        {
            res = "" + res + formatShare(HeirType.PARENT_DAYI, allShares);
        }
        if (parentKhale > 0)
        {
            res = new StringBuilder().append(res).append(formatShare(HeirType.PARENT_KHALE, allShares)).toString();
        }
        if (fatherDayi > 0)
        {
            res = new StringBuilder().append(res).append(formatShare(HeirType.FATHER_DAYI, allShares)).toString();
        }
        if (fatherKhale > 0)
        {
            res = new StringBuilder().append(res).append(formatShare(HeirType.FATHER_KHALE, allShares)).toString();
        }
        if (motherDayi > 0)
        {
            res = new StringBuilder().append(res).append(formatShare(HeirType.MOTHER_DAYI, allShares)).toString();
        }
        return motherKhale > 0 ? new StringBuilder().append(res).append(formatShare(HeirType.MOTHER_KHALE, allShares)).toString() : res;

    }

    private final String formatPaternalShares(int fatherAmoo, int parentAmoo, int fatherAme, int parentAme, double share)
    {
        double allShares = (double) ((fatherAmoo + parentAmoo) * 2 + fatherAme + parentAme);
        allShares = share / allShares;
        double singeShare = 2 * allShares;
        String res = "";
        if (fatherAmoo > 0)
        {
            res = "" + res + formatShare(HeirType.FATHER_AMOO, singeShare);
        }
        if (parentAmoo > 0)
        {
            res = new StringBuilder().append(res).append(formatShare(HeirType.PARENT_AMOO, singeShare)).toString();
        }
        if (fatherAme > 0)
        {
            res = new StringBuilder().append(res).append(formatShare(HeirType.FATHER_AME, allShares)).toString();
        }
        return parentAme > 0 ? new StringBuilder().append(res).append(formatShare(HeirType.PARENT_AME, allShares)).toString() : res;

    }

    /**
     * Returns true only when heirFlags is non-empty and every bit set in it belongs to the given
     * kinds, meaning no kind outside the list has a positive count. It does not require each
     * listed kind to be present. With a single argument it means that kind is the only one
     * present, which is how buildReport uses it.
     */
    private final boolean isAllPresent(HeirType... heirs)
    {
        // Without this check an empty heirFlags would pass the subset test below for any list.
        if (heirFlags == 0) return false;
        int flags = 0;

        for (HeirType ht : heirs)
        {
            flags = flags | ht.getValue();
        }
        int inheritFlags = this.heirFlags;
        // OR with flags leaves flags unchanged exactly when heirFlags has no bit outside it. For
        // example, heirFlags 16|1024 tested against FATHER_AMOO alone gives 1040, not 16, so the
        // result is false.
        return (inheritFlags | flags) == flags ? true : false;
    }

    /**
     * Returns false as soon as one listed kind has its bit set in heirFlags, and true otherwise,
     * including for an empty list or an empty heirFlags.
     */
    private final boolean isNonePresent(HeirType... heirs)
    {
        for (HeirType ht : heirs)
        {
            if ((ht.getValue() & this.heirFlags) == ht.getValue()) return false;
        }
        return true;
    }

    /**
     * Divides share between the father and parent Dayi/Khale heads, printed first, and the mother
     * Dayi/Khale heads. formatMaternalShares splits each group equally, with the other group's
     * counts passed as zero. The local named maternalShare is the figure for the father and parent
     * heads, and paternalShare is the one for the mother heads.
     */
    private final String formatKhaleDayiShares(int fatherKhale, int fatherDayi, int parentDayi, int parentKhale, int motherKhale, int motherDayi, double share)
    {

        // More than one mother head: the father and parent heads get two thirds and the mother
        // heads one third, so share 900 gives 600 and 300. Otherwise the split is five sixths and
        // one sixth, 750 and 150.
        if (motherKhale + motherDayi > 1)
        {
            double maternalShare = share * 2 / 3;
            double paternalShare = share / 3;
            // With no father or parent Dayi/Khale heads the mother-side figure becomes the whole
            // share. The father and parent call then prints no line, since all its counts are
            // zero.
            if (fatherKhale + fatherDayi + parentDayi + parentKhale == 0) { paternalShare = share; }
            else
            {
                if (motherKhale + motherDayi == 0) maternalShare = share;
            }

            return "" + formatMaternalShares(parentDayi, parentKhale, fatherDayi, fatherKhale, 0, 0, maternalShare) + formatMaternalShares(0, 0, 0, 0, motherDayi, motherKhale, paternalShare);

        }
        else
        {
            double maternalShare = share * 5 / 6;
            double paternalShare = share / 6;
            if (fatherKhale + fatherDayi + parentDayi + parentKhale == 0) { paternalShare = share; }
            else
            {
                if (motherKhale + motherDayi == 0) maternalShare = share;
            }
            return "" + formatMaternalShares(parentDayi, parentKhale, fatherDayi, fatherKhale, 0, 0, maternalShare) + formatMaternalShares(0, 0, 0, 0, motherDayi, motherKhale, paternalShare);
        }
    }

    /**
     * Equal split of share across the mother Amoo and Ame heads, with each kind that has a
     * positive count printed once at the same per-head amount. For example, 300 over 2 and 1 heads
     * prints 100 for both.
     */
    private final String formatMotherShares(int motherAmoo, int motherAme, double share)
    {
        double allShares = (double) (motherAmoo + motherAme);
        share = share / allShares;
        String res = "";
        if (motherAmoo > 0)
        {
            res = "" + res + formatShare(HeirType.MOTHER_AMOO, share);
        }
        return motherAme > 0 ? new StringBuilder().append(res).append(formatShare(HeirType.MOTHER_AME, share)).toString() : res;
    }


    /**
     * Gives the per-head amount when all heads of one kind share the figure equally; 900 over 3
     * heads gives 300.
     */
    private final String formatShareOf(HeirType ht, int count, double share)
    {
        double div = (double) count;
        return formatShare(ht, share / div);
    }



    /**
     * Builds the full report: an optional spouse line first, then the shares of the relatives,
     * chosen by which kinds are present. The nested chain returns on the first kind that is the
     * only one present and splits the remaining estate equally among its heads. Otherwise a series
     * of independent checks, tried in order, matches specific mixes of kinds before a general
     * split at the end.
     */
    public final String buildReport()
    {
        String report = "";
        double estate = this.estate;
        // The husband branch wins over wife. The husband takes half when any relative is present,
        // otherwise the whole estate; for estate 1200 with relatives the line shows 600.
        if (this.husband)
        {
            double share = estate;
            if (heirFlags != 0) share = estate / 2;
            report = new StringBuilder().append(" سهم زوج ").append(formatter.format(share)).append('\n').toString();
            // The local remainder is halved in both cases, and every later split uses only this
            // figure.
            estate = estate / 2;
        }
        else
        {

            if (this.wife)
            {
                double share = estate;
                // A wife takes a quarter when any relative is present, otherwise all, and the line
                // shows that figure divided by wifeCount. Estate 1200 with relatives and two wives
                // prints 150 per wife.
                if (heirFlags != 0) share = share / 4;
                report = new StringBuilder().append(" سهم هر زوجه ").append(formatter.format(share / wifeCount)).append('\n').toString();
                // The remainder becomes three quarters of the estate, 900 in that example, in both
                // cases.
                estate = 3 * estate;
                estate = estate / 4;
            }
        }
        // Each test in this chain succeeds only when the named kind is the only one present, so at
        // most one branch can fire. With fatherAmoo 3 alone and a remainder of 900, the line shows
        // 300.
        if (isAllPresent(HeirType.PARENT_AMOO)) return new StringBuilder().append(report).append(formatShareOf(HeirType.PARENT_AMOO, parentAmoo, estate)).toString();
        else
        {
            if (isAllPresent(HeirType.PARENT_AME)) return new StringBuilder().append(report).append(formatShareOf(HeirType.PARENT_AME, parentAme, estate)).toString();
            else
            {
                if (isAllPresent(HeirType.PARENT_DAYI)) return new StringBuilder().append(report).append(formatShareOf(HeirType.PARENT_DAYI, parentDayi, estate)).toString();
                else
                {
                    if (isAllPresent(HeirType.PARENT_KHALE)) return new StringBuilder().append(report).append(formatShareOf(HeirType.PARENT_KHALE, parentKhale, estate)).toString();
                    else
                    {
                        if (isAllPresent(HeirType.FATHER_AMOO)) return new StringBuilder().append(report).append(formatShareOf(HeirType.FATHER_AMOO, fatherAmoo, estate)).toString();
                        else
                        {
                            if (isAllPresent(HeirType.FATHER_AME)) return new StringBuilder().append(report).append(formatShareOf(HeirType.FATHER_AME, fatherAme, estate)).toString();
                            else
                            {
                                if (isAllPresent(HeirType.FATHER_DAYI)) return new StringBuilder().append(report).append(formatShareOf(HeirType.FATHER_DAYI, fatherDayi, estate)).toString();
                                else
                                {
                                    if (isAllPresent(HeirType.FATHER_KHALE)) return new StringBuilder().append(report).append(formatShareOf(HeirType.FATHER_KHALE, fatherKhale, estate)).toString();
                                    else
                                    {
                                        if (isAllPresent(HeirType.MOTHER_AMOO)) return new StringBuilder().append(report).append(formatShareOf(HeirType.MOTHER_AMOO, motherAmoo, estate)).toString();
                                        else
                                        {
                                            if (isAllPresent(HeirType.MOTHER_AME)) return new StringBuilder().append(report).append(formatShareOf(HeirType.MOTHER_AME, motherAme, estate)).toString();
                                            else
                                            {
                                                if (isAllPresent(HeirType.MOTHER_DAYI)) return new StringBuilder().append(report).append(formatShareOf(HeirType.MOTHER_DAYI, motherDayi, estate)).toString();
                                                else
                                                {
                                                    if (isAllPresent(HeirType.MOTHER_KHALE)) return new StringBuilder().append(report).append(formatShareOf(HeirType.MOTHER_KHALE, motherKhale, estate)).toString();
                                                    else
                                                    {
                                                        // No mother kinds and no Dayi/Khale of any side. If
                                                        // at least one Amoo kind and one Ame kind are
                                                        // present among the father and parent sides, the
                                                        // whole remainder goes through the two-to-one
                                                        // Amoo/Ame weighting.
                                                        if (isNonePresent(HeirType.MOTHER_AMOO, HeirType.MOTHER_AME, HeirType.MOTHER_DAYI, HeirType.MOTHER_KHALE, HeirType.PARENT_DAYI, HeirType.PARENT_KHALE, HeirType.FATHER_DAYI, HeirType.FATHER_KHALE))
                                                        {
                                                            boolean father = (heirFlags & HeirType.FATHER_AMOO.getValue()) == HeirType.FATHER_AMOO.getValue();
                                                            boolean parent = (heirFlags & HeirType.PARENT_AMOO.getValue()) == HeirType.PARENT_AMOO.getValue();
                                                            boolean fatherAmePresent = (heirFlags & HeirType.FATHER_AME.getValue()) == HeirType.FATHER_AME.getValue();
                                                            boolean parentAmePresent = (heirFlags & HeirType.PARENT_AME.getValue()) == HeirType.PARENT_AME.getValue();
                                                            if ((father || parent) && (fatherAmePresent || parentAmePresent))
                                                            {
                                                                return new StringBuilder().append(report).append(formatPaternalShares(fatherAmoo, parentAmoo, fatherAme, parentAme, estate)).toString();
                                                            }
                                                        }

                                                        // Only mother Amoo and mother Ame may be present,
                                                        // and both must be, for an equal split among their
                                                        // heads.
                                                        if (isNonePresent(HeirType.FATHER_AMOO, HeirType.FATHER_AME, HeirType.FATHER_DAYI, HeirType.FATHER_KHALE, HeirType.MOTHER_DAYI, HeirType.MOTHER_KHALE, HeirType.PARENT_DAYI, HeirType.PARENT_KHALE, HeirType.PARENT_AMOO, HeirType.PARENT_AME))
                                                        {
                                                            boolean motherAmooPresent = (heirFlags & HeirType.MOTHER_AMOO.getValue()) == HeirType.MOTHER_AMOO.getValue();
                                                            boolean motherAmePresent = (heirFlags & HeirType.MOTHER_AME.getValue()) == HeirType.MOTHER_AME.getValue();
                                                            if (motherAmooPresent && motherAmePresent)
                                                            {
                                                                return new StringBuilder().append(report).append(formatMotherShares(motherAmoo, motherAme, estate)).toString();
                                                            }
                                                        }
                                                        // No Dayi/Khale kinds. A father or parent Amoo/Ame
                                                        // pairing and both mother Amoo/Ame kinds must all be
                                                        // present to share the remainder through
                                                        // formatPaternalAndMaternal.
                                                        if (isNonePresent(HeirType.MOTHER_DAYI, HeirType.MOTHER_KHALE, HeirType.PARENT_DAYI, HeirType.PARENT_KHALE, HeirType.FATHER_DAYI, HeirType.FATHER_KHALE))
                                                        {
                                                            boolean father = (heirFlags & HeirType.FATHER_AMOO.getValue()) == HeirType.FATHER_AMOO.getValue();
                                                            boolean parent = (heirFlags & HeirType.PARENT_AMOO.getValue()) == HeirType.PARENT_AMOO.getValue();
                                                            boolean fatherAmePresent = (heirFlags & HeirType.FATHER_AME.getValue()) == HeirType.FATHER_AME.getValue();
                                                            boolean parentAmePresent = (heirFlags & HeirType.PARENT_AME.getValue()) == HeirType.PARENT_AME.getValue();
                                                            boolean motherAmooPresent = (heirFlags & HeirType.MOTHER_AMOO.getValue()) == HeirType.MOTHER_AMOO.getValue();
                                                            boolean motherAmePresent = (heirFlags & HeirType.MOTHER_AME.getValue()) == HeirType.MOTHER_AME.getValue();
                                                            if (((father || parent) && (fatherAmePresent || parentAmePresent)) && (motherAmooPresent && motherAmePresent))
                                                            {
                                                                return new StringBuilder().append(report).append(formatPaternalAndMaternal(fatherAmoo, parentAmoo, fatherAme, parentAme, motherAmoo, motherAme, estate)).toString();
                                                            }
                                                        }
                                                        // Only father and parent Dayi/Khale kinds, with at
                                                        // least one Khale kind and one Dayi kind. The
                                                        // remainder is split equally per head, with the
                                                        // mother counts passed as zero.
                                                        if (isNonePresent(HeirType.MOTHER_KHALE, HeirType.MOTHER_DAYI, HeirType.MOTHER_AME, HeirType.MOTHER_AMOO, HeirType.PARENT_AMOO, HeirType.PARENT_AME, HeirType.FATHER_AME, HeirType.FATHER_AMOO))
                                                        {
                                                            boolean fatherKhalePresent = (heirFlags & HeirType.FATHER_KHALE.getValue()) == HeirType.FATHER_KHALE.getValue();
                                                            boolean parentKhalePresent = (heirFlags & HeirType.PARENT_KHALE.getValue()) == HeirType.PARENT_KHALE.getValue();
                                                            boolean fatherDayiPresent = (heirFlags & HeirType.FATHER_DAYI.getValue()) == HeirType.FATHER_DAYI.getValue();
                                                            boolean parentDayiPresent = (heirFlags & HeirType.PARENT_DAYI.getValue()) == HeirType.PARENT_DAYI.getValue();
                                                            if ((fatherKhalePresent || parentKhalePresent) && (fatherDayiPresent || parentDayiPresent))
                                                            {
                                                                return new StringBuilder().append(report).append(formatMaternalShares(parentDayi, parentKhale, fatherDayi, fatherKhale, 0, 0, estate)).toString();
                                                            }
                                                        }
                                                        // Only mother Khale and mother Dayi, both present.
                                                        // Since the father and parent counts are all zero,
                                                        // formatKhaleDayiShares raises its mother-side
                                                        // figure to the whole remainder.
                                                        if (isNonePresent(HeirType.FATHER_KHALE, HeirType.FATHER_DAYI, HeirType.MOTHER_AME, HeirType.MOTHER_AMOO, HeirType.PARENT_AMOO, HeirType.PARENT_AME, HeirType.FATHER_AME, HeirType.FATHER_AMOO, HeirType.PARENT_KHALE, HeirType.PARENT_DAYI))
                                                        {
                                                            boolean motherKhalePresent = (heirFlags & HeirType.MOTHER_KHALE.getValue()) == HeirType.MOTHER_KHALE.getValue();
                                                            boolean motherDayiPresent = (heirFlags & HeirType.MOTHER_DAYI.getValue()) == HeirType.MOTHER_DAYI.getValue();
                                                            if (motherKhalePresent && motherDayiPresent)
                                                            {
                                                                return new StringBuilder().append(report).append(formatKhaleDayiShares(fatherKhale, fatherDayi, parentDayi, parentKhale, motherKhale, motherDayi, estate)).toString();
                                                            }
                                                        }
                                                        // No Amoo/Ame of any side. A father or parent Khale
                                                        // plus Dayi pairing, together with both mother
                                                        // kinds, shares the remainder through
                                                        // formatKhaleDayiShares.
                                                        if (isNonePresent(HeirType.MOTHER_AME, HeirType.MOTHER_AMOO, HeirType.PARENT_AMOO, HeirType.PARENT_AME, HeirType.FATHER_AME, HeirType.FATHER_AMOO))
                                                        {
                                                            boolean fatherKhalePresent = (heirFlags & HeirType.FATHER_KHALE.getValue()) == HeirType.FATHER_KHALE.getValue();
                                                            boolean parentKhalePresent = (heirFlags & HeirType.PARENT_KHALE.getValue()) == HeirType.PARENT_KHALE.getValue();
                                                            boolean fatherDayiPresent = (heirFlags & HeirType.FATHER_DAYI.getValue()) == HeirType.FATHER_DAYI.getValue();
                                                            boolean parentDayiPresent = (heirFlags & HeirType.PARENT_DAYI.getValue()) == HeirType.PARENT_DAYI.getValue();
                                                            boolean motherKhalePresent = (heirFlags & HeirType.MOTHER_KHALE.getValue()) == HeirType.MOTHER_KHALE.getValue();
                                                            boolean motherDayiPresent = (heirFlags & HeirType.MOTHER_DAYI.getValue()) == HeirType.MOTHER_DAYI.getValue();
                                                            if (((fatherKhalePresent || parentKhalePresent) && (fatherDayiPresent || parentDayiPresent)) && (motherKhalePresent && motherDayiPresent))
                                                            {
                                                                return new StringBuilder().append(report).append(formatKhaleDayiShares(fatherKhale, fatherDayi, parentDayi, parentKhale, motherKhale, motherDayi, estate)).toString();
                                                            }
                                                        }

                                                        // General case for any mix not matched above.
                                                        // Dayi/Khale kinds as a group get a third and
                                                        // Amoo/Ame kinds two thirds, so 900 gives 300 and
                                                        // 600. One figure is raised to the whole remainder
                                                        // when the other group's counts sum to zero.
                                                        double maternalShare = estate / 3;
                                                        double paternalShare = 2 * estate / 3;
                                                        if (fatherDayi + motherDayi + parentDayi + fatherKhale + motherKhale + parentKhale == 0)
                                                        {
                                                            paternalShare = estate;
                                                        }
                                                        else
                                                        {
                                                            if (fatherAmoo + motherAmoo + parentAmoo + fatherAme + motherAme + parentAme == 0) maternalShare = estate;
                                                        }

                                                        // Dayi/Khale lines come before the Amoo/Ame lines,
                                                        // and each group is split again inside its helper by
                                                        // the mother-head rules there.
                                                        return new StringBuilder().append(new StringBuilder().append(report).append(formatKhaleDayiShares(fatherKhale, fatherDayi, parentDayi, parentKhale, motherKhale, motherDayi, maternalShare)).toString()).append(formatPaternalAndMaternal(fatherAmoo, parentAmoo, fatherAme, parentAme, motherAmoo, motherAme, paternalShare)).toString();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Stores the counts, the estate and the spouse details as given, and sets one heirFlags bit
     * for each positive count; zero or negative counts leave their bit clear. With only fatherAmoo
     * 2 and motherDayi 1, heirFlags becomes 16 | 1024 = 1040.
     */
    public InheritanceReport(int parentAmoo, int parentAme, int parentDayi, int parentKhale, int fatherAmoo, int fatherAme, int fatherDayi, int fatherKhale, int motherAmoo, int motherAme,
                             int motherDayi, int motherKhale, double estate, boolean wife, boolean husband, int wifeCount)
    {
        this.formatter = new DecimalFormat("#,###");
        this.parentAmoo = parentAmoo;
        this.parentAme = parentAme;
        this.parentDayi = parentDayi;
        this.parentKhale = parentKhale;
        this.fatherAmoo = fatherAmoo;
        this.fatherAme = fatherAme;
        this.fatherDayi = fatherDayi;
        this.fatherKhale = fatherKhale;
        this.motherAmoo = motherAmoo;
        this.motherAme = motherAme;
        this.motherDayi = motherDayi;
        this.motherKhale = motherKhale;
        this.estate = estate;
        this.wife = wife;
        this.husband = husband;
        this.wifeCount = wifeCount;

        if (this.parentAmoo > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.PARENT_AMOO.getValue();
        }
        if (this.parentAme > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.PARENT_AME.getValue();
        }
        if (this.parentDayi > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.PARENT_DAYI.getValue();
        }
        if (this.parentKhale > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.PARENT_KHALE.getValue();
        }
        if (this.fatherAmoo > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.FATHER_AMOO.getValue();
        }
        if (this.fatherAme > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.FATHER_AME.getValue();
        }
        if (this.fatherDayi > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.FATHER_DAYI.getValue();
        }
        if (this.fatherKhale > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.FATHER_KHALE.getValue();
        }
        if (this.motherAmoo > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.MOTHER_AMOO.getValue();
        }
        if (this.motherAme > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.MOTHER_AME.getValue();
        }
        if (this.motherDayi > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.MOTHER_DAYI.getValue();
        }
        if (this.motherKhale > 0)
        {
            this.heirFlags = this.heirFlags | HeirType.MOTHER_KHALE.getValue();
        }

    }


}
