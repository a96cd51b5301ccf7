// Stand-in for DefaultItemAnimator (com.android.support:recyclerview-v7), which no registry here serves; the
// RecyclerView stand-in shows changes at once, so nothing is animated.
package android.support.v7.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
