/*
 * Gson TypeToken subclass whose getType() yields List<RunActPeopleBean>, so a JSON array can be
 * parsed into that generic list despite type erasure.
 */
package com.tordevik.volunteer.appcenter;

import com.google.gson.reflect.TypeToken;
import com.tordevik.volunteer.bean.RunActPeopleBean;

import java.util.List;

class RunPeopleListToken extends TypeToken<List<RunActPeopleBean>>{
	
	final RunActDetailActivity activity;
	
	RunPeopleListToken(RunActDetailActivity activity){
		this.activity = activity;
	}
	
}
