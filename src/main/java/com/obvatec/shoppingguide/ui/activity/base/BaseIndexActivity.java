package com.obvatec.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * 首页基类: 保存当前的启动 Intent(推送跳转时由 onNewIntent 更新), 在建页前先取变量.
 */
public abstract class BaseIndexActivity extends BaseActivity {
    protected Intent currentIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentIntent = getIntent();
        initVariables();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        currentIntent = intent;
    }

    protected void initVariables() {
    }
}
