package com.jalmetor.togethertravel.application;

import android.app.Application;
import android.content.Intent;
import androidx.multidex.MultiDex;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.jalmetor.togethertravel.CrashHandler;

import java.util.List;

/**
 * Process-wide Application. onCreate stores the static instance before the crash handler and
 * EaseUI start, so both static getters return null until then.
 */
public class MyApplication extends Application{


	private static MyApplication instance;
	@Override
	public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
		instance=this;
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler  
		crashHandler.init(getApplicationContext());

		EMOptions options = new EMOptions();
		// Automatically accept all friend add requests
		options.setAcceptInvitationAlways(true);
		// Automatically accept group invitations
		options.setAutoAcceptGroupInvitation(true);
		//初始化时在EaseUI.init(context)方法之前调用
		options.setAcceptInvitationAlways(true);

		// EaseUI is initialised after the options so it receives them. getApplication() here
		// reads the instance assigned earlier in this method.
		EaseUI.getInstance().init(getApplication(), options);
		// Arriving messages are announced to the home screen, the conversation list and an open chat.
		EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
			@Override
			public void onMessageReceived(List<EMMessage> messages) {
				sendBroadcast(new Intent("com.jalmetor.message"));
			}
		});
	}



	public static MyApplication getInstance() {
		return instance;
	}

	public static MyApplication getApplication() {
	    return instance;
	}
}
