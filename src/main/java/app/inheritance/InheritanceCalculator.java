/*
 * Splits an estate among a spouse and up to ten kinds of relatives, and returns one text line per
 * share holder with amounts formatted without decimals. The constructor records the counts and
 * sets one bit in flags per present kind. calculate first takes the spouse share and reduces
 * estate in place, so a second call starts from the already reduced amount. It then tests flags
 * against a fixed sequence of cases through hasOnly and allAbsent, and the first case that matches
 * returns. The four share helpers turn an amount and a share count into label lines for one side
 * of the family.
 */
package app.inheritance;

import java.text.DecimalFormat;

public final class InheritanceCalculator {

    /**
     * Grandparent presence; besides setting flags, these booleans pick the share weights of each
     * grandparent side in the last case of calculate.
     */
    private final boolean hasFatherGF;
    private final boolean hasFatherGM;
    private final boolean hasMotherGF;
    private final boolean hasMotherGM;
    private final boolean hasWife;
    private final boolean hasHusband;
    /**
     * Divisor for the wives' quarter in calculate, so with estate 800 and 2 wives each line shows
     * 100.
     */
    private final int wifeCount;
    /**
     * Sibling counts per kind; a count above zero sets that kind's flag, and the counts also serve
     * as divisors and share weights in calculate.
     */
    private final int parentBrothers;
    private final int parentSisters;
    private final int fatherBrothers;
    private final int fatherSisters;
    private final int motherBrothers;
    private final int motherSisters;
    /**
     * Not final because calculate replaces it with what is left after the spouse share, and every
     * later branch divides that remainder.
     */
    private double estate;
    /**
     * The pattern groups thousands and shows no fraction digits, so 1234567.6 prints as 1,234,568;
     * shares are rounded only for display, never in the arithmetic.
     */
    private final DecimalFormat formatter;
    // Bit set of the HeirKind flags of the heirs that are present
    private int flags;

    /**
     * Stores the inputs without checking them; only true booleans and counts above zero set flags,
     * so a zero or negative count leaves its kind absent.
     */
    public InheritanceCalculator(boolean hasFatherGF, boolean hasFatherGM, boolean hasMotherGF, boolean hasMotherGM, boolean hasWife, boolean hasHusband, int wifeCount, int parentBrothers, int parentSisters, int fatherBrothers, int fatherSisters, int motherBrothers, int motherSisters, double estate) {
        this.hasFatherGF = hasFatherGF;
        this.hasFatherGM = hasFatherGM;
        this.hasMotherGF = hasMotherGF;
        this.hasMotherGM = hasMotherGM;
        this.hasWife = hasWife;
        this.hasHusband = hasHusband;
        this.wifeCount = wifeCount;
        this.parentBrothers = parentBrothers;
        this.parentSisters = parentSisters;
        this.fatherBrothers = fatherBrothers;
        this.fatherSisters = fatherSisters;
        this.motherBrothers = motherBrothers;
        this.motherSisters = motherSisters;
        this.estate = estate;
        this.formatter = new DecimalFormat("#,###");
        // Each present kind ORs in its bit, so a paternal grandfather plus two full sisters give
        // flags 64 | 1 = 65.
        if (this.hasFatherGF)
            this.flags |= HeirKind.FATHER_GRANDFATHER.getFlag();
        if (this.hasFatherGM)
            this.flags |= HeirKind.FATHER_GRANDMOTHER.getFlag();
        if (this.hasMotherGF)
            this.flags |= HeirKind.MOTHER_GRANDFATHER.getFlag();
        if (this.hasMotherGM)
            this.flags |= HeirKind.MOTHER_GRANDMOTHER.getFlag();
        if (this.parentSisters > 0)
            this.flags |= HeirKind.PARENT_SISTER.getFlag();
        if (this.parentBrothers > 0)
            this.flags |= HeirKind.PARENT_BROTHER.getFlag();
        if (this.fatherBrothers > 0)
            this.flags |= HeirKind.FATHER_BROTHER.getFlag();
        if (this.fatherSisters > 0)
            this.flags |= HeirKind.FATHER_SISTER.getFlag();
        if (this.motherBrothers > 0)
            this.flags |= HeirKind.MOTHER_BROTHER.getFlag();
        if (this.motherSisters > 0)
            this.flags |= HeirKind.MOTHER_SISTER.getFlag();
    }

