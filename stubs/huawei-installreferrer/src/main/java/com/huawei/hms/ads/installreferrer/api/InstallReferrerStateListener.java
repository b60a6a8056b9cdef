// Stand-in for the listener type of Huawei's install-referrer SDK, which no registry here serves. The
// Branch SDK's optional Huawei store referrer names it; the JVM's verifier loads it when Branch reads
// that referrer's timestamps after the Play Store referrer answers (ART loads it lazily, so a device
// needs no such class). Branch only connects to Huawei's referrer client when that class exists, and it
// doesn't here, so nothing calls these members.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
