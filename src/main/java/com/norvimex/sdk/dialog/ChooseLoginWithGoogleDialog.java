/*
 * Shows a login-choice dialog that cannot be cancelled and offers both a Facebook and a Google
 * entry. Its layout is picked by screen orientation, its policy text by the SDK locale, and its
 * checkbox is ticked each time the view is built. A tap on either entry is checked against that
 * box. If the box is unticked, the tap reports POLICY_UNCHECKED through UserHandle.onLoginFail and
 * the dialog stays open; if it is ticked, the tapped view goes to the listener stored by
 * setClickListener and the dialog closes. me() returns one shared instance, and setClickListener
 * has to be called before any tap.
 */
package com.norvimex.sdk.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.R;
import com.norvimex.sdk.constant.EgmSDKConstant.Locale;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.dialog.listener.IClickListener;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.service.third.manager.FaceBookAuthManager;

/**
 * @describe 到登录的类型（Google）
 */
public class ChooseLoginWithGoogleDialog extends DialogFragment implements View.OnClickListener {
    /**
     * 登录方式点击事件
     * Static, so an instance that the system recreates, as on rotation, keeps it.
     */
    protected static IClickListener _clickListener;
    /**
     * Set in each onCreateView; onClick reads it to decide whether a tap on either entry is passed
     * on.
     */
    private CheckBox _checkbox;

    /**
     * 构造器
     */
    public ChooseLoginWithGoogleDialog() {
        // An empty argument bundle, so getArguments() returns a bundle rather than null.
        setArguments(new Bundle());
        // Back presses and taps outside do not close the dialog; in this class only a passed-on
        // tap calls dismiss.
        setCancelable(false);
    }

    /**
     * Every call returns the same object, built the first time the enum is used; instances the
     * system recreates are separate objects.
     */
    public static ChooseLoginWithGoogleDialog me() {

        return ChooseLoginWithGoogleDialogSingleton.INSTANCE.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FaceBookAuthManager.me().init();

        int dialogId = 0;

        // Orientation comes from the SDK's activity, not from this fragment; square or undefined
        // orientations fall to the landscape layout.
        boolean portrait = EgmSDK.me().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        if (portrait) {
            // The layout is looked up by name in the activity's package rather than through R;
            // these names carry a Google-login suffix, so the layouts differ from the
            // Facebook-only ones.
            dialogId = EgmSDK.me().getActivity().getResources().getIdentifier("dialog_choose_login_portrait_with_google_login", "layout", EgmSDK.me().getActivity().getPackageName());
        } else {
            dialogId = EgmSDK.me().getActivity().getResources().getIdentifier("dialog_choose_login_landscape_with_google_login", "layout", EgmSDK.me().getActivity().getPackageName());
        }

        // This has to run before the dialog gets its content, which happens after onCreateView
        // returns; otherwise Android rejects the feature request.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Window window = getDialog().getWindow();

        // The content view only supplies layout parameters; attachToRoot is false, and the dialog
        // attaches the returned view itself.
        final View view = inflater.inflate(dialogId, window.findViewById(android.R.id.content), false);

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //设置弹出内容为宽度全屏，高度自定义
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //设置位置
        window.setGravity(Gravity.CENTER);

        //设置动画
        window.setWindowAnimations(R.style.animTranslateBottom);

        final TextView tvFacebook = view.findViewById(R.id.tv_Facebook);

        // Both this view and tv_Facebook have to exist in each of the two layouts, since both get
        // a listener below.
        final TextView tvGoogle = view.findViewById(R.id.tv_Google);

        _checkbox = view.findViewById(R.id.checkbox);

        final TextView checkboxText = view.findViewById(R.id.checkbox_text);

        int resId = 0;

        // Any locale code other than 0 or 1, such as ENGLISH (2), falls to the default and gets
        // the English policy text.
        switch(EgmSDK.me().getLocale()){
            case Locale.SIMPLIFIED_CHINESE:
                resId = EgmSDK.me().getActivity().getResources().getIdentifier("policyText_zh_cn", "string", EgmSDK.me().getActivity().getPackageName());
                break;
            case Locale.TRADITIONAL_CHINESE:
                resId = EgmSDK.me().getActivity().getResources().getIdentifier("policyText_zh_tw", "string", EgmSDK.me().getActivity().getPackageName());
                break;
            default:
                resId = EgmSDK.me().getActivity().getResources().getIdentifier("policyText_en", "string", EgmSDK.me().getActivity().getPackageName());
        }

        // resId is an int resource id, so setText loads the string it names rather than showing a
        // number.
        checkboxText.setText(resId);

        // The box starts ticked every time the view is built, so a tap is refused only after the
        // user unticks it.
        if (!_checkbox.isChecked()) {
            _checkbox.setChecked(true);
        }

        tvFacebook.setOnClickListener(this);

        // Both entries share this one handler, so the policy check applies to Google and Facebook
        // alike.
        tvGoogle.setOnClickListener(this);

        return view;
    }

    /**
     * 点击事件处理，未勾选协议时登录失败
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (!_checkbox.isChecked()) {
            UserHandle.onLoginFail(ResponseCode.POLICY_UNCHECKED);

            return;
        }

        // The listener gets the tapped view and can tell Facebook from Google by its id; it has to
        // have been set, or this throws a NullPointerException.
        _clickListener.onClick(v);

        // Dismissed only after the listener returns; a failed policy check returns earlier and
        // leaves the dialog showing.
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 显示视图
     *
     * @param manager
     */
    public void show(final FragmentManager manager) {
        // Uses the fixed tag "dialog", the same tag the Facebook-only dialog uses.
        show(manager, "dialog");
    }

    /**
     * 设置点击事件
     *
     * @param clickListener
     */
    public void setClickListener(final IClickListener clickListener) {
        // Stored in a static field, so the last call applies to every instance of this class.
        _clickListener = clickListener;
    }

    /**
     * @describe 枚举单例实现方式
     */
    private enum ChooseLoginWithGoogleDialogSingleton {
        INSTANCE;

        private final ChooseLoginWithGoogleDialog instance;

        //枚举类型是线程安全的，并且只会装载一次
        ChooseLoginWithGoogleDialogSingleton() {
            instance = new ChooseLoginWithGoogleDialog();
        }

        public ChooseLoginWithGoogleDialog getInstance() {
            return instance;
        }
    }
}