    // Full and paternal siblings: a brother takes two shares, a sister one
    private final String paternalSiblingsShare(double amount, int shares, int brothers, int sisters) {
        // Splits amount into units where a brother takes two and a sister one: amount 900 with 2
        // brothers and 1 sister gives 5 shares, perShare 180, brother 360 and sister 180.
        double perShare = amount / shares;
        String brotherShare = this.formatter.format(2 * perShare);
        String sisterShare = this.formatter.format(perShare);
        String result = "";
        // The counts only decide whether brother or sister lines appear at all; which labelled
        // lines appear is read from flags, so the full and paternal kinds each get their own line
        // with the same per-head figure.
        if (brothers > 0) {
            boolean hasParentBrother = (HeirKind.PARENT_BROTHER.getFlag() & this.flags) == HeirKind.PARENT_BROTHER.getFlag();
            // The paternal line is written first and the full line appended, so when both kinds
            // exist the output has two brother lines.
            if ((HeirKind.FATHER_BROTHER.getFlag() & this.flags) == HeirKind.FATHER_BROTHER.getFlag())
                result = " \u0633\u0647\u0645 \u0647\u0631 \u0628\u0631\u0627\u062f\u0631 \u0627\u0628\u06cc " + brotherShare + "\n";
            if (hasParentBrother)
                result = result + " \u0633\u0647\u0645 \u0647\u0631 \u0628\u0631\u0627\u062f\u0631 \u0627\u0628\u0648\u06cc\u0646\u06cc  " + brotherShare + "\n";
        }
        // Sisters follow the same pattern, appending to whatever brother lines were built above.
        if (sisters > 0) {
            boolean hasParentSister = (HeirKind.PARENT_SISTER.getFlag() & this.flags) == HeirKind.PARENT_SISTER.getFlag();
            if ((HeirKind.FATHER_SISTER.getFlag() & this.flags) == HeirKind.FATHER_SISTER.getFlag())
                result = result + " \u0633\u0647\u0645 \u0647\u0631 \u062e\u0648\u0627\u0647\u0631 \u0627\u0628\u06cc " + sisterShare + "\n";
            if (hasParentSister)
                result = result + " \u0633\u0647\u0645 \u0647\u0631 \u062e\u0648\u0627\u0647\u0631 \u0627\u0628\u0648\u06cc\u0646\u06cc  " + sisterShare + "\n";
        }
        // Empty when both counts are zero, letting callers concatenate it unconditionally.
        return result;
    }

    // Paternal grandparents: the grandfather takes two thirds when both are present
    private final String paternalGrandparentsShare(double amount, int presentFlags) {
        // Masking presentFlags with these two bits lets the tests below ignore every other heir
        // that is present.
        int both = HeirKind.FATHER_GRANDFATHER.getFlag() | HeirKind.FATHER_GRANDMOTHER.getFlag();
        int present = presentFlags & both;
        // A lone paternal grandparent takes the whole amount handed in.
        if (present == HeirKind.FATHER_GRANDFATHER.getFlag())
            return " \u0633\u0647\u0645 \u062c\u062f \u0627\u0628\u06cc " + this.formatter.format(amount) + '\n';
        if (present == HeirKind.FATHER_GRANDMOTHER.getFlag())
            return " \u0633\u0647\u0645 \u062c\u062f\u0647 \u0627\u0628\u06cc " + this.formatter.format(amount) + '\n';
        // Stays empty when neither paternal grandparent is flagged.
        String result = "";
        if (present == both) {
            // Amount 600 gives the grandfather 400 and the grandmother 200.
            double third = amount / 3;
            String grandfatherShare = this.formatter.format(2 * third);
            String grandmotherShare = this.formatter.format(third);
            result = " \u0633\u0647\u0645 \u062c\u062f \u0627\u0628\u06cc " + grandfatherShare + "\n"
                    + " \u0633\u0647\u0645 \u062c\u062f\u0647 \u0627\u0628\u06cc " + grandmotherShare + "\n";
        }
        return result;
    }

