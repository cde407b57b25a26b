/*
 * Writes the bits of a character string into a width-by-height byte grid, row-major, one byte per
 * module. placeDataBlock places the eight bits of one character at eight cells around (row, col)
 * by calling setModule, which wraps negative coordinates. isSet tells written cells apart because
 * the constructor fills every cell with -1 and setModule stores only 0 or 1.
 */
package app.qr;

import java.util.Arrays;

public final class QrMatrixBuilder {
    public final Object matrix;
    public final Object source;
    public final int width;
    public final int height;

    public QrMatrixBuilder(int width, int height, String source) {
        this.source = source;
        this.width = width;
        this.height = height;
        // -1 marks a module that has not been placed yet
        this.matrix = new byte[width * height];
        Arrays.fill((byte[]) this.matrix, (byte) -1);
    }

    public final boolean isSet(int col, int row) {
        // Arguments come column first, the reverse of setModule's order.
        return ((byte[]) this.matrix)[(row * this.width) + col] >= 0;
    }

    public final void setModule(int row, int col, int pos, int bit) {
        // Wrap positions that fall outside the matrix
        if (row < 0) {
            int rows = this.height;
            row += rows;
            // Example: with height 10, row -1 becomes 9 and col shifts by 4 - (14 % 8) = -2, which
            // the column check below can then wrap.
            col += 4 - ((rows + 4) % 8);
        }
        if (col < 0) {
            int cols = this.width;
            col += cols;
            row += 4 - ((cols + 4) % 8);
        }
        Object bits = this.matrix;
        ((byte[]) bits)[(row * this.width) + col] = (byte) ((((CharSequence) this.source).charAt(pos) & (1 << (8 - bit))) == 0 ? 0 : 1);
    }

    public final void placeDataBlock(int row, int col, int pos) {
        int rowMinus2 = row - 2;
        int colMinus2 = col - 2;
        // The cells span rows row-2 to row and columns col-2 to col, leaving out (row-2, col),
        // with the high bit at the top left.
        setModule(rowMinus2, colMinus2, pos, 1);
        int colMinus1 = col - 1;
        setModule(rowMinus2, colMinus1, pos, 2);
        int rowMinus1 = row - 1;
        setModule(rowMinus1, colMinus2, pos, 3);
        setModule(rowMinus1, colMinus1, pos, 4);
        setModule(rowMinus1, col, pos, 5);
        setModule(row, colMinus2, pos, 6);
        setModule(row, colMinus1, pos, 7);
        setModule(row, col, pos, 8);
    }
}
