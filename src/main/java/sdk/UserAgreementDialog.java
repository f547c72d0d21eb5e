package sdk;

import android.app.Activity;
import android.app.Dialog;

import com.yanxing.sgbbbapp.nearme.gamecenter.R;

/**
 * Shows the user agreement; back or a touch outside closes it.
 */
public class UserAgreementDialog extends Dialog {

    public UserAgreementDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.layout_user_agreement_dialog);
        setCanceledOnTouchOutside(true);
    }
}