    // True when at least one heir is present and every present heir is among the given kinds
    private final boolean hasOnly(HeirKind... kinds) {
        // An empty flag set returns false, so with no relatives no single-kind branch in calculate
        // fires and only the spouse line is returned.
        if (this.flags == 0)
            return false;
        int mask = 0;
        for (HeirKind kind : kinds) {
            mask |= kind.getFlag();
        }
        // OR-ing in the mask changes nothing only when no bit lies outside it: flags 192 with mask
        // 64 | 128 gives true, flags 193 gives false. It is also true when only part of the mask
        // is present.
        return (this.flags | mask) == mask;
    }

    // Maternal siblings share equally
    private final String maternalSiblingsShare(double amount, int shares, int brothers, int sisters) {
        // Every maternal sibling gets the same figure whatever the sex: amount 300 over 3 shares
        // shows 100 on each line.
        String share = this.formatter.format(amount / shares);
        String result = "";
        if (brothers > 0)
            result = " \u0633\u0647\u0645 \u0647\u0631 \u0628\u0631\u0627\u062f\u0631  \u0627\u0645\u06cc " + share + "\n";
        return sisters > 0
                ? result + " \u0633\u0647\u0645 \u0647\u0631  \u062e\u0648\u0627\u0647\u0631 \u0627\u0645\u06cc " + share + "\n"
                : result;
    }

    // Maternal grandparents share equally
    private final String maternalGrandparentsShare(double amount, int presentFlags) {
        // Same masking as the paternal side, but the two maternal grandparents split equally.
        int both = HeirKind.MOTHER_GRANDFATHER.getFlag() | HeirKind.MOTHER_GRANDMOTHER.getFlag();
        int present = presentFlags & both;
        if (present == HeirKind.MOTHER_GRANDFATHER.getFlag())
            return " \u0633\u0647\u0645 \u062c\u062f \u0627\u0645\u06cc " + this.formatter.format(amount) + '\n';
        if (present == HeirKind.MOTHER_GRANDMOTHER.getFlag())
            return " \u0633\u0647\u0645 \u062c\u062f\u0647 \u0627\u0645\u06cc " + this.formatter.format(amount) + '\n';
        String result = "";
        if (present == both) {
            // Amount 600 gives 300 to each maternal grandparent.
            double half = amount / 2;
            String grandfatherShare = this.formatter.format(half);
            String grandmotherShare = this.formatter.format(half);
            result = " \u0633\u0647\u0645 \u062c\u062f \u0627\u0645\u06cc " + grandfatherShare + "\n"
                    + " \u0633\u0647\u0645 \u062c\u062f\u0647 \u0627\u0645\u06cc " + grandmotherShare + "\n";
        }
        return result;
    }

