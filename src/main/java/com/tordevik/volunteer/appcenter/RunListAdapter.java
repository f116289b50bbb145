/*
 * Draws one row per RunListBean in the activity's runList: step totals, two logos, a status icon
 * chosen from the event's start and end dates, and an action button whose look depends on isjoin
 * and StepCounter.steps. Views are recycled through a RunListViewHolder kept as the view's tag.
 * Each row gets a new JoinClickListener, which copies the adapter-wide joinState as it stands
 * after that row's button branches, so a click acts on the state current when the row was drawn.
 */
package com.tordevik.volunteer.appcenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.meg7.widget.CircleImageView;

import com.tordevik.volunteer.R;
import com.tordevik.volunteer.bean.RunListBean;
import com.tordevik.volunteer.util.AppSettings;
import com.tordevik.volunteer.util.AppUtils;
import com.tordevik.volunteer.util.DateUtil;

class RunListAdapter extends BaseAdapter {
	final RunActActivity activity;
	
	/**
	 * Shared by all rows: 2 marks a joinable row and 1 a row that can donate. JoinClickListener
	 * reads it when constructed at the end of getView.
	 */
	int joinState = 0;
	
	RunListAdapter(RunActActivity activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.runList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.runList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RunListViewHolder holder;
		if(convertView == null){
			holder = new RunListViewHolder();
			convertView = AppUtils.inflate(R.layout.item_run_act);
			holder.orgLogo = (CircleImageView)convertView.findViewById(R.id.orgLogo);
			holder.enterpriseLogo = (CircleImageView)convertView.findViewById(R.id.enterpriseLogo);
			holder.statusIcon = (ImageView)convertView.findViewById(R.id.status);
			holder.marketName = (TextView)convertView.findViewById(R.id.tv_market_name);//市场名称
			holder.enterpriseName = (TextView)convertView.findViewById(R.id.enterpriseName);
			holder.actionButton = (TextView)convertView.findViewById(R.id.actBtn);//按钮
			holder.allTag = (ImageView)convertView.findViewById(R.id.all);//全民标签
			holder.targetStepView = (TextView)convertView.findViewById(R.id.targetStep);//目标步数
			holder.donatedStepView = (TextView)convertView.findViewById(R.id.donatedStep);//已捐步数
			convertView.setTag(holder);
		}
		else{
			holder = (RunListViewHolder)convertView.getTag();
		}
		final RunListBean bean = activity.runList.get(position);
		holder.targetStepView.setText("目标步数：" + bean.targetstep);
		holder.donatedStepView.setText("已捐步数：" + bean.sumstep);
		AppUtils.loadImage(holder.orgLogo, bean.orglogo);//机构头像
		AppUtils.loadImage(holder.enterpriseLogo, bean.enterpriselogo);//企业头像
		
		// Both dates are formatted with DateUtil and compared against today's string.
		String now = DateUtil.today();
		String start = DateUtil.formatDate(bean.startdate);
		String end = DateUtil.formatDate(bean.enddate);
		int startCompare = DateUtil.compareDate(now, start);
		// The icon branches test these values. startCompare -1 with endCompare 1 picks the
		// in-progress icon, and any endCompare of -1 picks the expired icon. Every other
		// combination, including a 0 from either comparison, picks the not-started icon.
		int endCompare = DateUtil.compareDate(now, end);
		
		//活动状态icon
		if(startCompare == -1 && endCompare == 1){//活动正在进行中
			holder.statusIcon.setImageResource(R.drawable.bg_run_act_status_ing);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		else if(endCompare == -1){//表示时间过期
			holder.statusIcon.setImageResource(R.drawable.bg_run_act_status_timeout);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		else{//表示未开始
			holder.statusIcon.setImageResource(R.drawable.bg_run_act_status_unstart);
			holder.statusIcon.setVisibility(View.VISIBLE);
		}
		
		//市场名称
		holder.marketName.setText(bean.marketname);
		// Puts the locally stored user name in front of the enterprise name, separated by a bar.
		String userName = AppSettings.getUserName(activity);
		holder.enterpriseName.setText(userName + "|" +bean.enterprisename);
		//捐赠按钮
		try {
			// isjoin is a string; if it does not parse, the catch skips all three button branches.
			int isJoin = Integer.parseInt(bean.isjoin);
			//未加入且未过期
			if(isJoin <= 0 && endCompare == 1){
				// Join is offered for any unjoined row whose endCompare is 1, with no check on the
				// start date.
				holder.actionButton.setBackgroundResource(R.drawable.bg_brown_circle);
				holder.actionButton.setEnabled(true);
				holder.actionButton.setText("");
				joinState = 2;
			}
			//已加入并且已开始,并且未过期,并且有走完的步数
			else if(startCompare == -1 && endCompare == 1 
					&& isJoin > 0 && StepCounter.steps > 0){
				// Donation needs all four conditions: for example, a joined, running event with
				// StepCounter.steps of 0 falls through to the disabled gray button.
				holder.actionButton.setText("捐赠步数");
				holder.actionButton.setBackgroundResource(R.drawable.bg_donate);
				holder.actionButton.setEnabled(true);
				joinState = 1;
			}
			else{
				// Covers every remaining case, such as an expired event or a joined event that has
				// not started.
				holder.actionButton.setBackgroundResource(R.drawable.bg_gray_circle);
				holder.actionButton.setEnabled(false);
				holder.actionButton.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		//全民标志
		holder.allTag.setVisibility(View.GONE);
		if(!TextUtils.isEmpty(bean.isall)){
			if("1".equals(bean.isall)){
				holder.allTag.setVisibility(View.VISIBLE);
			}
		}
		//点击事件
		holder.actionButton.setOnClickListener(new JoinClickListener(this, bean));
		return convertView;
	}

}
