package com.pelrevel.nim.module.find.adapter;

import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.widget.FavortListView;

import java.util.List;

/**
 * Holds a post's likes for its FavortListView; refresh redraws the view with them.
 */
public class FavortListAdapter {

    private List<FriendArticleNewEntity.PointRatioBean> data;
    private FavortListView view;

    public void setData(List<FriendArticleNewEntity.PointRatioBean> data) {
        this.data = data;
    }

    public void bindView(FavortListView view) {
        this.view = view;
    }

    public void refresh() {
        if (view != null) {
            view.showLikes(data);
        }
    }
}
