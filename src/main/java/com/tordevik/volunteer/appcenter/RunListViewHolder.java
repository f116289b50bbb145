/*
 * Holds the views of one run-list row, so RunListAdapter looks them up once per inflated row and
 * reuses them when the row is recycled.
 */
package com.tordevik.volunteer.appcenter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.meg7.widget.CircleImageView;

//ViewHolder
class RunListViewHolder {
	
	CircleImageView orgLogo;//机构头像
	CircleImageView enterpriseLogo;//企业头像
	ImageView statusIcon;//活动状态图标
	TextView marketName;//市场名称
	TextView enterpriseName;//企业名称
	TextView actionButton;//按钮
	ImageView allTag;//是否全民
	TextView targetStepView;//目标步数
	TextView donatedStepView;//已捐步数

}
