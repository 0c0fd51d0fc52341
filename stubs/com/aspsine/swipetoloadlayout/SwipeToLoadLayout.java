// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): a vertical layout holding the
// refresh header, the content (the target view) and the load-more footer. setRefreshing(true) /
// setLoadingMore(true) show the header / footer and call the listener, as the real widget does at
// the end of a pull; the screens call them with false when the page has loaded. A pull gesture is
// a device job and is not tracked here.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeToLoadLayout extends LinearLayout {
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The content view; as a child of this layout it takes the height the header and footer leave. */
    public void setTargetView(View target) {
        if (target.getParent() != this) {
            return;
        }
        LayoutParams params = (LayoutParams) target.getLayoutParams();
        params.height = 0;
        params.weight = 1;
        target.setLayoutParams(params);
    }

    public void setRefreshHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, 0);
    }

    public void setLoadMoreFooterView(View view) {
        if (footer != null) {
            removeView(footer);
        }
        footer = view;
        footer.setVisibility(loadingMore ? VISIBLE : GONE);
        addView(footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        if (footer != null) {
            footer.setVisibility(loadingMore ? VISIBLE : GONE);
        }
        if (start && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
