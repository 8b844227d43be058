package com.pelrevel.nim.module.main.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import lib.common.core.base.BaseActivity;
import lib.common.core.base.BasePresenter;
import lib.common.core.util.ActivityStack;
import lib.common.core.util.DensityUtils;
import lib.common.core.util.SpUtils;
import lib.common.core.util.StatusBarUtils;
import com.netease.nim.uikit.floatwindow.FloatWindow;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.library.fragmentation.core.anim.DefaultHorizontalAnimator;
import com.pelrevel.library.fragmentation.core.anim.FragmentAnimator;
import com.pelrevel.nim.App;
import com.pelrevel.nim.api.result.entity.ChangeTypentity;
import com.pelrevel.nim.config.ApiConfig;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.P2PChatFragment;
import com.pelrevel.nim.module.chat.ui.TeamChatFragment;
import com.pelrevel.nim.module.login.ui.LoginFragment;
import com.pelrevel.nim.module.mine.ui.lock.FingerprintLockActivity;
import com.pelrevel.nim.module.mine.ui.lock.LockTypeManager;
import com.pelrevel.nim.module.mine.ui.lock.PatternLockActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MainActivity extends BaseActivity {
    String pendingTag = "";

    //网络请求相关
    OkHttpClient httpTask;
    ChangeTypentity changeTypeEntity;
    String changeType;

    private void initRequest() {
        httpTask = new OkHttpClient();
        Request request = new Request.Builder()
                .url(ApiConfig.UPDATE_TYPE_URL)
                .build();
        httpTask.newCall(request).enqueue(new ChangeTypeCallback(this));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        StatusBarUtils.setup(mContext);
        if (UserSessionManager.getInstance().isLoggedIn()) {
            if (findFragment(MainFragment.class) == null) {
                initRequest();
            }
        } else {
            if (findFragment(LoginFragment.class) == null) {
                showNormalDialog();
            }
        }

        handleIntent(getIntent());

        LockTypeManager.getInstance().load();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 默认Horizontal
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享授权
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().release();
        try {
            FloatWindow.destroy("old");
            FloatWindow.destroy("cancel");
            FloatWindow.destroy("cancel2");
            FloatWindow.cancel();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 处理通知栏点击带来的消息，锁屏界面打开时不处理
     */
    void handleIntent(Intent intent) {
        if(ActivityStack.getInstance().hasActivity(FingerprintLockActivity.class)||ActivityStack.getInstance().hasActivity(PatternLockActivity.class)){
            return;
        }
        if (intent == null) {
            return;
        }
        // At a start the chat waits for the main screen (ChangeTypeCallback hands the intent on).
        if (findFragment(MainFragment.class) == null) {
            return;
        }
        if (!intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            return;
        }

        IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");

        switch (message.getSessionType()) {
            case P2P:
                P2PChatFragment.showP2PFragment(findFragment(MainFragment.class), message.getSessionId(), null);
                break;
            case Team:
                TeamChatFragment.show(this, message.getSessionId());
                break;
            default:
                break;
        }
    }

    //初始化弹出框
    private void showNormalDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        //加载布局文件
        View view = View.inflate(this, R.layout.dialog_normal, null);
        //获取布局文件中的控件
        TextView no = view.findViewById(R.id.no);
        TextView ok = view.findViewById(R.id.ok);
        TextView user_talk = view.findViewById(R.id.user_talk);
        TextView user_help = view.findViewById(R.id.user_help);

        //dialog设置布局文件
        dialog.setContentView(view);
        //dialog的触摸事件设置
        dialog.setCanceledOnTouchOutside(true);
        //dialog的返回事件设置
        dialog.setCancelable(false);
        int height = (int) (DensityUtils.getScreenHeight(this) * 0.23f);   //对话框的高度设置为屏幕的 0.23 倍
        view.setMinimumHeight(height);
        //获取窗口对象
        Window dialogWindow = dialog.getWindow();
        //窗口的属性设置类
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //给窗口的布局文件设置宽度
        int width = (int) (DensityUtils.getScreenWidth(this) * 0.75f);       //对话框窗口为屏幕窗口的 0.75 倍
        lp.width = width;
        //给窗口的布局文件设置高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //应用属性设置
        lp.gravity = Gravity.CENTER;   //设置对话框的中心
        dialogWindow.setAttributes(lp);

        no.setOnClickListener(new DismissAndFinishListener(this, dialog));

        //添加按钮监听事件
        ok.setOnClickListener(new DismissAndLoginListener(this, dialog));

        user_talk.setOnClickListener(new OpenUserTalkListener(this));

        user_help.setOnClickListener(new OpenUserHelpListener(this));
        //设置弹出框显示
        dialog.show();
    }

    /**
     * 初始化悬浮窗
     */
    private void showFloatWindow() {
        if (FloatWindow.get("old") == null) {
            if (FloatWindow.get("cancel2") == null) {
                FloatWindow.with(getApplicationContext())
                        .setTag("cancel2")
                        .setView(R.layout.layout_window)
                        .setCancelParam2(320)
                        .setMoveType(1, 0, 0)
                        .setDesktopShow(false)
                        .build();
            }
            if (FloatWindow.get("cancel") == null) {
                FloatWindow.with(getApplicationContext())
                        .setTag("cancel")
                        .setView(R.layout.layout_window)
                        .setCancelParam2(300)
                        .setMoveType(1, 0, 0)
                        .setDesktopShow(false)
                        .build();
            }
            ImageView image = new ImageView(App.getContext());
            image.setBackgroundResource(R.mipmap.btn_fc);
            FloatWindow.with(getApplicationContext())
                    .setTag("old")
                    .setView(image)
                    .setMoveType(3, 0, 0)
                    .setWidth(DensityUtils.getScreenWidth(mContext) / 15)
                    .setHeight(DensityUtils.getScreenWidth(mContext) / 15)
                    .setX(0, 0.8f)
                    .setY(DensityUtils.getScreenHeight(mContext) / 3 * 2)
                    .setParentHeight(DensityUtils.getScreenHeight(mContext))
                    .setMoveStyle(300L, new AccelerateInterpolator())
                    .setDesktopShow(false)
                    .build();
            image.setOnClickListener(new MainFloatWindowClickListener(this));
        }
    }

    //已保存悬浮窗地址时显示悬浮窗
    final void checkFloatWindow() {
        String floatUrl = (String) SpUtils.get(mContext, "FLOAT_URL_KEY", "");
        if (!TextUtils.isEmpty(floatUrl)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mContext)) {
                    showFloatWindow();
                } else {
                    showToast("该功能需要打开浮窗权限");
                }
            } else {
                showFloatWindow();
            }
        }
    }
}
