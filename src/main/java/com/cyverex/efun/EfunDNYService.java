/*
 * Connects the game's GameAPI layer to the Efun SDK as a PlatformService. setup initialises the
 * SDK; login stores the Efun user id in _uid and reports results through GameAPI.outputResponse.
 * gameLoginCallback and purchase later send that id, with game profile data, to the SDK. Many SDK
 * calls are posted to the UI thread with runOnUiThread, so those methods return before the SDK
 * work runs. The lifecycle hooks pass each game pause, resume, start, stop, restart and activity
 * result to the matching SDK method, then return the superclass result.
 */
package com.cyverex.efun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.efun.core.callback.EfunPayCallBack;
import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.platform.login.comm.callback.EfunLogoutListener;
import com.efun.platform.login.comm.callback.OnEfunLoginListener;
import com.efun.sdk.entrance.EfunSDK;
import com.efun.sdk.entrance.constant.EfunChannelType;
import com.efun.sdk.entrance.entity.EfunLoginEntity;
import com.efun.sdk.entrance.entity.EfunLogoutEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunWebPageEntity;
import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.PlatformService;
import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.RayMetaUtil;
import com.cyverex.gameapi.util.StoreItem;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class EfunDNYService extends PlatformService {
	public static final int SDK_HANDLER_MESSAGE_TYPE_PURCHASE = 3;// 內購
    public static final int FB_HANDLER_MESSAGE_TYPE_POST_FEED = 1; //feeds
    public static final int FB_HANDLER_MESSAGE_TYPE_INVITE_FRIEND = 2;
    
	private EfunPlatformEntity efunPlatform;
    /**
     * Efun user id, set only by a successful login and sent with purchases and the platform panel;
     * until that login it is null.
     */
    private String _uid;
	/**
	 * Profile values copied from gameLoginCallback's data and passed to the platform panel;
	 * purchases read the same values from the StoreItem instead.
	 */
	private String _userName;
	private String _userLv;
	private String _zoneID;
	private String _gameID;
    /**
     * One UI-thread task runs initial, then sets the Google channel, then calls the listener with
     * action 0 and null data; in Tank that callback invokes the SDK's onCreate, so onCreate
     * follows initial.
     */
    public void setup(final Activity _parent, final ActionListener listener){	
		parent 	  = _parent;
		currentAct = getCurrentActivity();
		//0-create callback
		currentAct.runOnUiThread(new Runnable() { 
		    public void run() { 
		    	EfunSDK.getInstance().initial(currentAct);
		    	EfunSDK.getInstance().efunChannelType(currentAct,EfunChannelType.CHANNEL_GOOGLE);
		    	listener.callback(0, null);
		    }
		});
    } 

	public String getPlatformPrefix(){
		return "EFD_";
	} 
	
	public String getLoadEnd(JSONObject data){
		return "";
	}
	
	/**
	 * Maps the game's "lan" code to an SDK locale: "id" gives "en_ID", "th" gives "th_TH" and
	 * "zh-Hans" gives "zh_CH". Null data, a missing or empty code, or any other code such as "ko"
	 * gives "en_US". The SDK call runs on the calling thread.
	 */
	public void setLanguage(JSONObject data, ActionListener listener) {
		String language = "";

		if (data != null) {
			language = data.optString("lan");
		}
		
		if (language == null || language.equals("")) {
			language = "en_US";
		} else {
			if (language.equals("id")) {
				language = "en_ID";
			} else if (language.equals("th")){
				language = "th_TH";
			} else if (language.equals("zh-Hans")){
				language = "zh_CH";
			} else {
				language = "en_US";
			}
		}
		
		EfunSDK.getInstance().efunSetLanguage(currentAct, language);
	}

	/**
	 * Saves the listener as loginListener, starts the SDK login on the UI thread and returns "" at
	 * once; the result arrives later in onFinishLoginProcess.
	 */
	public String login(JSONObject data, final ActionListener listener) {	
        loginListener = listener;     
	    currentAct.runOnUiThread(new Runnable() { 
            public void run() { 
		       	EfunLoginEntity entity = new EfunLoginEntity(new OnEfunLoginListener() {
					@Override
					public void onFinishLoginProcess(LoginParameters result) {						
		    			// Codes "1000" and "1006" count as success, and "1101" reports errorCode
		    			// 1; any other code sends no response, so the listener is not called for
		    			// it.
		    			if("1000".equals(result.getCode()) || "1006".equals(result.getCode())) {
		    				//登入成功
			    			_uid          = result.getUserId().toString();
			    			String token  = result.getFbId();
			    			String curtime = String.valueOf(result.getTimestamp());
			    			String newUserFlag = "1";
			    			
			    			int errorCode = 0;
		                    // The response carries _uid, the timestamp as text, the sign, the
		                    // "EFD_" prefix and the getFbId value as token, with newUserFlag fixed
		                    // at "1" and errorCode 0.
		                    JSONObject cppOutput = formatDataLoginData("", _uid, "", curtime, result.getSign(), newUserFlag, errorCode, getPlatformPrefix(), token,"","");
		                    
		                    // If the formatter yields null, error 7 goes to GameAPI.errorHandler
		                    // and the listener gets no response.
		                    if(cppOutput == null) {
		                        GameAPI.errorHandler(7, "formatDataLoginData Login Result Json Error!");
		                    } else {
		                    	JSONObject obj = formatCppData(errorCode, cppOutput);
		                    	GameAPI.outputResponse(13, obj, loginListener);
		                    } 
		    			} else {				
		                    if("1101".equals(result.getCode())) {
		                    	JSONObject obj = formatCppData(1, null);
	                    	    GameAPI.outputResponse(13, obj, loginListener);
		                    }
		                }
					}
	            });
	            EfunSDK.getInstance().efunLogin(parent, entity);
            } 
        });		
		return "";
	}
	
	/**
	 * Each call makes a new Timer. efunPurchaseMsg runs about 500 ms later on that Timer's
	 * thread, then posts the SDK pay call to the UI thread and cancels the Timer. The method itself returns null.
	 */
	public String purchase(final StoreItem item, ActionListener listener){
		purchaseListener = listener;
		
		final Timer t = new Timer();  
		t.schedule(new TimerTask() {  
		    @Override  
		    public void run() {
		    	efunPurchaseMsg(item);  
		    	t.cancel();
		    }  
		}, 500);  	
		
		return null;
	}
	
	/**
	 * Builds the pay request from _uid plus the item's zone, game, user name, level and id, with
	 * customInfo from formatDataCustomInfo, and starts it against parent on the UI thread.
	 */
	private void efunPurchaseMsg(final StoreItem item){
		
		currentAct.runOnUiThread(new Runnable() { 
		    public void run() { 
			    String customInfo = formatDataCustomInfo(item);
				EfunPayEntity efunpayentity = new EfunPayEntity(_uid, item.getZoneID(), item.getGameID(), item.getUserName(), item.getUserLv(), customInfo, item.getID(),new EfunPayCallBack(){

					@Override
					public void onPaySuccess(Bundle arg0) {
					}

					@Override
					public void onPayFailure(Bundle arg0) {
					}
					
				});	   
		    	EfunSDK.getInstance().efunPay(parent, efunpayentity);
		    }

		
	 	});	
	}
    /**
     * 每執行一次 inviteFriend 方法，便會開啟邀請好友網頁。
     */
    public void inviteFriend(String zoneid, String gameid, String pid, String userlv, JSONObject jsonobj) {
    	
    	currentAct.runOnUiThread(new Runnable() { 
		    public void run() { 
		    	EfunWebPageEntity efunWebPageEntity =	new EfunWebPageEntity("https://www.facebook.com/examplegamepage");
		    	EfunSDK.getInstance().efunOpenWebPage(currentAct,efunWebPageEntity);
		    }

		
	 	});	
    }
    public String getChannelID(){		
    	// A null RAY_CHANNEL lookup becomes "", so callers always get a string.
    	String channelId = RayMetaUtil.getMetaValue(getCurrentActivity(), "RAY_CHANNEL", "string");
		if (channelId == null) {
			channelId = "";
		}
		
		return channelId;
	}
    
    public String forceUpdateApp(JSONObject data, ActionListener listener) {
    	String updateUrl = data.optString("updateUrl");
    	
    	if (updateUrl.equals("")) {
    		String packageName = parent.getPackageName();
	    	updateUrl = "market://details?id=" + packageName;
    	}
    	
    	Uri uri = Uri.parse(updateUrl);
    	Intent it = new Intent(Intent.ACTION_VIEW, uri);
    	getCurrentActivity().startActivity(it);
    	
    	return "";
    }
    
    /**
     * Runs on the calling thread: it tears down the platform first, then calls the SDK's
     * onDestroy.
     */
    public void destroy() {
		EfunSDK.getInstance().efunDestoryPlatform(currentAct);
        EfunSDK.getInstance().onDestroy(currentAct);
    }
	
    /**
     * data must not be null; missing keys become "". The panel is shown on the UI thread with
     * _uid, so this call belongs after a successful login.
     */
    public String gameLoginCallback(JSONObject data){
    	_userName = data.optString("username");
    	_userLv   = data.optString("userlv");
    	_zoneID   = data.optString("zoneid");
    	_gameID   = data.optString("gameid");

    	getCurrentActivity().runOnUiThread(new Runnable() { 
					    public void run() { 
						    //顯示效峰平台
						    efunPlatform = new EfunPlatformEntity(_uid, _zoneID, _gameID, _userName, _userLv, "");
						    EfunSDK.getInstance().efunShowPlatform(currentAct, efunPlatform);
					    }
					});
    	return "";
    }
    
    /**
     * The SDK logout is only posted to the UI thread, so super.logout may run and return before
     * it; once the SDK finishes logout, afterLogout hides the platform panel.
     */
    public String logout(JSONObject data, ActionListener listener) {
    	currentAct.runOnUiThread(new Runnable() { 
		    public void run() { 
			    //logout 
			    EfunLogoutEntity logoutEntity = new EfunLogoutEntity(new EfunLogoutListener(){

					@Override
					public void afterLogout() {
						//hide efun platform  	
						EfunSDK.getInstance().efunHiddenPlatform(currentAct);
					}
				   
			    });
                EfunSDK.getInstance().efunLogout(EfunDNYService.this.currentAct, logoutEntity);
		    }
	 	});	
    	return super.logout(data, listener);
    }
    
	/**
	 * The pause, resume, start and stop hooks each post their SDK call to the UI thread and return
	 * the superclass result without waiting for it.
	 */
	public String onGameResume(){
		currentAct.runOnUiThread(new Runnable() { 
		    public void run() { 
		    	EfunSDK.getInstance().onResume(currentAct);
		    }
		});
		
	    return super.onGameResume();
	}
	
	public String onGameStop(){
		currentAct.runOnUiThread(new Runnable() {
		    public void run() { 
		    	EfunSDK.getInstance().onStop(currentAct);
		    }
		});
		
	    return super.onGameStop();
	}

	public String onGamePause(){
		currentAct.runOnUiThread(new Runnable() { 
		    public void run() { 
		    	EfunSDK.getInstance().onPause(currentAct);
		    }
		});
		
	    return super.onGamePause();
	}
	
	public String onGameRestart(){
		currentAct.runOnUiThread(new Runnable() { 
		    public void run() { 

		    }
		});	
		// Unlike the other hooks, onRestart runs on the calling thread before the superclass
		// result is returned.
		EfunSDK.getInstance().onRestart(currentAct); 
	    return super.onGameRestart();
	}

	public String onGameStart(){ 
		currentAct.runOnUiThread(new Runnable() { 
		    public void run() { 
		        //onStart 
	        	EfunSDK.getInstance().onStart(currentAct); 
		    }
		});	
		
	    return super.onGameStart();
	} 
	
	/**
	 * The superclass handles the result first; then the same request code, result code and intent
	 * go to the SDK.
	 */
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent data){
		super.onActivityResult(requestCode, responseCode, data);
		EfunSDK.getInstance().onActivityResult(currentAct, requestCode, responseCode, data);

	}
}
