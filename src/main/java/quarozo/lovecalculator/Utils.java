/*
 * Drawable ids picked by index after a thumb scan. ThumbMatch only draws indexes from 1 up, so the
 * first entry is never chosen there.
 */
package quarozo.lovecalculator;

public class Utils {

    public static int[] images = {R.drawable.scan_2, R.drawable.scan_7, R.drawable.scan_8,
            R.drawable.scan_9, R.drawable.scan_10, R.drawable.scan_11, R.drawable.scan_12,
            R.drawable.scan_13, R.drawable.scan_14, R.drawable.scan_1, R.drawable.scan_3,
            R.drawable.scan_4, R.drawable.scan_5, R.drawable.scan_6};
}
