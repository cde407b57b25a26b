package net.welrira;

import java.util.ArrayList;
import java.util.List;

/**
 * Masks equal SelectionKey's OP_READ 1, OP_WRITE 4, OP_CONNECT 8 and OP_ACCEPT 16.
 */
public enum SelectionOp {

    /**
     * Ready to read ops.
     */
    READ (1 << 0),

    /**
     * Ready to write ops.
     */
    WRITE (1 << 2),

    /**
     * Ready to accept ops.
     */
    ACCEPT (1 << 4),

    /**
     * Ready to connect ops.
     */
    CONNECT (1 << 3);

    public static final SelectionOp[] ALL = values();

    public static final int[] MASKS;

    static {

        // Masks are collected in declaration order, so CONNECT's 8 comes after ACCEPT's 16.
        final List<Integer> values = new ArrayList<>(ALL.length);

        for (final SelectionOp op : values()) {
            values.add(op.mask);
        }

        MASKS = e6.g_2.v0(values);
        int length = values().length;
    }

    public final int mask;

    SelectionOp(final int at) {
        mask = at;
    }

}
