/*
 * Integer resource ids for three VK SDK string resources.
 */
package com.vk.api.sdk;

public final class R$string {
    public static final int vk_captcha_hint = 0x7f1203d7;
    public static final int vk_confirm = 0x7f1203d8;
    public static final int vk_retry = 0x7f1203d9;
}
