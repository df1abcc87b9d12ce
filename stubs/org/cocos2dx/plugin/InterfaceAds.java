// Stand-in for the cocos2d-x plugin-x host: the ads protocol the game calls on an ads plugin.
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceAds {
    void configDeveloperInfo(Hashtable<String, String> devInfo);

    void showAds(int adsType, int sizeEnum, int pos);

    void hideAds(int adsType);

    void spendPoints(int points);

    void setDebugMode(boolean debug);

    String getSDKVersion();

    String getPluginVersion();
}
