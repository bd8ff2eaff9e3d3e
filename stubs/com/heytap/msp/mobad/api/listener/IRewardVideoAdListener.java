// Stand-in for the HeyTap ad SDK (served by no registry).
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onReward(Object... objects);
    void onAdSuccess();
    void onAdFailed(int code, String msg);
    @Deprecated
    void onAdFailed(String msg);
    void onVideoPlayComplete();
    void onVideoPlayError(String msg);
    void onVideoPlayStart();
    void onVideoPlayClose(long l);
    void onLandingPageOpen();
    void onLandingPageClose();
    void onAdClick(long l);
}
