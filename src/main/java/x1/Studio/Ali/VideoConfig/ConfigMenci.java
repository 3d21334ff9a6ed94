/*
 * Configures a device through a bound OnlineService by sending it command strings and reacting to
 * its callbacks. onCreate loads the stored codes from StudyCode into a list, shows a status
 * progress dialog and binds the service. Once connected, the activity registers LanServiceCallback
 * and sends a first request; GetMenCiStatus later closes the dialog and either sets the alarm
 * button's state or finishes the screen. The learning button sends a request and starts a timer
 * that re-sends a poll every three seconds until GetMenCiValue reports a positive code or ten
 * polls pass. A new code is named in a dialog and saved to StudyCode, the list adapter and the
 * "code" preferences; rows can also be renamed or deleted.
 */
package x1.Studio.Ali.VideoConfig;

import android.annotation.SuppressLint;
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
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ontop.Studio.Core.ILanServiceCallback;
import ontop.Studio.Core.IServiceCall;
import ontop.Studio.Core.OnlineService;
import ontop.Studio.Core.StudyCode;
import ontop.Studio.Core.StudyCodeInfo;

import x.dhj.cam.R;

import x1.Studio.Ali.xMenciListAdapter;
import x1.oem.UI.xToast;

public class ConfigMenci  extends Activity{
	
	private Button oadBtn;
	private Button codeingBtn;
	private Button testBtn;
	private ListView codeListView;
	private ImageView returnBtn;
	
	/**
	 * Read from the "hkid" intent extra, defaulting to 0, and passed as the first argument of
	 * every SetSysInfo call.
	 */
	private int   hkid;
	private xMenciListAdapter xma;
	/**
	 * Learning dialog, created lazily by showProgress(1) and reused on later calls.
	 */
	private ProgressDialog progressDialog = null;
	private ProgressDialog progressStatusDialog = null; //轮询正在刷新
	/**
	 * Timer and task exist only while polling; cleanTime cancels both and sets them to null.
	 */
	private Timer timer;
	private MyTimerTask mTimerTask;
	private StudyCode studyCode;
	private List<StudyCodeInfo> studyCodeList; 
    /**
     * Decimal string of the last value from GetMenCiValue, for example 1234 becomes "1234"; it is
     * the key used when a new code is saved.
     */
    private String    mCodeValue; 	
    /**
     * Preferences file "code" mapping each code value to its alias, written after every successful
     * insert or rename.
     */
    private SharedPreferences codeFlag = null;	
	private Dialog DelDialog = null; 	
    /**
     * Null until the bind completes, after a disconnect and after a failed registration; each
     * button handler checks it first.
     */
    private IServiceCall Service; 
	
