/*
 * The callbacks RefreshListView fires for a pull-down refresh and for reaching the bottom of the
 * list.
 */
package com.tordevik.volunteer.view;

public interface OnRefreshListener {

	void onRefresh();

	void onLoadMore();

}
