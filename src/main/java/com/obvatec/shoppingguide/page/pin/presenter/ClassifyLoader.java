/*
 * Contract for a presenter that fetches the category tabs and installs them.
 */
package com.obvatec.shoppingguide.page.pin.presenter;

public interface ClassifyLoader {
    public void loadClassify();
}
