package quarozo.lovecalculator;

public class Utils {

    /**
     * Drawable resource ids for the scanned thumb result. The scan code never picks index 0; the
     * own thumb picks from 1 to length - 1.
     */
    public static int[] images = {2130837672, 2130837678, 2130837679, 2130837680, 2130837681,
            2130837682, 2130837683, 2130837684, 2130837685,
            2130837671, 2130837673, 2130837674,
            2130837676, 2130837677};
}
