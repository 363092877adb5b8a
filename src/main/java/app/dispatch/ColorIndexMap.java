package app.dispatch;

import android.util.SparseIntArray;

/**
 * Maps colors to indices of a coarse color palette.
 */
public class ColorIndexMap {
    private static final SparseIntArray indexToColor = new SparseIntArray();
    private static final SparseIntArray colorToIndex = new SparseIntArray();
    private static int step = 62;

    static {
        int index = 0;
        // With step 62, each channel takes 0, 62, 124, 186 or 248, giving 125 colors. Blue is the
        // outer loop, so index = blue level·25 + green level·5 + red level.
        for(int i = 0; i < 256; i += step) {
            for(int j = 0; j < 256; j += step) {
                for(int k = 0; k < 256; k += step) {
                    int color = (0xFF << 24) + (k << 16) + (j << 8) + i;

                    indexToColor.put(index, color);
                    colorToIndex.put(color, index);

                    index++;
                }
            }
        }
    }

    public static int nearestPaletteIndex(int color) {
        try {
            return indexOfColor(quantizeColor(color));
        } catch (Exception e) {
            // Falls back to index 0, which is opaque black, when the lookup throws.
            return 0;
        }
    }

    public static int quantizeColor(int color) {
        // Channels round to levels 0–4 (255/62 ≈ 4.1), so the result is always in the table, and
        // alpha is forced to 0xFF. E.g. R127 G58 B16 → 124, 62, 0 → index 7.
        int nR = Math.round(((color & (0xFF << 16)) >> 16) / (step * 1.0f));
        int nG = Math.round(((color & (0xFF << 8)) >> 8) / (step * 1.0f));
        int nB = Math.round( ((float) (color & 0xFF)) / (step * 1.0f));

        return (0xFF << 24) + (step * nR << 16) + (step * nG << 8) + step * nB;
    }

    public static int indexOfColor(int color) throws Exception {
        if(colorToIndex.indexOfKey(color) < 0) {
            throw new Exception("Color is not valid");
        }
        return colorToIndex.get(color);
    }
}
