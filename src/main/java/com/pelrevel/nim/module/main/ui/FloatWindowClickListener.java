package com.pelrevel.nim.module.main.ui;

import android.app.Activity;
import android.view.View;

import lib.common.core.util.ActivityStack;
import lib.common.core.util.SpUtils;
import com.netease.nim.uikit.floatwindow.FloatWindow;
import com.pelrevel.nim.App;

class FloatWindowClickListener implements View.OnClickListener {
    final NewWebViewActvity activity;

    FloatWindowClickListener(NewWebViewActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //获取顶部界面
        Activity top = ActivityStack.getInstance().currentActivity();
        if (top == null)
            return;
        WebViewActvity.start(top, "", (String) SpUtils.get(App.getContext(), "FLOAT_URL_KEY", ""), true);
        FloatWindow.destroy("old");
        FloatWindow.destroy("cancel");
        FloatWindow.destroy("cancel2");
        FloatWindow.cancel();
    }
}
