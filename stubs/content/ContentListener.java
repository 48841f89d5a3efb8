// Stand-in for Google Mobile Ads' AdListener (not served), under the name the code uses: a failed load
// arrives as onTransitionEnd, a loaded ad as showView.
package content;

public abstract class ContentListener {
    public void onTransitionEnd(ContentTransition error) {
    }

    public void showView() {
    }
}