	private ServiceConnection serviceConnection = new ServiceConnection() 
	{
		// Runs on the main thread once the bind in onCreate succeeds; until then Service is null
		// and the button handlers that call it do nothing.
		public void onServiceConnected(ComponentName name, IBinder service) 
		{
			try 
			{			
				Service = (IServiceCall) service;
				Service.registerCallback(LanServiceCallback);
				// The first request is sent only after the callback is registered, so the reply
				// can reach LanServiceCallback.
				Service.SetSysInfo(hkid, 110, "209", 0);
			} 
			catch (Exception ex) 
			{
				// Left null on failure, so the buttons stay inert.
				Service = null;
				if(ex.getClass().getName().equals("RemoteException")){
					Log.d("Data", "Service can't registerCallback");
				}else{
					Log.d("Data", "Service can't connected");
				}
			}		
		}
		public void onServiceDisconnected(ComponentName name) 
		{
			Service = null;
		}
	};	
	 				
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.menci);  
		
		codeFlag   =  getSharedPreferences("code", Activity.MODE_PRIVATE); //private
		hkid       = getIntent().getIntExtra("hkid", 0);
		
		studyCode = new StudyCode(this);
		// The adapter shares this list, and every later insert, rename or delete mutates it and
		// then reassigns it to the adapter's DataSource.
		studyCodeList = studyCode.GetCodeList();
		
		initView();		
		// Bound through the application context, matching the unbind in ExitServiceBind, which
		// also uses the application context.
		this.getApplication().bindService(new Intent(this, OnlineService.class),serviceConnection, Context.BIND_AUTO_CREATE);		
	}

	
	@Override
	protected void onDestroy() {
		// Stops any code polling, then unbinds before the activity is torn down.
		cleanTime();
		ExitServiceBind();
		super.onDestroy();
	}

	
	private void initView() { 
		
		// The status dialog opens before any view is wired and stays up until GetMenCiStatus or
		// cleanTime closes it.
		showProgress(2);
		
		oadBtn = findViewById(R.id.oad_btn);
		oadBtn.setOnClickListener(new onOabBtnListener());
		
		codeingBtn = findViewById(R.id.codeing_btn);
		codeingBtn.setOnClickListener(new onCodeingBtnListener());
		
		testBtn = findViewById(R.id.test_btn);
		testBtn.setOnClickListener(new onTestBtnListener());		
		
		codeListView = findViewById(R.id.menci_list);
		// IconOnClickListener goes to the adapter, which tags each row icon with its position.
		xma = new xMenciListAdapter(this, studyCodeList, IconOnClickListener);
		codeListView.setAdapter(xma);
		
		codeListView.setOnItemLongClickListener(new onCodeListViewLongClick());
				
		returnBtn = findViewById(R.id.btn_return);
		returnBtn.setOnClickListener(new onBackBtnClick());
	}
	
	
	/**
	 * Always unbinds; stops only when the service appears among the at most 10 running services
	 * returned and a binder was obtained.
	 */
	private  void ExitServiceBind(){
		if(serviceConnection != null){
	  	   try{
			  getApplicationContext().unbindService(serviceConnection);	  
		   }catch(Exception er)
		   {
			  er.printStackTrace();
		   }
	    }//end  serviceConnection
		ActivityManager  activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 10 running services are searched.
		List<ActivityManager.RunningServiceInfo> ServiceList = activityManager.getRunningServices(10);		
		if(ServiceIsStart(ServiceList,OnlineService.class.getName())){
			if(Service != null){
		      getApplicationContext().stopService(new Intent(this, OnlineService.class));	
			}//end	iService 
		}
	}
	
	
	/**
	 * Linear scan that returns true on the first class-name match and false for an empty list.
	 */
	private boolean ServiceIsStart(List<ActivityManager.RunningServiceInfo> mServiceList,String className){
		boolean isExists=false;
		for(int i=0;i<mServiceList.size();i++)
	    {
	     if(className.equals(mServiceList.get(i).service.getClassName()))
	     {
	    	 isExists =true;
	    	 break;
	     }
	    }
		return isExists;
	}
	
	@SuppressWarnings("deprecation")
	private void setMenciStatus(int status){
		// State 1 shows the alarm label and wires onOabBtnListener, and state 2 shows the removal
		// label and wires onCabBtnListener, so one button alternates between the two commands. Any
		// other value leaves the button unchanged.
		switch(status){
		case 1:
			oadBtn.setText(R.string.DoorContactConfig_alarm);			
			oadBtn.setOnClickListener(new onOabBtnListener());
			break;
		case 2:
			oadBtn.setText(R.string.DoorContactConfig_removeAlarm);
			oadBtn.setOnClickListener(new onCabBtnListener());			
			break;					
		}
	}
	
	class onOabBtnListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {			
			if(Service == null) return;
			// The button flips to state 2 locally, without waiting for a reply from the service.
			Service.SetSysInfo(hkid, 110, "205",0);			
			setMenciStatus(2);
		}

	}

	class onCabBtnListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if(Service == null) return;
			Service.SetSysInfo(hkid, 110, "206",0);
			setMenciStatus(1);
		}

	}

	class onCodeingBtnListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if(Service == null) return;
			Service.SetSysInfo(hkid, 110, "204",0);		
			mTimerTask = new MyTimerTask();     			//新建一个任务 
			timer = new Timer(true);     				    //新建定时器
			// The first poll runs after 1 s and then every 3 s, so the tenth and last poll comes 1
			// + 9 × 3 = 28 s after the click. Timer(true) runs on a daemon thread.
			timer.schedule(mTimerTask,1000, 3000);			
			showProgress(1);
		}

	}

	class onTestBtnListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if(Service == null) return;
			Service.SetSysInfo(hkid, 110, "207",0);

		}

	}
	
	
	///////////////////////////////////////////////////////////////////////////////	
	private void showProgress(int flag){
		
		// Flag 1 shows the learning dialog and flag 2 the status dialog, which the back key can
		// cancel. A hidden existing dialog is shown again rather than rebuilt, and other flags do
		// nothing.
		switch(flag){
		case 1:
			if (progressDialog == null) {
				String  message = getResources().getString(R.string.DoorContactConfig_studing);							
				progressDialog = ProgressDialog.show(ConfigMenci.this, "", message);				
			} else if (!progressDialog.isShowing()) {			
				progressDialog.show();
			} 
			break;
		case 2:
			if (progressStatusDialog == null) {						
				String  message  = getResources().getString(R.string.DoorContactConfig_gettingDoorContactState);				
				progressStatusDialog = ProgressDialog.show(ConfigMenci.this, "", message);
				progressStatusDialog.setCancelable(true);				
			} else if (!progressStatusDialog.isShowing()) {			
				progressStatusDialog.show();
			}
			break;
		
		}		
	}
	  /////////////////////////////////////编辑界面////////////////////////////////////////
	//定义编辑布局元素
	private void showEditAlias(final int postion){
		LayoutInflater inflater = this.getLayoutInflater();
		View layout = inflater.inflate(R.layout.menci_dialog, findViewById(R.id.dialog));
		final EditText et = layout.findViewById(R.id.etname);
			
		String text="";
		// A negative position means a newly learned code, so the field starts empty; otherwise the
		// row's current alias is prefilled for renaming.
		if(postion<0){
			text  = getResources().getString(R.string.DoorContactConfig_studySuccessMessage) ;
		}else{
			text  = getResources().getString(R.string.DoorContactConfig_renameMessage) ;					
			et.setText(studyCodeList.get(postion).getAlias());
		}	
		try{		
			new AlertDialog.Builder(this)
			.setTitle(text)// 标题
			.setView(layout)// 设置视图
			.setPositiveButton(R.string.str_Sure, new DialogInterface.OnClickListener() {// 确定按钮事件			
				public void onClick(DialogInterface dialog, int which) {				
				// The position is passed on unchanged, so doSaveData picks insert or update from
				// the same sign test.
				doSaveData(et,postion);
				dialog.dismiss();
			    }
		    }).setNegativeButton(R.string.str_Cancel, null).show();				     
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}	
	/////////////////////////
	private  View.OnClickListener IconOnClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// The tag must hold the row position as an integer string, since a non-numeric tag
			// makes parseInt throw NumberFormatException.
			showEditAlias(Integer.parseInt(v.getTag().toString()));
		}		
	};	

	
	/**
	 * Used when GetMenCiStatus reports zero or less: the screen finishes and a toast explains why.
	 */
	private void ShowCloseDialog(){
		goBack();
		xToast.makeText(this,R.string.DoorContactConfig_doorContactStateNoDevice).show();
	}

	private  void goBack(){          
		this.finish();
	}
	

	private void  ShowDelDialog(final int position){
		String  Text = getResources().getString(R.string.DoorContactConfig_deleteMessage) ;
		DelDialog = new AlertDialog.Builder(ConfigMenci.this).setMessage(Text)
		.setPositiveButton(R.string.str_Sure, new DialogInterface.OnClickListener() {	
			public void onClick(DialogInterface dialog, int which) {      		  
				// The code is deleted from the store by its value first; the list and adapter
				// change only when Del returns true.
				if(studyCode.Del(studyCodeList.get(position).getCodeValue())){
					studyCodeList.remove(position);
					xma.DataSource = studyCodeList;
					xma.notifyDataSetChanged();
				}
			}
		}).setNegativeButton(R.string.str_Cancel, new DialogInterface.OnClickListener() {				
			public void onClick(DialogInterface dialog, int whichButton) {    				  
			}
		}).create();//创建Dialog
		if(!DelDialog.isShowing()){
			DelDialog.show();
		}		
	}	
	
	
	class onBackBtnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			goBack();	
		}
	}
	
	class onCodeListViewLongClick implements AdapterView.OnItemLongClickListener{

		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View view, int position,long id) {
			ShowDelDialog(position);		
			// Returning false leaves the long click unconsumed.
			return false;
		}
		
	}
	
    private void doSaveData(EditText et,int postion){
    	String alias = et.getText().toString();	
    	// An empty alias falls back to the code value: the one just received for a new code, the
    	// row's own when renaming.
    	if(alias.equals("")){
    		alias = postion<0 ? mCodeValue : studyCodeList.get(postion).getCodeValue();
    	}
    	
    	if(postion<0){
    		insertData(alias);
    	}else{
    		updateData(alias,postion);
    	}
	}
	
    //数据库插入 已经写跟新状态    	
	private  void insertData(String alias){
		// mCodeValue is the key here, and the list, adapter and preferences change only if the
		// store insert succeeds.
		if(studyCode.insert(mCodeValue,alias)){
			StudyCodeInfo sc = new StudyCodeInfo();
			sc.setAlias(alias);
			sc.setCodeValue(mCodeValue);
			
			studyCodeList.add(sc);
			xma.DataSource = studyCodeList;
			xma.notifyDataSetChanged();
			
			// commit writes the preferences synchronously before returning.
			codeFlag.edit().putString(mCodeValue,alias).commit();
		}		
	}
	
	private  void updateData(String alias,int postion){
		String codeValue = studyCodeList.get(postion).getCodeValue();
		// The row keeps its code value; only its alias changes, in the store, the list entry and
		// the preferences.
		if(studyCode.Update(codeValue,alias)){
			studyCodeList.get(postion).setAlias(alias);
			xma.DataSource = studyCodeList;
			xma.notifyDataSetChanged();			
			codeFlag.edit().putString(codeValue,alias).commit();
		}
	}	
	
	///////////////////////////////////////////////////////////////////////////////
	private void cleanTime(){
		// Closes both dialogs, then cancels and clears the task and timer, so a repeat call only
		// rechecks the dialogs.
		closeProgressDialog();
		if(mTimerTask != null){
			mTimerTask.cancel();
			mTimerTask = null;
		}
		if(timer != null){
			timer.cancel();
			// purge drops cancelled tasks from the timer queue.
			timer.purge();
			timer= null;
		}
	}
	
    
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)		
		{
		switch(msg.what)
		{
	    case 1:
	    	showEditAlias(-1);
		    break;
        }
	}};
	
	
    class MyTimerTask  extends TimerTask{
	   /**
	    * The counter belongs to each task instance, so every learning click starts again from 0.
	    */
	   int count=0;
	   @Override
	   public void run() {
		count++; 
		if(Service != null) Service.SetSysInfo(hkid, 110, "208",0);	
		// The tenth run stops polling and closes the dialogs even if no code has arrived.
		if(count == 10){
			cleanTime();
		}	
	    }
    } 
    
      	
    private void closeProgressDialog() 
	{
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if(progressStatusDialog != null && progressStatusDialog.isShowing()){
			progressStatusDialog.dismiss();
		}
	}
	

    	  
    /**
     * Only posts message 1 to mHandler, moving the naming dialog off the callback thread.
     */
    class MyThread implements Runnable {      
        public void run() {         
        	Message msg=new Message();
    	    msg.what = 1; 	
    	    mHandler.sendMessage(msg);
        }   
    }
    
    
    private ILanServiceCallback LanServiceCallback = new ILanServiceCallback.Stub()
	{
		// The callbacks this screen does not use have empty bodies.
		public void GetDeviceListCallBack(int hkid,int ChannelCount,String Devid,String DevType,String AudioType,String Name)throws RemoteException{}
		public void GetAlarmMail(String mailInfo)throws RemoteException 
		{	
		
		}
		public void GetWifiInfo(String wifiInfo)throws RemoteException{
			
		}

		public void GetMenCiValue(int value)throws RemoteException 
		{
			// Stored even when the value is zero or negative.
			mCodeValue = value+"";
			System.out.println(mCodeValue+"...");
			// Only a positive value ends polling, while zero or a negative value leaves the timer
			// running.
			if(value>0){
				cleanTime();
				 for(int i=0;i<studyCodeList.size();i++){
				        // The duplicate check compares strings against the stored code values; a
				        // match shows a toast on the UI thread and opens no dialog.
				        if(mCodeValue.equals(studyCodeList.get(i).getCodeValue())){				        	
				    	    runOnUiThread(new Runnable() { public void run() {
				    	    xToast.makeText(ConfigMenci.this, R.string.DoorContactConfig_studyFailedMessage_exist).show();
				    	    }});
				     	   return;
				    	}
				    }
				 // Reached only for a new positive code, so the naming dialog opens with position
				 // -1.
				 MyThread thread = new MyThread();
				 Thread mThread = new Thread(thread);      
				 mThread.start();
			}
		}

		@Override
		public void GetMenCiStatus(final int value)throws RemoteException {
			// A binder callback may arrive off the main thread, so the views are touched on it.
			runOnUiThread(new Runnable() { public void run() {
			closeProgressDialog();
			// Zero or less finishes the screen, and a positive value is passed to setMenciStatus.
			if(value<=0){
				ShowCloseDialog();
			}else{
			     setMenciStatus(value);
			}
			}});
		}
		
		public void GetNasParam(String value)throws RemoteException{}

	};  

}
