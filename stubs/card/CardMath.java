// Stand-in for CardView's padding arithmetic (package-private in androidx.cardview): a card pads
// its content by its shadow's reach and, when content must keep clear of the rounded corners, by
// the depth that a corner's arc cuts into the square corner at 45 degrees.
package card;

public final class CardMath {
    private static final float CORNER_CUT = (float) (1 - Math.cos(Math.PI / 4));

    public static float calculateHorizontalPadding(float shadow, float cornerRadius, boolean clearCorners) {
        return clearCorners ? shadow + CORNER_CUT * cornerRadius : shadow;
    }

    public static float calculateVerticalPadding(float shadow, float cornerRadius, boolean clearCorners) {
        return calculateHorizontalPadding(shadow, cornerRadius, clearCorners);
    }
}
