/*
 * Lets the user pick one subscription account of an article from an action sheet. setData splits
 * the article's comma-separated names and ids into two parallel lists, shows the names as rows,
 * and registers this class as the row-click handler. A click reports the name and id at the same
 * position.
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.pelrevel.nim.api.result.entity.ArticleInfo;

import java.util.List;

import lib.common.core.util.StringUtils;

/**
 * The sheet that lets the user pick one of an article's subscription accounts; the listener gets
 * the picked account's name and id.
 */
public class SubscriptionChoiceDialog extends ActionSheetDialog implements AdapterView.OnItemClickListener {

    public interface OnSubscriptionSelectedListener {
        void onSelected(String title, String id);
    }

    private List<String> ids;
    private List<String> names;
    private OnSubscriptionSelectedListener listener;

    public SubscriptionChoiceDialog(Context context) {
        super(context);
    }

    public void setData(ArticleInfo article, OnSubscriptionSelectedListener listener) {
        this.listener = listener;
        // The ids and names are paired only by position, so the two strings must list their
        // entries in the same order and the same number. An id list shorter than the names fails
        // on the get call when a row past its end is tapped.
        ids = StringUtils.split(article.getSubIds(), ",");
        names = StringUtils.split(article.getSubNames(), ",");
        // The names become the rows, so a row's position is also its index into both lists.
        setData("选择订阅号", names, this);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the second row reports names.get(1) and ids.get(1). The listener given to
        // setData must not be null.
        listener.onSelected(names.get(position), ids.get(position));
    }
}
