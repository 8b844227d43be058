/*
 * Turns a tap in the picture grid into a viewer call. The list of real picture paths is rebuilt
 * from the fragment's picList at each tap.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.module.find.adapter.FriendAddPicAdapter;

import java.util.ArrayList;

/**
 * A tap on a picked picture of the post editor opens the picture viewer at it.
 */
class PicPreviewClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ArticleReleaseFragment fragment;

    PicPreviewClickListener(ArticleReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<String> paths = new ArrayList<>();
        for (FriendAddPicAdapter.PicItem item : fragment.picList) {
            // The ADD tile is left out, and position is then used as an index into paths. Tiles
            // line up with paths only when the ADD tile comes after the pictures.
            if (item.getType() != FriendAddPicAdapter.PicType.ADD) {
                paths.add(item.getPath());
            }
        }
        // A tap past the last picture opens nothing. For example, on the ADD tile after three
        // pictures, position 3 is not below size 3.
        if (position < paths.size()) {
            ChoosePicDetailFragment.show(fragment, paths, position);
        }
    }
}
