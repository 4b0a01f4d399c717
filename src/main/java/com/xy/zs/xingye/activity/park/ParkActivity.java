/*
 * Parking fee entry screen, where the user picks a car park and types a plate on a popup vehicle
 * keyboard. Confirming, either by the keyboard's confirm key or by bt_sure, checks the park and
 * the plate length, saves the plate, shows loading and starts CarLoginP.login. onLoginSuccess
 * stores the token and user code and chains CarTempMesP.getTempCarMes, and on success
 * TempCarMesAactivity opens with the result. mPark comes from the saved "current_park" id or from
 * the ParksActivity result. A static instance reference lets finishSelf close the screen from
 * elsewhere.
 */
package com.xy.zs.xingye.activity.park;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.parkingwang.vehiclekeyboard.core.KeyboardEntry;
import com.parkingwang.vehiclekeyboard.core.KeyboardType;
import com.parkingwang.vehiclekeyboard.support.KeyboardInputController;
import com.parkingwang.vehiclekeyboard.support.PopupKeyboard;
import com.parkingwang.vehiclekeyboard.view.InputView;
import com.parkingwang.vehiclekeyboard.view.KeyboardCallback;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.park.api.CarLoginP;
import com.xy.zs.xingye.activity.park.api.CarLoginView;
import com.xy.zs.xingye.activity.park.api.CarTempMesP;
import com.xy.zs.xingye.activity.park.api.CarTempMesView;
import com.xy.zs.xingye.activity.park.api.CarTempPayView;
import com.xy.zs.xingye.bean.Park;
import com.xy.zs.xingye.bean.TempCarMsg;
import com.xy.zs.xingye.manager.ParkManager;
import com.xy.zs.xingye.third.bean.UserResult;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;

