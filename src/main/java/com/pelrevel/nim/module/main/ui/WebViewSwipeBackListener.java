package com.pelrevel.nim.module.main.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import lib.common.core.util.SpUtils;
import com.netease.nim.uikit.SwipeBackLayout;
import com.pelrevel.nim.App;

class WebViewSwipeBackListener implements SwipeBackLayout.OnSwipeBackListener {
    final NewWebViewActvity activity;

    WebViewSwipeBackListener(NewWebViewActvity activity) {
        this.activity = activity;
    }

    //滑动监听
    @Override
    public void onViewPositionChanged(View view, float mask, float fraction, float fractionScreen, float edgeFlag) {
        if (activity.mFloatMode) return;
        if (mask < activity.mFloatStartOffset) {
            activity.mLayoutFc.setVisibility(View.GONE);
        } else {
            activity.mLayoutFc.setVisibility(View.VISIBLE);
            float f = (mask - activity.mFloatStartOffset) / (activity.mFloatEndOffset - activity.mFloatStartOffset);
            f = 1 - f;
            if (f < 0) {
                f = 0f;
            }
            if (f > 1) {
                f = 1f;
            }
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, activity.mLastTranslate, Animation.RELATIVE_TO_SELF, f,
                    Animation.RELATIVE_TO_SELF, activity.mLastTranslate, Animation.RELATIVE_TO_SELF, f);
            translateAnimation.setFillAfter(true);
            activity.mLayoutFc.startAnimation(translateAnimation);
            activity.mLastTranslate = f;
            activity.updateCancelWindow(fractionScreen, edgeFlag);
        }
    }

    @Override
    public void onViewSwipeFinished(View view, boolean edgeFlag) {
        if (edgeFlag) {
            if (activity.mFloatMode) {
                String floatUrl = (String) SpUtils.get(App.getContext(), "FLOAT_URL_KEY", "");
                if (activity.mFloatMode && !TextUtils.isEmpty(floatUrl)) {
                    activity.mToFloat = true;
                    activity.exitPage(1);
                } else {
                    activity.finish();
                }
            } else {
                activity.exitPage(1);
            }
        }
    }
}
