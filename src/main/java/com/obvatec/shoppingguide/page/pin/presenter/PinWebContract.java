/*
 * Two steps a web-page presenter offers: setup and loading the page.
 */
package com.obvatec.shoppingguide.page.pin.presenter;

public interface PinWebContract {

    public void init();

    public void loadWebPage();
}
