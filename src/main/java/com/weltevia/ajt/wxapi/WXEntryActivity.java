/*
 * Reuses the Umeng WeChat callback activity unchanged, placed under the wxapi package path.
 */
package com.weltevia.ajt.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
