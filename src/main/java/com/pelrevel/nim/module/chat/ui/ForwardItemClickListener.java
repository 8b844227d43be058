/*
 * Opens ForwardFragment for a single favorite, sliding it up from the bottom, when an entry in the
 * forward option list is tapped.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.api.result.entity.FavoriteInfo;
import com.pelrevel.nim.jdwl.R;
import lib.common.core.base.BaseMvpFragment;

final class ForwardItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BaseMvpFragment host;
    final FavoriteInfo info;

    ForwardItemClickListener(BaseMvpFragment host, FavoriteInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Maps the tapped position to the forward type: position 0 gives type 1, any other
        // position gives type 2 (for example, position 3 also gives 2).
        int type = i == 0 ? 1 : 2;
        // Uses start rather than startForResult, so no result is delivered back to the host.
        host.extraTransaction().setCustomAnimations(R.anim.form_bottom, R.anim.no_anim, R.anim.no_anim, R.anim.to_bottom)
                .start(ForwardFragment.newInstance(info, type));
    }
}
