/*
 * A ListView with a text header and a text footer. Dragging down from the top triggers a refresh,
 * and stopping at the bottom triggers load-more. The refreshing and loading flags block repeat
 * triggers until the owner calls onRefreshComplete or onLoadMoreComplete. The header is itself a
 * list row, so adapter items start at position 1.
 */
package com.tordevik.volunteer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

//顶部下拉刷新，滚动到底部加载更多
public class RefreshListView extends ListView implements OnScrollListener {

	private OnRefreshListener listener;
	private final TextView header;
	private final TextView footer;
	private float downY;
	private boolean refreshing;
	private boolean loading;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The header is added in the constructor, so it always takes list position 0.
		header = addRow("下拉刷新", true);
		footer = addRow("加载更多", false);
		setOnScrollListener(this);
	}

	private TextView addRow(String text, boolean top) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		if (top) {
			// The header and footer are added with selectable set to false.
			addHeaderView(view, null, false);
		} else {
			addFooterView(view, null, false);
		}
		return view;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing
				&& !canScrollVertically(-1) && ev.getY() - downY > 100) {
			// This fires when the finger lifts more than 100 pixels below where it went down while
			// the list is at the top. For example, down at y=10 and up at y=300 is a 290-pixel
			// drag.
			refreshing = true;
			header.setText("正在刷新…");
			listener.onRefresh();
		}
		// The event still goes to ListView, so normal scrolling keeps working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This is checked only when scrolling stops and the list cannot scroll further down. A
		// list shorter than the screen also passes this check.
		if (scrollState == SCROLL_STATE_IDLE && !loading && !canScrollVertically(1)) {
			loading = true;
			footer.setText("正在加载…");
			listener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setText("下拉刷新");
	}

	public void onLoadMoreComplete() {
		loading = false;
		footer.setText("加载更多");
	}

}