public class ParkActivity extends BaseActivity2 implements CarLoginView,CarTempMesView,CarTempPayView {
	// 安全键盘Popup
	private PopupKeyboard mPopupKeyboard;
	@BindView(R.id.input_view)
     InputView mInputView;
    /**
     * mtoken and userCode are set only by onLoginSuccess and are passed on to the temp-car request
     * and the next screen.
     */
    private String  mtoken;
    private String userCode;
	@BindView(R.id.bt_change)
	Button bt_change;
	@BindView(R.id.bt_sure)
	Button bt_sure;
	@BindView(R.id.tv_type)
	TextView  tv_type;
	@BindView(R.id.tv_park)
	TextView tv_park;
	@BindView(R.id.iv)
	ImageView iv;
	@BindView(R.id.rl_park)
	RelativeLayout rl_park;
	/**
	 * Stays null until a park is restored or picked; both confirm paths refuse to continue while
	 * it is null.
	 */
	private Park mPark;
	private TempCarMsg tcm;

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_input_carnum;
	}

	@Override
	public void initView() {
		super.initView();
		setNoShow();
		mPopupKeyboard = new PopupKeyboard(this);
		// 附加选择到目标View
		mPopupKeyboard.attach(mInputView, this);
		mPopupKeyboard.getKeyboardView().setKeyboardType(KeyboardType.CIVIL_WJ);
		// The plate-type switch is bound to bt_change. Its callback writes "新能源" or "普通车" into
		// tv_type, and the confirm paths compare that text to choose the required plate length.
		mPopupKeyboard.getController().bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(bt_change) {
			@Override
			public void onNumberTypeChanged(boolean isNewEnergyType) {
				super.onNumberTypeChanged(isNewEnergyType);
				if (isNewEnergyType) {
					tv_type.setText("新能源");
					bt_change.setText("");
				} else {
					tv_type.setText("普通车");
					bt_change.setText("");

				}
			}
		});

	}

    @Override
	public void onLoginError(String msg) {
		hideLoading();
        showToast(msg);
	}

    /**
     * Receives the result of the login started by a confirm path; a null bean ends the chain here.
     */
    @Override
    public void onLoginSuccess(UserResult bean) {
        if (bean != null) {
            Logger.json("login "+bean.toString());
            userCode=bean.userCode;
			mtoken=bean.token;
			// The plate is read again here, at callback time, not taken from the moment of
			// confirmation.
			new CarTempMesP(this).getTempCarMes(mPark.realmGet$primary_code(),mtoken,userCode, mPark.realmGet$car_code(),mInputView.getNumber());
        }
    }

	@Override
	public void onTempCarMesError(String msg) {
         hideLoading();
		showToast(msg);

	}

	@Override
	public void onTempCarMesSuccess(TempCarMsg bean) {
		// The loading indicator shown at confirm time is hidden on this success path and on both
		// error callbacks.
		hideLoading();
         tcm=bean;
		Intent intent=new Intent(this,TempCarMesAactivity.class);
		// TempCarMesAactivity must read the keys "msg", "token" and "usercode"; TempCarMsg goes
		// through putExtra's Serializable or Parcelable form.
		intent.putExtra("msg", bean);
		intent.putExtra("token",mtoken);
		intent.putExtra("usercode",userCode);
		startActivity(intent);


	}

	/**
	 * Pay callbacks only toast; they do not hide the loading indicator.
	 */
	@Override
	public void onParkError(String msg) {
           showToast(msg);
	}

	@Override
	public void onParkSuccess(String msg) {
           showToast(msg);
	}

	@Override
	public void setListener() {
		// 键盘回调
		mPopupKeyboard.getKeyboardView().addKeyboardCallback(new KeyboardCallback() {
			@Override
			public void onUpdateKeyboard(KeyboardEntry entry) {

			}

			@Override
			public void onTextKey(String text) {

			}

			@Override
			public void onDeleteKey() {

			}

			@Override
			public void onConfirmKey() {
				if (mPark==null){
					showToast("请选择停车场");
					return;
				}
				// The required length is 7 when tv_type reads "普通车" and 8 otherwise, so "豫A12345"
				// (7 characters) passes only as an ordinary car.
				if (mInputView.getNumber().length()!=(tv_type.getText().equals("普通车")?7:8)){
					showToast("请输入正确车牌号");
					return;
				}
				// The plate is saved before the request, so initCarNo restores it next time even
				// if the login fails.
				saveCarNo();
				showLoading();
				new CarLoginP(ParkActivity.this).login(mPark.realmGet$wybm(), mPark.realmGet$primary_code());
			}
		});

		// 添加输入变化回调
		mInputView.addOnItemSelectedListener(new InputView.OnItemSelectedListener() {
			@Override
			public void onSelected(int index) {
			}
		});
		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Repeats the keyboard confirm checks with if/else; the two paths must be changed
				// together.
				if (mPark==null){
					showToast("请选择停车场");
					return;
				}
				if (tv_type.getText().equals("普通车")) {
					if (mInputView.getNumber().length()!=7){
						showToast("请输入正确车牌号");
						return;
					}

				}else  {
					if (mInputView.getNumber().length()!=8){
						showToast("请输入正确车牌号");

						return;
					}
				}
				saveCarNo();
				showLoading();
		        new CarLoginP(ParkActivity.this).login(mPark.realmGet$wybm(), mPark.realmGet$primary_code());

			}
		});
		rl_park.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Request code 0; the chosen park comes back in onActivityResult as result code 1
				// with an "id" extra.
				startActivityForResult(new Intent(ParkActivity.this, ParksActivity.class),0);
				Utils.openNewActivityAnim(ParkActivity.this,false);
			}
		});
	}

	private void saveCarNo() {
		// Stored under "last_car_no", the key initCarNo reads.
		SPUtils.put("last_car_no",mInputView.getNumber());
    }

	/**
	 * Points to the latest created instance until it is destroyed, so finishSelf can close this
	 * screen from elsewhere.
	 */
	private static ParkActivity instance;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTempActivity();
		// Keeps the newest instance so finishSelf can find it.
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points here, so destroying an older instance does not drop a
		// newer one.
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public void initData() {
		super.initData();
		initPark();
		initCarNo();
	}

	/**
	 * Restores the last plate and its type from its length: 7 characters selects an ordinary
	 * plate, and any other non-empty length selects new energy (for example "豫A123456", 8
	 * characters, gives true). With nothing saved, the keyboard starts at "豫" as an ordinary
	 * plate.
	 */
	private void initCarNo() {
		String car_no= (String) SPUtils.get("last_car_no","");
		if (car_no!=null&&!car_no.equals("")) {
	    	if (car_no.length()==7){
				mPopupKeyboard.getController().updateNumberLockType(car_no,false);
			}else {
				mPopupKeyboard.getController().updateNumberLockType(car_no,true);
			}
		}else {
			mPopupKeyboard.getController().updateNumberLockType("豫",false);
		}
	}

	private void initPark() {
		// -1 is the default that means no park has been saved, and in that case mPark stays null.
		int id= (int) SPUtils.get("current_park",-1);
		if (id!=-1){
			mPark= ParkManager.getPark(id);
			tv_park.setText(mPark.realmGet$name());
		}
	}

	@Override
	public void initTitle() {
		super.initTitle();
		iv_back.setImageResource(R.mipmap.up);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.hiddenKeyBoard(ParkActivity.this);
				Utils.exitActivityAndBackAnim(ParkActivity.this,true);
			}
		});
		tv_center_title.setVisibility(View.VISIBLE);
		tv_center_title.setText("停车缴费");
		tv_end_title.setVisibility(View.VISIBLE);
		tv_end_title.setText("停车记录");
		tv_end_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity( ParkRecordActivity.class);
				Utils.openNewActivityAnim(ParkActivity.this,false);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With data present, only result code 1 and a valid id change the park. With no data, the
		// park is re-read from the saved "current_park" id.
		if (data!=null) {
			if (resultCode == 1) {
				if (data.getIntExtra("id", -1) != -1) {
					mPark = ParkManager.getPark(data.getIntExtra("id", -1));
					tv_park.setText(mPark.realmGet$name());
				}
			}
		}else {
			initPark();
		}
	}
	/**
	 * Does nothing when no instance is alive.
	 */
	public static void finishSelf(){
		if (instance!=null){
			instance.finish();
		}
	}
	/**
	 * Hides the navigation bar in immersive mode by setting systemUiVisibility on the window
	 * attributes and writing them back.
	 */
	private void setNoShow() {
		Window _window = getWindow();
		WindowManager.LayoutParams params = _window.getAttributes();
		// 隐藏导航栏并使用沉浸模式
		params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE;
		_window.setAttributes(params);
	}
}
