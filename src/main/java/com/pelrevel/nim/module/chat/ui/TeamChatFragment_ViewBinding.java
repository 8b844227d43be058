/*
 * Binds TeamChatFragment's views from an inflated layout and wires their click handlers in
 * ButterKnife style. The constructor first lets the base binding bind its shared views. It then
 * looks up each required view by id and assigns it to the fragment's field. Clickable views also
 * get a listener that holds both this binding and the fragment. unbind reverses this: it nulls
 * every view field, detaches each listener and finally hands off to the parent.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelrevel.library.widget.HorizontalMarqueeView;
import com.pelrevel.nim.jdwl.R;

/**
 * Extends the base chat binding, so the parent binds and releases the common chat views while this
 * class handles the team-specific ones.
 */
public class TeamChatFragment_ViewBinding extends BaseChatFragment_ViewBinding {
    private TeamChatFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners; they are not exposed
     * to the fragment through these fields.
     */
    private View openCustomerView;
    private View closeTeamView;
    private View urlView;
    private View noticeCloseView;
    private View backView;
    private View moreView;

    @UiThread
    public TeamChatFragment_ViewBinding(TeamChatFragment target, View source) {
        // The parent binds first. target is stored so that unbind can tell whether the bindings
        // were already released.
        super(target, source);
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mInvalidTeamText = Utils.findRequiredViewAsType(source, R.id.invalid_team_text, "field 'mInvalidTeamText'", TextView.class);
        target.mInvalidTeamTip = Utils.findRequiredViewAsType(source, R.id.invalid_team_tip, "field 'mInvalidTeamTip'", RelativeLayout.class);
        View view;
        // findRequiredView throws when the id is missing from the layout and uses the description
        // string in its message. The view is cast in a separate step because it is also kept for a
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_open_team_customer, "field 'iv_open_team_customer' and method 'onViewClicked'");
        target.iv_open_team_customer = Utils.castView(view, R.id.iv_open_team_customer, "field 'iv_open_team_customer'", ImageView.class);
        openCustomerView = view;
        // The listener receives both the binding and the fragment, so a click can be routed to the
        // fragment's onViewClicked.
        view.setOnClickListener(new OpenCustomerClickListener(this, target));
        target.rl_team_customer = Utils.findRequiredViewAsType(source, R.id.rl_team_customer, "field 'rl_team_customer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close_team, "field 'iv_close_team' and method 'onViewClicked'");
        target.iv_close_team = Utils.castView(view, R.id.iv_close_team, "field 'iv_close_team'", ImageView.class);
        closeTeamView = view;
        view.setOnClickListener(new CloseTeamClickListener(this, target));
        target.rv_customer_team = Utils.findRequiredViewAsType(source, R.id.rv_customer_team, "field 'rv_customer_team'", RecyclerView.class);
        target.rv_url_team = Utils.findRequiredViewAsType(source, R.id.rv_url_team, "field 'rv_url_team'", RecyclerView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", HorizontalMarqueeView.class);
        target.rl_screen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rl_screen'", RelativeLayout.class);
        target.tv_screen_content = Utils.findRequiredViewAsType(source, R.id.tv_screen_content, "field 'tv_screen_content'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_url, "field 'tv_url' and method 'onViewClicked'");
        target.tv_url = Utils.castView(view, R.id.tv_url, "field 'tv_url'", TextView.class);
        urlView = view;
        view.setOnClickListener(new TeamUrlClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_notice_close, "field 'iv_notice_close' and method 'onViewClicked'");
        target.iv_notice_close = Utils.castView(view, R.id.iv_notice_close, "field 'iv_notice_close'", ImageView.class);
        noticeCloseView = view;
        view.setOnClickListener(new NoticeCloseClickListener(this, target));
        target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        target.rv_game_list = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'rv_game_list'", RecyclerView.class);
        target.tv_customer_content = Utils.findRequiredViewAsType(source, R.id.tv_customer_content, "field 'tv_customer_content'", TextView.class);
        target.tv_url_content = Utils.findRequiredViewAsType(source, R.id.tv_url_content, "field 'tv_url_content'", TextView.class);
        target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
        target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);

        // The back and more buttons have no field on the fragment; they are looked up only to
        // attach their click handlers.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new MoreClickListener(this, target));
    }

    @Override
    public void unbind() {
        TeamChatFragment target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a later call fails the check above even if
        // the clean-up below throws.
        this.target = null;
        target.mTvTitle = null;
        target.mInvalidTeamText = null;
        target.mInvalidTeamTip = null;
        target.iv_open_team_customer = null;
        target.rl_team_customer = null;
        target.iv_close_team = null;
        target.rv_customer_team = null;
        target.rv_url_team = null;
        target.mTvNotice = null;
        target.rl_screen = null;
        target.tv_screen_content = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_url = null;
        target.iv_notice_close = null;
        target.ll_notice = null;
        target.rv_game_list = null;
        target.tv_customer_content = null;
        target.tv_url_content = null;
        target.tv_game = null;
        target.rv_tab = null;

        // Removing each listener means the views no longer reference it, and through it the
        // fragment; the kept view is then dropped as well.
        openCustomerView.setOnClickListener(null);
        openCustomerView = null;
        closeTeamView.setOnClickListener(null);
        closeTeamView = null;
        urlView.setOnClickListener(null);
        urlView = null;
        noticeCloseView.setOnClickListener(null);
        noticeCloseView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;

        // The parent releases its own bindings last, after this class has cleared its fields.
        super.unbind();
    }
}
