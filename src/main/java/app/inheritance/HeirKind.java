/*
 * Enumerates ten heir kinds, each with a distinct power-of-two flag, so any set of present kinds
 * fits in one int bit mask.
 */
package app.inheritance;

public enum HeirKind {
    PARENT_SISTER(1),
    PARENT_BROTHER(2),
    FATHER_BROTHER(4),
    FATHER_SISTER(8),
    MOTHER_BROTHER(16),
    MOTHER_SISTER(32),
    FATHER_GRANDFATHER(64),
    FATHER_GRANDMOTHER(128),
    MOTHER_GRANDFATHER(256),
    MOTHER_GRANDMOTHER(512);

    private final int flag;

    HeirKind(int flag) {
        this.flag = flag;
    }

    public final int getFlag() {
        return this.flag;
    }
}
