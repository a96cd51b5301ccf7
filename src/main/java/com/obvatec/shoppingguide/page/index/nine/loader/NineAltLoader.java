/*
 * Resets a loader or sets it to an integer state.
 */
package com.obvatec.shoppingguide.page.index.nine.loader;

public interface NineAltLoader {
    void reset();
    void setState(int state);
}
