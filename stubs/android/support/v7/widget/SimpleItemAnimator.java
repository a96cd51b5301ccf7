// Stand-in for SimpleItemAnimator (com.android.support:recyclerview-v7), which no registry here serves.
package android.support.v7.widget;

/**
 * Declares none of the library's abstract animateAdd/animateRemove methods.
 */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean supportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return supportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        this.supportsChangeAnimations = supportsChangeAnimations;
    }
}
