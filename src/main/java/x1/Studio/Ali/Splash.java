/*
 * Shows a full-screen animated splash while it binds to OnlineService, picks login credentials and
 * hands off to Main or back to Start. Credentials come from intent extras when present, otherwise
 * from the default Account. If none are usable, control goes to Start. Once the service connects,
 * LoadingAsyncTask runs the check on a worker thread. Online, a successful check registers
 * OnlineServiceCallback and logs in; the callbacks then chain login, region registration and
 * device-list fetch, ending in Device(). Offline, the LAN list is refreshed and Device() runs
 * after about one second. Failures route through the back-key path to Start.
 */
package x1.Studio.Ali;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import ontop.Studio.Core.Account;
import ontop.Studio.Core.IOnlineServiceCallback;
import ontop.Studio.Core.IServiceCall;
import ontop.Studio.Core.OnlineService;
import ontop.Studio.Core.StandardProcesses;
import ontop.Studio.Core.Tool;

import x.dhj.cam.R;

import x1.oem.UI.xToast;

public class Splash extends Activity {

	/**
	 * Filled in onCreate and only read by the background login thread.
	 */
	private String UserName, PassWord;
	private boolean IsLanInit;

	/**
	 * Binder cast from onServiceConnected; reset to null on disconnect, so each use except in
	 * onPostExecute and the online callbacks checks it first.
	 */
	private IServiceCall Service;

	/**
	 * Created at the end of onCreate; the service connection delivers on the main thread after
	 * onCreate returns, so it normally exists when execute is called.
	 */
	private LoadingAsyncTask lat;

	private ProgressDialog UpdateProgressDialog;

