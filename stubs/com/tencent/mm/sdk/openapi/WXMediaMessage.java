// Stand-in for WeChat on the device: a message with its media, thumbnail and description.
package com.tencent.mm.sdk.openapi;

/**
 * This stub has no title field, unlike WeChat's WXMediaMessage, which has one.
 */
public class WXMediaMessage {
    public WXImageObject mediaObject;
    public byte[] thumbData;
    public String description;
}
