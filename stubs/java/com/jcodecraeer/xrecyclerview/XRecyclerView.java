// Stand-in for XRecyclerView (not the real library): a RecyclerView that asks its listener for
// more items when the last item comes into view. It has no pull-to-refresh gesture, so the
// refresh call (onRefresh) never happens; no header or footer views are drawn.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private int loadingMoreProgressStyle;
    private LoadingListener loadingListener;
    // true from a load-more call until loadMoreComplete()
    private boolean loadingMore;
    // item count when load-more was last called; a layout alone does not ask again at that count
    private int loadCount = -1;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** The requested items have arrived (or none came); the next time the end is reached asks again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // (0, 0) is reported after a layout, not by a scroll
        checkLoadMore(dx != 0 || dy != 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore(true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        checkLoadMore(false);
    }

    /** Calls the listener once when the last item is visible; after a layout only for a new last item. */
    private void checkLoadMore(boolean scrolled) {
        Adapter<?> adapter = getAdapter();
        LayoutManager layout = getLayoutManager();
        if (!loadingMoreEnabled || loadingMore || loadingListener == null || adapter == null
                || !(layout instanceof LinearLayoutManager)) {
            return;
        }
        int count = adapter.getItemCount();
        if (count == 0 || (!scrolled && count == loadCount)) {
            return;
        }
        if (((LinearLayoutManager) layout).findLastVisibleItemPosition() == count - 1) {
            loadingMore = true;
            loadCount = count;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onLoadMore();

        void onRefresh();
    }
}
