package referrer;

import android.content.Context;
import android.content.Intent;

import io.branch.referral.AppStoreReferrer;

/**
 * Hands the store's INSTALL_REFERRER broadcast to Branch, the app's other install tracker: Branch reads
 * the referrer's parameters (its link click id, full-app conversion) into its preferences for the next
 * session it opens.
 */
public class InstallReferrerForwarder extends AppStoreReferrer {

    public void onReceive(Context context, Intent intent) {
        // The broadcast carries no click or install-begin times.
        processReferrerInfo(context, intent.getStringExtra("referrer"), 0, 0);
    }
}