    public final String calculate() {
        String result = "";
        // A husband takes half and leaves the other half to divide; he takes precedence if hasWife
        // is also true. A wife line instead shows a quarter divided by wifeCount and leaves three
        // quarters, so estate 1200 with 3 wives shows 100 each and leaves 900.
        if (this.hasHusband) {
            result = " \u0633\u0647\u0645 \u0632\u0648\u062c " + this.formatter.format(this.estate / 2) + "\n";
            this.estate = this.estate / 2;
        } else if (this.hasWife) {
            result = " \u0633\u0647\u0645 \u0647\u0631 \u0632\u0648\u062c\u0647 " + this.formatter.format(this.estate / (this.wifeCount * 4)) + "\n";
            this.estate = this.estate * 3 / 4;
        }
        // A single kind of heir alone takes the whole remainder divided by its head count: 900
        // left with 3 full sisters shows 300.
        if (hasOnly(HeirKind.PARENT_SISTER))
            return result + " \u0633\u0647\u0645 \u062e\u0648\u0627\u0647\u0631 \u0627\u0628\u0648\u06cc\u0646\u06cc " + this.formatter.format(this.estate / this.parentSisters) + "\n";
        if (hasOnly(HeirKind.PARENT_BROTHER))
            return result + " \u0633\u0647\u0645 \u0628\u0631\u0627\u062f\u0631 \u0627\u0628\u0648\u06cc\u0646\u06cc " + this.formatter.format(this.estate / this.parentBrothers) + "\n";
        if (hasOnly(HeirKind.FATHER_BROTHER))
            return result + " \u0633\u0647\u0645 \u0628\u0631\u0627\u062f\u0631 \u0627\u0628\u06cc " + this.formatter.format(this.estate / this.fatherBrothers) + "\n";
        if (hasOnly(HeirKind.FATHER_SISTER))
            return result + " \u0633\u0647\u0645 \u062e\u0648\u0627\u0647\u0631 \u0627\u0628\u06cc " + this.formatter.format(this.estate / this.fatherSisters) + "\n";
        if (hasOnly(HeirKind.MOTHER_BROTHER))
            return result + " \u0633\u0647\u0645 \u0628\u0631\u0627\u062f\u0631 \u0627\u0645\u06cc " + this.formatter.format(this.estate / this.motherBrothers) + "\n";
        if (hasOnly(HeirKind.MOTHER_SISTER))
            return result + " \u0633\u0647\u0645 \u062e\u0648\u0627\u0647\u0631 \u0627\u0645\u06cc " + this.formatter.format(this.estate / this.motherSisters) + "\n";
        // A single grandparent kind takes the whole remainder, since its count is one.
        if (hasOnly(HeirKind.FATHER_GRANDFATHER))
            return result + " \u0633\u0647\u0645 \u062c\u062f \u0627\u0628\u06cc " + this.formatter.format(this.estate) + "\n";
        if (hasOnly(HeirKind.FATHER_GRANDMOTHER))
            return result + " \u0633\u0647\u0645 \u062c\u062f\u0647 \u0627\u0628\u06cc " + this.formatter.format(this.estate) + "\n";
        if (hasOnly(HeirKind.MOTHER_GRANDFATHER))
            return result + " \u0633\u0647\u0645 \u062c\u062f \u0627\u0645\u06cc " + this.formatter.format(this.estate) + "\n";
        if (hasOnly(HeirKind.MOTHER_GRANDMOTHER))
            return result + " \u0633\u0647\u0645 \u062c\u062f\u0647 \u0627\u0645\u06cc " + this.formatter.format(this.estate) + "\n";
        // Both paternal grandparents alone split two to one, both maternal ones equally, through
        // the side helpers.
        if (hasOnly(HeirKind.FATHER_GRANDFATHER, HeirKind.FATHER_GRANDMOTHER))
            return result + paternalGrandparentsShare(this.estate, this.flags);
        if (hasOnly(HeirKind.MOTHER_GRANDFATHER, HeirKind.MOTHER_GRANDMOTHER))
            return result + maternalGrandparentsShare(this.estate, this.flags);

        // Grandparents on both sides, no siblings
        if (allAbsent(HeirKind.PARENT_SISTER, HeirKind.PARENT_BROTHER, HeirKind.FATHER_BROTHER, HeirKind.FATHER_SISTER, HeirKind.MOTHER_BROTHER, HeirKind.MOTHER_SISTER)) {
            boolean fatherGrandfather = (this.flags & HeirKind.FATHER_GRANDFATHER.getFlag()) == HeirKind.FATHER_GRANDFATHER.getFlag();
            boolean fatherGrandmother = (this.flags & HeirKind.FATHER_GRANDMOTHER.getFlag()) == HeirKind.FATHER_GRANDMOTHER.getFlag();
            boolean motherGrandparent = ((this.flags & HeirKind.MOTHER_GRANDFATHER.getFlag()) == HeirKind.MOTHER_GRANDFATHER.getFlag())
                    | ((this.flags & HeirKind.MOTHER_GRANDMOTHER.getFlag()) == HeirKind.MOTHER_GRANDMOTHER.getFlag());
            // The non-short-circuit & and | give the same results as && and || here, since the
            // operands are plain booleans without side effects.
            if (motherGrandparent & (fatherGrandfather || fatherGrandmother)) {
                if (!fatherGrandfather && !fatherGrandmother)
                    return result + maternalGrandparentsShare(this.estate, this.flags);
                // The paternal side takes two thirds and the maternal side one third: 900 left
                // with all four grandparents gives 400 and 200 on the paternal side and 150 each
                // on the maternal side.
                return result + paternalGrandparentsShare(this.estate * 2 / 3, this.flags)
                        + maternalGrandparentsShare(this.estate / 3, this.flags);
            }
        }

        // Full and paternal brothers and sisters only
        if (allAbsent(HeirKind.MOTHER_BROTHER, HeirKind.MOTHER_SISTER, HeirKind.FATHER_GRANDFATHER, HeirKind.FATHER_GRANDMOTHER, HeirKind.MOTHER_GRANDFATHER, HeirKind.MOTHER_GRANDMOTHER)) {
            // Only full and paternal siblings remain here, with at least two kinds among them,
            // since a single kind already returned.
            boolean hasParentBrother = (this.flags & HeirKind.PARENT_BROTHER.getFlag()) == HeirKind.PARENT_BROTHER.getFlag();
            boolean hasParentSister = (this.flags & HeirKind.PARENT_SISTER.getFlag()) == HeirKind.PARENT_SISTER.getFlag();
            boolean hasFatherBrother = (this.flags & HeirKind.FATHER_BROTHER.getFlag()) == HeirKind.FATHER_BROTHER.getFlag();
            boolean hasFatherSister = (this.flags & HeirKind.FATHER_SISTER.getFlag()) == HeirKind.FATHER_SISTER.getFlag();
            if (hasParentBrother || hasFatherBrother || hasParentSister || hasFatherSister) {
                // Shares count two per brother and one per sister across both kinds: 800 left with
                // 1 full brother and 2 paternal sisters gives 4 shares, so the brother gets 400
                // and each sister 200.
                return result + paternalSiblingsShare(this.estate, (this.parentBrothers + this.fatherBrothers) * 2 + (this.fatherSisters + this.parentSisters),
                        this.fatherBrothers + this.parentBrothers, this.parentSisters + this.fatherSisters);
            }
        }

        // Maternal siblings only
        if (allAbsent(HeirKind.FATHER_BROTHER, HeirKind.FATHER_SISTER, HeirKind.FATHER_GRANDFATHER, HeirKind.FATHER_GRANDMOTHER, HeirKind.MOTHER_GRANDFATHER, HeirKind.MOTHER_GRANDMOTHER, HeirKind.PARENT_SISTER, HeirKind.PARENT_BROTHER)) {
            // Only maternal siblings remain, and they split equally: 600 left with 1 brother and 2
            // sisters shows 200 on each line.
            boolean hasMotherBrother = (this.flags & HeirKind.MOTHER_BROTHER.getFlag()) == HeirKind.MOTHER_BROTHER.getFlag();
            boolean hasMotherSister = (this.flags & HeirKind.MOTHER_SISTER.getFlag()) == HeirKind.MOTHER_SISTER.getFlag();
            if (hasMotherBrother || hasMotherSister) {
                return result + maternalSiblingsShare(this.estate, this.motherBrothers + this.motherSisters, this.motherBrothers, this.motherSisters);
            }
        }

        // Siblings on both sides, no grandparents
        if (allAbsent(HeirKind.FATHER_GRANDFATHER, HeirKind.FATHER_GRANDMOTHER, HeirKind.MOTHER_GRANDFATHER, HeirKind.MOTHER_GRANDMOTHER)) {
            // Reached with siblings on both sides and no grandparents.
            boolean paternalSiblings = (this.flags & HeirKind.PARENT_BROTHER.getFlag()) == HeirKind.PARENT_BROTHER.getFlag()
                    || (this.flags & HeirKind.PARENT_SISTER.getFlag()) == HeirKind.PARENT_SISTER.getFlag()
                    || (this.flags & HeirKind.FATHER_BROTHER.getFlag()) == HeirKind.FATHER_BROTHER.getFlag()
                    || (this.flags & HeirKind.FATHER_SISTER.getFlag()) == HeirKind.FATHER_SISTER.getFlag();
            boolean maternalSiblings = (this.flags & HeirKind.MOTHER_SISTER.getFlag()) == HeirKind.MOTHER_SISTER.getFlag()
                    || (this.flags & HeirKind.MOTHER_BROTHER.getFlag()) == HeirKind.MOTHER_BROTHER.getFlag();
            if (paternalSiblings && maternalSiblings) {
                int paternalShares = (this.parentBrothers + this.fatherBrothers) * 2 + (this.fatherSisters + this.parentSisters);
                StringBuilder builder = new StringBuilder();
                double maternalAmount;
                // Two or more maternal siblings take one third, a single one takes one sixth. For
                // 1200 left with one maternal sister and one full brother, the brother gets 1000
                // (2 shares of 500) and the sister 200.
                if (this.motherBrothers + this.motherSisters > 1) {
                    builder.append(result + paternalSiblingsShare(this.estate * 2 / 3, paternalShares,
                            this.fatherBrothers + this.parentBrothers, this.parentSisters + this.fatherSisters));
                    maternalAmount = this.estate / 3;
                } else {
                    builder.append(result + paternalSiblingsShare(this.estate * 5 / 6, paternalShares,
                            this.fatherBrothers + this.parentBrothers, this.parentSisters + this.fatherSisters));
                    maternalAmount = this.estate / 6;
                }
                return builder.append(maternalSiblingsShare(maternalAmount, this.motherBrothers + this.motherSisters, this.motherBrothers, this.motherSisters)).toString();
            }
        }

        // Siblings together with grandparents
        boolean hasSiblings = (this.flags & HeirKind.PARENT_BROTHER.getFlag()) == HeirKind.PARENT_BROTHER.getFlag()
                || (this.flags & HeirKind.PARENT_SISTER.getFlag()) == HeirKind.PARENT_SISTER.getFlag()
                || (this.flags & HeirKind.FATHER_BROTHER.getFlag()) == HeirKind.FATHER_BROTHER.getFlag()
                || (this.flags & HeirKind.FATHER_SISTER.getFlag()) == HeirKind.FATHER_SISTER.getFlag()
                || (this.flags & HeirKind.MOTHER_BROTHER.getFlag()) == HeirKind.MOTHER_BROTHER.getFlag()
                || (this.flags & HeirKind.MOTHER_SISTER.getFlag()) == HeirKind.MOTHER_SISTER.getFlag();
        boolean hasGrandparents = (this.flags & HeirKind.FATHER_GRANDFATHER.getFlag()) == HeirKind.FATHER_GRANDFATHER.getFlag()
                || (this.flags & HeirKind.FATHER_GRANDMOTHER.getFlag()) == HeirKind.FATHER_GRANDMOTHER.getFlag()
                || (this.flags & HeirKind.MOTHER_GRANDFATHER.getFlag()) == HeirKind.MOTHER_GRANDFATHER.getFlag()
                || (this.flags & HeirKind.MOTHER_GRANDMOTHER.getFlag()) == HeirKind.MOTHER_GRANDMOTHER.getFlag();
        if (hasSiblings && hasGrandparents) {
            int maternalSiblingCount = this.motherSisters + this.motherBrothers;
            // One maternal grandparent or both count as a single share, next to one share per
            // maternal sibling.
            int maternalGrandShares = this.hasMotherGF ? 1 : (this.hasMotherGM ? 1 : 0);
            int maternalShares = maternalSiblingCount + maternalGrandShares;
            int paternalSiblingShares = (this.parentBrothers + this.fatherBrothers) * 2 + (this.fatherSisters + this.parentSisters);
            // A paternal grandfather weighs 2 and, when he is absent, a grandmother weighs 1; the
            // grandmother adds nothing when the grandfather is present.
            int paternalGrandShares = this.hasFatherGF ? 2 : (this.hasFatherGM ? 1 : 0);
            int paternalShares = paternalSiblingShares + paternalGrandShares;
            // When one side has no heirs, the other side takes the whole estate.
            if (maternalShares == 0 || paternalShares == 0) {
                return result
                        + paternalGrandparentsShare(this.estate * paternalGrandShares / paternalShares, this.flags)
                        + paternalSiblingsShare(this.estate * paternalSiblingShares / paternalShares, paternalSiblingShares,
                                this.fatherBrothers + this.parentBrothers, this.fatherSisters + this.parentSisters)
                        + maternalGrandparentsShare(this.estate * maternalGrandShares / maternalShares, this.flags)
                        + maternalSiblingsShare(this.estate * maternalSiblingCount / maternalShares, maternalSiblingCount, this.motherBrothers, this.motherSisters);
            }
            // The maternal third is split by weight between the maternal grandparent and the
            // siblings. With 1200 left, a paternal grandfather, a maternal grandmother and 2
            // maternal sisters give the grandfather 800, the grandmother about 133 and each sister
            // about 133.
            if (maternalSiblingCount > 1) {
                result = result
                        + paternalGrandparentsShare(this.estate * paternalGrandShares * 2 / (paternalShares * 3), this.flags)
                        + paternalSiblingsShare(this.estate * paternalSiblingShares * 2 / (paternalShares * 3), paternalSiblingShares,
                                this.fatherBrothers + this.parentBrothers, this.fatherSisters + this.parentSisters)
                        + maternalGrandparentsShare(this.estate * maternalGrandShares / (maternalShares * 3), this.flags)
                        + maternalSiblingsShare(this.estate * maternalSiblingCount / (maternalShares * 3), maternalSiblingCount, this.motherBrothers, this.motherSisters);
            } else {
                // With at most one maternal sibling, the same weighting uses five sixths for the
                // paternal side and one sixth for the maternal side.
                result = result
                        + paternalGrandparentsShare(this.estate * paternalGrandShares * 5 / (paternalShares * 6), this.flags)
                        + paternalSiblingsShare(this.estate * paternalSiblingShares * 5 / (paternalShares * 6), paternalSiblingShares,
                                this.fatherBrothers + this.parentBrothers, this.fatherSisters + this.parentSisters)
                        + maternalGrandparentsShare(this.estate * maternalGrandShares / (maternalShares * 6), this.flags)
                        + maternalSiblingsShare(this.estate * maternalSiblingCount / (maternalShares * 6), maternalSiblingCount, this.motherBrothers, this.motherSisters);
            }
        }
        // Holds the spouse line, or is empty, when no case matched.
        return result;
    }

    /**
     * Returns true only when none of the given kinds has its bit in flags; an empty argument list
     * returns true.
     */
    public final boolean allAbsent(HeirKind... dead) {
        for (HeirKind kind : dead) {
            if ((kind.getFlag() & this.flags) == kind.getFlag())
                return false;
        }
        return true;
    }
}
