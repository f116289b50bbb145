/*
 * Attaches a new PeopleListAdapter, built from the detail activity, to its people list, replacing
 * any adapter set before.
 */
package com.tordevik.volunteer.appcenter;

//设置数据
class SetAdapterRunnable implements Runnable{

	final RunActDetailActivity activity;
	
	SetAdapterRunnable(RunActDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.peopleList.setAdapter(new PeopleListAdapter(activity));
	}

}
