/*
 * Gson type token for a list of run beans. The activity reference it holds is not read in this
 * class.
 */
package com.tordevik.volunteer.appcenter;

import com.google.gson.reflect.TypeToken;
import com.tordevik.volunteer.bean.RunListBean;

import java.util.List;

class RunListToken extends TypeToken<List<RunListBean>>{
	
	final RunActActivity activity;
	
	RunListToken(RunActActivity activity){
		this.activity = activity;
	}
	
}
