package com.pelrevel.nim.module.main.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.SwipeBackLayout;
import com.netease.nim.uikit.floatwindow.FloatWindow;
import com.pelrevel.nim.App;
import com.pelrevel.nim.jdwl.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.common.core.base.BaseActivity;
import lib.common.core.base.BasePresenter;
import com.fanneng.android.web.SuperWebX5;

/**
 * The web page that can float: the page at the "url" extra, with the "android" bridge (action
 * "SUB" opens the article's subscription). In float mode ("floatMode" extra) the page's address is
 * kept as FLOAT_URL_KEY and a swipe back from the edge turns the page into the floating bubble
 * (the corner mLayoutFc shows while swiping); the bubble opens the page again.
 */
public class NewWebViewActvity extends BaseActivity implements WebJsInterface.Callback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.swipe_back_layout)
    SwipeBackLayout mSwipeBackLayout;
    @BindView(R.id.layout_web)
    LinearLayout mLayoutWeb;
    @BindView(R.id.layout_fc)
    View mLayoutFc;

    boolean mFloatMode;
    /** The swipe fractions between which the float corner slides in. */
    float mFloatStartOffset = 0.1f;
    float mFloatEndOffset = 0.4f;
    float mLastTranslate = 1f;
    /** Set when the page leaves to become the bubble. */
    boolean mToFloat;
    SuperWebX5 mSuperWeb;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_web_view;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        mFloatMode = getIntent().getBooleanExtra("floatMode", false);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mSwipeBackLayout.setOnSwipeBackListener(new WebViewSwipeBackListener(this));
        mSuperWeb = SuperWebX5.with(this)
                .setSuperWebParent(mLayoutWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setReceivedTitleCallback(new WebPageFinishedListener(this))
                .setWebChromeClient(new WebProgressClient(this))
                .setWebViewClient(new WebViewUrlClient(this))
                .setPermissionInterceptor(new WebRequestInterceptor(this))
                .createSuperWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
        mSuperWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsInterface(this));
    }

    @Override
    public void onCallback(String action, String json) {
        Observable.create(new ArticleSubscribeOnSubscribe(this, action, json)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * The float corner grows with the swipe across the screen.
     */
    final void updateCancelWindow(float fractionScreen, float edgeFlag) {
        mLayoutFc.setAlpha(Math.min(1f, fractionScreen + 0.3f));
    }

    /**
     * Leaves the page (how: 1 = swiped away); leaving to float shows the bubble first.
     */
    final void exitPage(int how) {
        if (mToFloat) {
            ImageView image = new ImageView(App.getContext());
            image.setBackgroundResource(R.mipmap.btn_fc);
            image.setOnClickListener(new FloatWindowClickListener(this));
            FloatWindow.with(getApplicationContext()).setTag("old").setView(image).setDesktopShow(false).build();
        }
        finish();
    }

    /**
     * Hands a payment app's address to the app that opens it.
     */
    final void startExternalApp(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showToast("请安装客户端");
        }
    }

    public void onViewClicked(View view) {
        exitPage(0);
    }
}
