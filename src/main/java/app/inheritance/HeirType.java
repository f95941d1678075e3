/*
 * Each heir kind carries a distinct power of two, so any set of kinds fits in one int and can be
 * tested with bitwise AND and OR.
 */
package app.inheritance;

public enum HeirType
{
    PARENT_AMOO(1), PARENT_AME(2), PARENT_DAYI(4), PARENT_KHALE(8), FATHER_AMOO(16), FATHER_AME(32), FATHER_DAYI(64), FATHER_KHALE(128),MOTHER_AMOO(256),MOTHER_AME(512),MOTHER_DAYI(1024),MOTHER_KHALE(2048);
    private final int value;
    public final int getValue()
    {
        return value;
    }
    HeirType( int value)
    {

        this.value = value;
    }
}
