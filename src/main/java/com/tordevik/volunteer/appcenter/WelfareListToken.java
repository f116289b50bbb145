/*
 * Gson type token for a list of welfare entries. The activity reference it holds is not read in
 * this class.
 */
package com.tordevik.volunteer.appcenter;

import com.google.gson.reflect.TypeToken;
import com.tordevik.volunteer.bean.WelfareListBean;

import java.util.List;

class WelfareListToken extends TypeToken<List<WelfareListBean>>{
	
	final WelfareCenterActivity activity;
	
	WelfareListToken(WelfareCenterActivity activity){
		this.activity = activity;
	}
	
}
