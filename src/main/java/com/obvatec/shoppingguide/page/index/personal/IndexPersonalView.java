/*
 * Declares what the personal-page presenter may ask of its view: the hosting activity and the
 * widgets it reads or fills. The getters hand out the widgets themselves, so the presenter changes
 * them directly.
 */
package com.obvatec.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {

    /**
     * IndexPersonalFragment implements this without overriding it, through the getActivity it
     * inherits from Fragment.
     */
    Activity getActivity();

    ImageView getUserLogo();

    TextView getLoginRegister();

    TextView getUserName();

    LinearLayout getSaveMoneyBase();

    TextView getSaveMoneyValue();

    LinearLayout getShareLayout();

    // 旧版本检查LInear
    LinearLayout getUpdateOldLayout();

    TextView getVersionNameRemindOld();

    TextView getVersionNameOld();

    TextView getVersionNameNotificationOld();

    // 新版本检查Linear
    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameRemindPro();

    TextView getVersionNamePro();

    TextView getVersionNameNotificationPro();

    LinearLayout getDownloadStatusLayout();

    TextView getDownloadStatusText();
}
