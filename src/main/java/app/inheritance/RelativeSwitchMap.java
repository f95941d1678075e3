package app.inheritance;

public final class RelativeSwitchMap {
    /**
     * Maps each HeirType constant, by ordinal, to a fixed number from 1 to 12; unlisted
     * constants stay 0. The array is built from ordinal() at class load, so reordering
     * HeirType keeps each constant's number.
     */
    public static final int[] $SwitchMap$e$c$d$h$RelativeKind = new int[HeirType.values().length];

    static {
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.PARENT_AMOO.ordinal()] = 1;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.PARENT_AME.ordinal()] = 2;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.PARENT_DAYI.ordinal()] = 3;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.PARENT_KHALE.ordinal()] = 4;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.FATHER_AMOO.ordinal()] = 5;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.FATHER_AME.ordinal()] = 6;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.FATHER_DAYI.ordinal()] = 7;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.FATHER_KHALE.ordinal()] = 8;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.MOTHER_AMOO.ordinal()] = 9;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.MOTHER_AME.ordinal()] = 10;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.MOTHER_DAYI.ordinal()] = 11;
        $SwitchMap$e$c$d$h$RelativeKind[HeirType.MOTHER_KHALE.ordinal()] = 12;
    }
}