	private ServiceConnection SerConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				// Executing the task here guarantees Service is set before doInBackground reads
				// it.
				Service = (IServiceCall) service;
				if (lat != null) {
					lat.execute(IsOnline ? 1 : 0);
				}
			} catch (Exception ex) {
				Service = null;
				if (ex.getClass().getName().equals("RemoteException")) {
					Log.d("Data", "Service can't registerCallback");
				} else {
					Log.d("Data", "Service can't connected");
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Service = null;
		}
	};
	/**
	 * Gates the login call: stays false when online credentials are missing or empty, so no Login
	 * request is sent.
	 */
	private boolean IsUserInfoOK = false;
	/**
	 * Set only by the back path; makes ExitServiceBind stop the service instead of just detaching
	 * from it.
	 */
	private boolean IsKill = false;
	/**
	 * Set whenever the check returns 1, online or offline; ExitServiceBind additionally requires
	 * IsOnline before unregistering.
	 */
	private boolean IsRegisterServiceCallback = false;
	private Dialog MyDialog = null;

	private boolean IsOnline = true;// 是否是在线观看
	private IOnlineServiceCallback OnlineServiceCallback = new IOnlineServiceCallback.Stub() {
		@Override
		public void LoginCallBack(int Login) throws RemoteException {
			ClearLoadingAsyncTask();
			// Success cancels the loading task and moves on to region registration, whose reply
			// arrives in RegionMonServerCallBack.
			if (Login == 0)// 登录在线成功
			{
				Service.RegionOnlineServer();
			} else {
				// A null event is passed because onKeyDown only switches on the key code.
				onKeyDown(KeyEvent.KEYCODE_BACK, null);// 返回启动界面
			}
		}

		@Override
		public void GetDeviceListCallBack() throws RemoteException {
			Device();
		}

		@Override
		public void RegionMonServerCallBack(int regionmon)
				throws RemoteException {
			// A value of 1 requests the device list; its reply triggers GetDeviceListCallBack and
			// thus Device().
			if (regionmon == 1) {
				System.out.println(".....callback for slpash.....");
				Service.GetDeviceList();

			} else {
				Service.Quit();
				// A binder callback may arrive off the main thread, where no toast can be made.
				runOnUiThread(new Runnable() { public void run() {
				xToast
						.makeText(Splash.this, R.string.str_Login_Error).show();
				}});

			}
		}

		
		@Override
		public void GetPushInfo(String content) throws RemoteException {

		}

	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.s);
		ImageView imageview = findViewById(R.id.imageview);
		imageview.setBackgroundResource(R.anim.splash);

		Thread splashTimer = new Thread() {
			public void run() {
				try {

					ImageView imageview = findViewById(R.id.imageview);
					AnimationDrawable frameAnimation = (AnimationDrawable) imageview
							.getBackground();
					// Retries start() every 100 ms until the drawable reports running, then the
					// thread ends; any exception also ends it silently.
					while (true) {
						sleep(100);
                        if(frameAnimation.isRunning()){
							
							break;
						}else{
							frameAnimation.start();
						}

							}

				} catch (Exception e) {

				}

			}
		};

		// IsKill is still false here, so the bind is always attempted; binding through the
		// application context keeps the connection independent of this activity's window.
		if (SerConnection != null && !IsKill) {
			try {
				this.getApplicationContext().bindService(
						new Intent(this, OnlineService.class), SerConnection,
						Context.BIND_AUTO_CREATE);
			} catch (Exception e) {

			}
		}

		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String Name = (String) bundle.get("Name");
			String Word = (String) bundle.get("Word");
			// Credentials are only validated in online mode; offline, Name and Word are ignored.
			IsOnline = intent.getBooleanExtra("IsOnline", true);
			if (IsOnline) {
				if (Name != null && Word != null) {
					if (Word.length() > 0 && Name.length() > 0) {
						IsUserInfoOK = true;
						UserName = Name;
						PassWord = Word;
					} else {

						xToast.makeText(this,
								R.string.str_UserName_And_PassWord_No_Empty)
								.show();
					}
				} else {

					xToast.makeText(this,
							R.string.str_UserName_And_PassWord_No_Empty).show();
				}
			}
		} else {// 没有参数，从默认帐户读
			Account UserInfo = new Account(this).GetDefault();
			if (UserInfo.IsCompleteInfo()) {
				IsUserInfoOK = true;
				UserName = UserInfo.getUserName();
		
				PassWord = UserInfo.getPassWord();
				
			} else {
				// The incoming intent is reused and retargeted to Start, asking it to skip its
				// startup view. This activity then finishes, although the task and animation below
				// are still created.
				intent.setAction(Intent.ACTION_MAIN);  
				intent.addCategory(Intent.CATEGORY_LAUNCHER);  
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				intent.setClass(this, Start.class);
				Bundle mBundle = new Bundle();
				mBundle.putBoolean("IsNeedStartupView", false);
				intent.putExtras(mBundle);
				startActivity(intent);
				this.finish();
			}
		}

		lat = new LoadingAsyncTask();// 创建异步任务，服务连接后执行

		splashTimer.start();
	}

	private void Device() {
		StandardProcesses Processes = new StandardProcesses(this);
		// Then detaches the callback. IsKill is false here, so the service keeps running for Main.
		Processes.Set(this, true);
	
		if (Service != null) {
			Service.Somatosensory(0);
		}
		ExitServiceBind();
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		if (IsOnline) {
			Tool.IsLogin = true;
		}
		mBundle.putBoolean("isOnline", IsOnline);
		intent.putExtras(mBundle);
		intent.setAction(Intent.ACTION_MAIN);  
		intent.addCategory(Intent.CATEGORY_LAUNCHER);  
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(Splash.this, Main.class);
		startActivity(intent);
		Splash.this.finish();
		// 请求垃圾回收
		System.gc();
	}

	/**
	 * Consumes every key by returning true; only BACK acts. It quits the service, marks the
	 * service for stopping, closes any info dialog and returns to Start.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
				
				if (Service != null) {
					Service.Quit();
				}
				IsKill = true;
				if (MyDialog != null && MyDialog.isShowing()) {
					MyDialog.dismiss();
				}
				Intent intent = new Intent(); 
				intent.setAction(Intent.ACTION_MAIN);  
				intent.addCategory(Intent.CATEGORY_LAUNCHER);  
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(Splash.this, Start.class);
				Bundle mBundle = new Bundle();
				mBundle.putBoolean("IsNeedStartupView", false);
				intent.putExtras(mBundle);
				startActivity(intent);
				this.finish();
			
			
			break;
		}
		return true;
	}

	/**
	 * Cancelling first keeps onPostExecute from using the service after unbinding. unbindService
	 * throws if the connection was never bound, hence the empty catch.
	 */
	protected void onDestroy() {
		ClearLoadingAsyncTask();
		ExitServiceBind();
		try {
			this.getApplicationContext().unbindService(SerConnection);
		} catch (Exception e) {

		}
		super.onDestroy();

	}

	@SuppressWarnings("deprecation")
	private void ExitServiceBind() {

		// Only asks for up to 70 running services, so OnlineService is found only if it appears
		// among them.
		List<ActivityManager.RunningServiceInfo> ServiceList = ((ActivityManager) this
				.getApplicationContext().getSystemService(
						ACTIVITY_SERVICE)).getRunningServices(70);
		if (ServiceIsStart(ServiceList, OnlineService.class.getName())) {
			if (Service != null) {
				if (IsRegisterServiceCallback) {
					if (IsOnline) {
						Service.unregisterCallback(OnlineServiceCallback);
					}
				}


				if (IsKill) {
					this.stopService(new Intent(this, OnlineService.class));
				}
			}
		}
	}

	/**
	 * Linear search by fully qualified class name; stops at the first match and returns false for
	 * an empty list.
	 */
	private boolean ServiceIsStart(
			List<ActivityManager.RunningServiceInfo> mServiceList,
			String ClassName) {
		boolean isStarted = false;
		for (int i = 0; i < mServiceList.size(); i++) {
			
			if (ClassName
					.equals((mServiceList.get(i).service.getClassName()))) {
				isStarted = true;
				break;
			}
		}
		return isStarted;
	}

	private void ClearLoadingAsyncTask() {

		if (lat != null) {
			// FINISHED tasks are left alone; cancel(true) also interrupts a running
			// doInBackground.
			if (lat.getStatus() == AsyncTask.Status.RUNNING
					|| lat.getStatus() == AsyncTask.Status.PENDING) {

				lat.cancel(true);
				Log.d("SSSSSSSSSSS", "~~~!!!!! Canceled ClearLoadingAsyncTask......");
			}
		}
	}

	private class LoadingAsyncTask extends AsyncTask<Integer, Integer, Integer> {

		@Override
		protected void onCancelled() {

			super.onCancelled();
		}

		@Override
		protected Integer doInBackground(Integer... integers) {
			
			// Returns -1 without a bound service, 1 offline without contacting the server,
			// otherwise whatever Service.Check reports.
			if (Service != null) {// 安全检查

				if (IsOnline) {
					return Service.Check(Splash.this);
				} else {
					return 1;
				}
			} else {

				return -1;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Tool.IsLanInit is static, so LAN registration happens once per process even across
			// several splash launches.
			if (!Tool.IsLanInit) {// 初始化局域网
				Service.RegionLanServer();
				Tool.IsLanInit = true;// 防止重复初始化局域网
			
			}
			// Results 0 and 2 take no further step here. Any value other than 0, 1 or 2, for
			// example -1 from a missing service, shows the network error dialog.
			if (result == 0) {
			} else if (result == 1) {
			
				IsRegisterServiceCallback = true;
				if (IsOnline) {
					Service.registerCallback(OnlineServiceCallback);
					// Name resolution blocks on the network, so login runs on its own thread
					// rather than the main thread.
					new Thread(new Runnable() {

						@Override
						public void run() {
								String Host = getResources()
									.getString(R.string.Host).trim();
								// An empty or blank Host resource skips login entirely. The
								// package and time-zone checks only swap the host name before it
								// is resolved.
								if (IsUserInfoOK && Host.length() > 0) {
									if(Splash.this.getPackageName().equals("x.dhj.cam"))
									{
										if(Global.getTimeZone()==7 ||Global.getTimeZone()==9)
										{
											Host="asia-relay.example";//指定时区使用香港地址
										}
								}
								Host = getIP(Host);//根据域名获得IP
								Service.Login(UserName,
								PassWord, Host);
							}

						}
					}).start();

				} else {
					if (Tool.IsLanInit) {
						Service.RefreshLan();
					}
					AutoGoToDeviceList();
				}
			} else if (result == 2) {
			
			} else {
				ShowInfoDialog(R.string.str_Net_Error);
			}
		}

	}

	/**
	 * Returns the numeric address of the first lookup result; an unresolvable name falls back to
	 * the trimmed IP string resource.
	 */
	private String getIP(String host) {
		InetAddress address;
		try {
			address = InetAddress.getByName(host);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			System.out.println("获取失败");
			return (getResources().getString(R.string.IP)).trim();
		}
		return address.getHostAddress();
	}

	private void AutoGoToDeviceList() {
		Thread DelayTimer = new Thread() {
			public void run() {
				try {

					int waited = 0;
					// waited reaches 1 on the first pass, so Device() runs once after a single
					// one-second sleep on this worker thread.
					while (true) {
						waited++;
						sleep(1000);
						if (waited == 1) {
							Device();
							break;
						}
					}

				} catch (Exception e) {

				}

			}
		};
		DelayTimer.start();
	}

	private void ShowInfoDialog(int StringId) {
		// Not cancelable, so the only way out is the button, which follows the same path as the
		// back key.
		AlertDialog.Builder InfoDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(R.string.str_Tips)
				.setMessage(StringId)
				.setPositiveButton(R.string.str_Sure,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								onKeyDown(KeyEvent.KEYCODE_BACK, null);
							}
						});
		MyDialog = InfoDialog.create();

		if (MyDialog != null) {
			if (!MyDialog.isShowing()) {
				MyDialog.show();
			}
		}
	}

}
