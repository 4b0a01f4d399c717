/*
 * Shows a vehicle plate input field with a popup plate keyboard and a button that switches between
 * plate types. attachLayoutRes supplies the layout, and InputCarNumActivity_ViewBinding assigns
 * mInputView and bt_change. initView relies on those fields being set: it creates the keyboard,
 * attaches it to the input view, and binds the button to the keyboard controller so the button
 * label follows the current plate type.
 */
package com.xy.zs.xingye.activity.carpay;

import android.widget.Button;

import butterknife.BindView;

import com.parkingwang.vehiclekeyboard.core.KeyboardType;
import com.parkingwang.vehiclekeyboard.support.KeyboardInputController;
import com.parkingwang.vehiclekeyboard.support.PopupKeyboard;
import com.parkingwang.vehiclekeyboard.view.InputView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;

public class InputCarNumActivity extends BaseActivity2 {


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_input_carnum;
    }

    @BindView(R.id.input_view)
    InputView mInputView;
    private PopupKeyboard mPopupKeyboard;
    @BindView(R.id.bt_change)
    Button bt_change;

    @Override
    public void initView() {
        super.initView();
        mPopupKeyboard = new PopupKeyboard(this);
        // 附加选择器到InputView
        mPopupKeyboard.attach(mInputView, this);
        // 配置键盘类型
        mPopupKeyboard.getKeyboardView().setKeyboardType(KeyboardType.CIVIL_WJ);
        // 配置控制器以及按钮互相绑定
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(bt_change) {
                    @Override
                    public void onNumberTypeChanged(boolean isNewEnergyType) {
                        // The super call keeps the proxy's own handling of the change. The text is
                        // then overwritten so the button reads 新能源 for a new-energy plate and 普通车
                        // otherwise.
                        super.onNumberTypeChanged(isNewEnergyType);
                        if (isNewEnergyType) {
                            bt_change.setText("新能源");
                        } else {
                            bt_change.setText("普通车");
                        }
                    }
                });
    }

    @Override
    public void initTitle() {
        super.initTitle();

    }



    @Override
    public void setListener() {

    }


}
