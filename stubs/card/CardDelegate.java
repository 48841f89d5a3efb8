// Stand-in for CardView's card delegate (androidx.cardview keeps the delegate type and the card's
// own implementation of it package-private), under the names the code uses: the card (this$0), its
// background (a), whether content keeps clear of the corners (a()), and the shadow padding (b()).
package card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public class CardDelegate {
    public final CardView this$0;
    public Drawable a;
    /** The padding the card's shadow takes on each side. */
    public final Rect shadowPadding = new Rect();

    public CardDelegate(CardView card, Drawable background) {
        this.this$0 = card;
        this.a = background;
    }

    public boolean a() {
        return this$0.getPreventCornerOverlap();
    }

    public void b(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
