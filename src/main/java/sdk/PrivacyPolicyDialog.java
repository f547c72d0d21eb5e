/*
 * Shows a no-title modal asking the user to accept the privacy terms. onCreate resolves the host
 * activity and application context, onCreateView binds the text views and buttons, and onStart
 * sizes the window, fills in the text and attaches the listeners. Agreeing records consent through
 * ConsentStore and closes the dialog. Declining closes it and ends the app's process, and the
 * detail button opens a UserAgreementDialog.
 */
package sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yanxing.sgbbbapp.nearme.gamecenter.R;

public class PrivacyPolicyDialog extends DialogFragment {

    /**
     * Both fields are reassigned in onCreate from getActivity(), so whatever the constructor
     * stored is replaced once the fragment is created.
     */
    public Context appContext;
    public Activity activity;

    private TextView titleView;

    private TextView contentView;

    private Button agreeButton;
    private Button disagreeButton;
    private Button detailButton;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why
     * onCreate, not a constructor, is what the context fields rely on.
     */
    public PrivacyPolicyDialog() {
    }

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Reads the default display's metrics through appContext, so that field must already be set;
     * onStart calls this after onCreate has filled it.
     */
    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        appContext = activity.getApplicationContext();
        //设置Dialog样式和主题
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The no-title feature is requested on this dialog before the fragment adds its content
        // view, since window features cannot be requested once content exists.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        //去掉Dialog标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false the DialogFragment attaches the view itself; onStart uses every
        // field found here, so each lookup must succeed.
        View view = inflater.inflate(R.layout.layout_privacy_policy_dialog,container,false);
        titleView = view.findViewById(R.id.tv_privacy_policy_dialog_title);
        contentView = view.findViewById(R.id.tv_privacy_policy_dialog_content);
        agreeButton = view.findViewById(R.id.tv_privacy_policy_dialog_agree);
        disagreeButton = view.findViewById(R.id.tv_privacy_policy_dialog_detail);
        detailButton = view.findViewById(R.id.go_detail);
        return view;
    }


    @Override
    public void onStart() {

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The window is 96 pixels narrower than the screen and keeps a 285:380 width-to-height
        // ratio; a 1080-pixel screen gives 984 by 984*380/285 = 1312. Multiplying before dividing
        // keeps the integer result exact here.
        int width  = getScreenWidth()-96;
        int height = width*380/285;
        params.width = width;
        params.height = height;
        // Attributes are applied before super.onStart(), which shows the dialog, so it first
        // appears at this size.
        getDialog().getWindow().setAttributes(params);


        super.onStart();

        // Text and listeners are set again on each onStart, giving the same values each time.
        titleView.setText("用户协议与隐私政策");
        contentView.setText("我们会遵循隐私政策收集,使用信息,但不会超过隐私条款内的条例越权强制收集其他信息。\n\nGPS,摄像头,麦克风,相册权限均不会默认开启,只有经过明示授权才会在为实现功能或服务时使用,不会在功能或服务不需要时而通过您授权的权限搜集信息。\n生效日期：2021年10月22日");
        agreeButton.setText("同意并使用");
        disagreeButton.setText("不同意");
        agreeButton.setOnClickListener(new AgreeClickListener());
        disagreeButton.setOnClickListener(new DisagreeClickListener());
        detailButton.setOnClickListener(new DetailClickListener());

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    class DetailClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // This dialog is not dismissed, so it stays open beneath the agreement dialog.
            new UserAgreementDialog(activity).show();
        }
    }

    class DisagreeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PrivacyPolicyDialog.this.dismiss();
            // Declining ends the app's own process right after dismissing, rather than returning
            // control to the activity.
            Process.killProcess(Process.myPid());

        }
    }

    class AgreeClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // Consent is saved through the application context before dismissing, so saving does
            // not depend on this dialog's lifetime.
            ConsentStore.saveConsent(appContext);
            PrivacyPolicyDialog.this.dismiss();
        }
    }



}
