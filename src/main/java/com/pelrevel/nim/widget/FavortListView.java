package com.pelrevel.nim.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.nim.api.result.entity.FriendArticleNewEntity;
import com.pelrevel.nim.module.find.adapter.FavortListAdapter;

import java.util.List;

/**
 * The names of those who like a post, comma-separated; a tap on a name tells the
 * SpanClickListener. Its FavortListAdapter holds the likes and redraws it.
 */
public class FavortListView extends TextView {

    /**
     * Told of a tap on a name.
     */
    public interface SpanClickListener {
        void spanClick();
    }

    private SpanClickListener spanClickListener;

    public FavortListView(Context context) {
        super(context);
    }

    public FavortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanClickListener(SpanClickListener listener) {
        spanClickListener = listener;
    }

    public void setAdapter(FavortListAdapter adapter) {
        adapter.bindView(this);
    }

    /**
     * Shows the likers' names, each a span that tells the SpanClickListener.
     */
    public void showLikes(List<FriendArticleNewEntity.PointRatioBean> likes) {
        SpannableStringBuilder text = new SpannableStringBuilder("♡ ");
        for (int i = 0; likes != null && i < likes.size(); i++) {
            if (i > 0) {
                text.append("，");
            }
            int start = text.length();
            text.append(likes.get(i).getUserName());
            text.setSpan(new NameSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A liker's name: a tap goes to the SpanClickListener.
     */
    class NameSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (spanClickListener != null) {
                spanClickListener.spanClick();
            }
        }
    }
}
