package com.obvatec.shoppingguide.model.response;

public class ResponseLauncherGuide {
}
