// Stand-in for the cocos2d-x plugin-x host: the social protocol the game calls on a social plugin.
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceSocial {
    void configDeveloperInfo(Hashtable<String, String> cpInfo);

    void share(Hashtable<String, String> info);

    void setDebugMode(boolean debug);

    String getSDKVersion();

    String getPluginVersion();
}
