/*
 * Maps a home or banner item type code to a destination screen. Most codes start an activity
 * directly. Codes for account-bound web pages first check AppConfig.TOKEN, and when it is empty
 * they show a dialog offering login instead of opening the page. Several branches act only when
 * the context is one of a fixed set of activity classes, which they cast to reach
 * startActivityForResult, setResult and finish, or the support fragment manager; for any other
 * context those branches do nothing. Code 999 is used both as the request code when opening
 * screens for result and as the result code when code "3" closes a screen.
 */
package com.weltevia.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.base.BaseApplication;
import com.weltevia.bean.HomeItemBean;
import com.weltevia.ui.activity.AudioBookActivity;
import com.weltevia.ui.activity.AudioLanguageActivity;
import com.weltevia.ui.activity.CareModelActivity;
import com.weltevia.ui.activity.HealthTalkActivity;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.MusicActivity;
import com.weltevia.ui.activity.NursingHomeActivity;
import com.weltevia.ui.activity.QuestionnaireSurveyActivity;
import com.weltevia.ui.activity.SearchActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.ui.widgets.OnBannerClickListener;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no state; all work happens in the static navigation method.
 */
public class BannerIntent {
    /**
     * type selects a branch by exact string match. A null type makes the switch throw
     * NullPointerException, and codes without a case, such as "8" or "11", reach default and do
     * nothing. listener is read only by code "3" and listBean only by code "15"; both may be null.
     */
    public static void navigation(Context context, String type, OnBannerClickListener listener, List<HomeItemBean> listBean) {
        switch (type) {
            case "1": {
                //健康小贴士
                Intent mIntent = new Intent(context, HealthTalkActivity.class);
                context.startActivity(mIntent);
                break;
            }
            // Opens the audio screen with no login check.
            case "2": {
                //科普音频
                Intent mAudioIntent = new Intent(context, AudioLanguageActivity.class);
                // The extras are all strings: an empty type and "0" for both counts.
                Bundle bundle_audio = new Bundle();
                bundle_audio.putString("type", "");
                bundle_audio.putString("listen_num", "0");
                bundle_audio.putString("regular_num", "0");
                mAudioIntent.putExtras(bundle_audio);
                context.startActivity(mAudioIntent);
                break;
            }
            // Closes the current screen rather than opening a new one, unless a listener takes
            // over.
            case "3": {
                //名序清单
                if (listener != null) {
                    listener.onClickListener();
                } else {
                    // Without a listener, a context among these five activities is finished with
                    // result code 999, which reaches the launching screen only if it started this
                    // one for result. MainActivity and any other context fall through, and nothing
                    // happens.
                    if (context instanceof AudioBookActivity) {
                        // The result Intent carries no extras; only the code is set.
                        Intent intent = new Intent();
                        ((AudioBookActivity) context).setResult(999, intent);
                        ((AudioBookActivity) context).finish();
                    } else if (context instanceof CareModelActivity) {
                        Intent intent = new Intent();
                        ((CareModelActivity) context).setResult(999, intent);
                        ((CareModelActivity) context).finish();
                    } else if (context instanceof SearchActivity) {
                        Intent intent = new Intent();
                        ((SearchActivity) context).setResult(999, intent);
                        ((SearchActivity) context).finish();
                    } else if (context instanceof WebViewActivity) {
                        Intent intent = new Intent();
                        ((WebViewActivity) context).setResult(999, intent);
                        ((WebViewActivity) context).finish();
                    } else if (context instanceof MusicActivity) {
                        Intent intent = new Intent();
                        ((MusicActivity) context).setResult(999, intent);
                        ((MusicActivity) context).finish();
                    }
                }
                break;
            }
            case "4": {
                //护理大卫
                Intent mNursingHomeActivity = new Intent(context, NursingHomeActivity.class);
                context.startActivity(mNursingHomeActivity);
                break;
            }
            // The questionnaire opens with no login check.
            case "5": {
                //调查问卷
                Intent mIntent = new Intent(context, QuestionnaireSurveyActivity.class);
                context.startActivity(mIntent);
                break;
            }
            case "6": {
                //健康档案
                if (TextUtils.isEmpty(AppConfig.TOKEN)) {
                    // The dialog instance is captured by the anonymous listener below, so negtive
                    // can dismiss the same dialog it belongs to.
                    NewMsgDialogFragment mHomeDialogFragment = new NewMsgDialogFragment();
                    mHomeDialogFragment.setData(context.getString(R.string.tip_health_record), 0);
                    mHomeDialogFragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                        @Override
                        public void positive() {
                            // The Intent is started from the application context, which is not an
                            // Activity, so FLAG_ACTIVITY_NEW_TASK must be set before
                            // startActivity.
                            Intent mIntent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.applicationContext.startActivity(mIntent);
                            // AppManager is asked to finish its activities after the login launch
                            // has been requested.
                            AppManager.getInstance().finishAllActivity();
                        }

                        @Override
                        public void negtive() {
                            // Dismissing leaves the user on the current screen with nothing
                            // opened.
                            mHomeDialogFragment.dismiss();
                        }
                    });
                    // The dialog is shown only from these five activity types, each cast to reach
                    // getSupportFragmentManager. From WebViewActivity or any other context no
                    // dialog appears and the tap has no effect.
                    if (context instanceof MainActivity) {
                        mHomeDialogFragment.show(((MainActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof AudioBookActivity) {
                        mHomeDialogFragment.show(((AudioBookActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof CareModelActivity) {
                        mHomeDialogFragment.show(((CareModelActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof SearchActivity) {
                        mHomeDialogFragment.show(((SearchActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof MusicActivity) {
                        mHomeDialogFragment.show(((MusicActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    }
                } else {
                    Bundle mRecordBundle = new Bundle();
                    // The URL is the health_record format filled with AppConfig.H5_Address alone;
                    // unlike codes "7", "9", "10" and "12", no token is embedded.
                    mRecordBundle.putString("url", context.getString(R.string.health_record, AppConfig.H5_Address));
                    // putExtras returns the same Intent, which allows the chained form.
                    Intent intent = new Intent(context, WebViewActivity.class).putExtras(mRecordBundle);
                    context.startActivity(intent);
                }
                break;
            }
            case "7": {
                // Uses the same login gate as code "6", with its own tip text; both dialog buttons
                // behave as they do there.
                if (TextUtils.isEmpty(AppConfig.TOKEN)) {
                    NewMsgDialogFragment mHomeDialogFragment = new NewMsgDialogFragment();
                    mHomeDialogFragment.setData(context.getString(R.string.tip_alliance_hospital), 0);
                    mHomeDialogFragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                        @Override
                        public void positive() {
                            Intent mIntent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.applicationContext.startActivity(mIntent);
                            AppManager.getInstance().finishAllActivity();
                        }

                        @Override
                        public void negtive() {
                            mHomeDialogFragment.dismiss();
                        }
                    });
                    if (context instanceof MainActivity) {
                        mHomeDialogFragment.show(((MainActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof AudioBookActivity) {
                        mHomeDialogFragment.show(((AudioBookActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof CareModelActivity) {
                        mHomeDialogFragment.show(((CareModelActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof SearchActivity) {
                        mHomeDialogFragment.show(((SearchActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof MusicActivity) {
                        mHomeDialogFragment.show(((MusicActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The format takes the H5 address and the token with its first seven
                    // characters removed. substring(7) throws StringIndexOutOfBoundsException if a
                    // non-empty token is shorter than seven characters.
                    bundle.putString("url", context.getString(R.string.alliance_hospital_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
                    Intent intent = new Intent(context, WebViewActivity.class).putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            }
            case "9": {
                //旅游保健
                if (TextUtils.isEmpty(AppConfig.TOKEN)) {
                    NewMsgDialogFragment mHomeDialogFragment = new NewMsgDialogFragment();
                    mHomeDialogFragment.setData(context.getString(R.string.tip_travel), 0);
                    mHomeDialogFragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                        @Override
                        public void positive() {
                            Intent mIntent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.applicationContext.startActivity(mIntent);
                            AppManager.getInstance().finishAllActivity();
                        }

                        @Override
                        public void negtive() {
                            mHomeDialogFragment.dismiss();
                        }
                    });
                    if (context instanceof MainActivity) {
                        mHomeDialogFragment.show(((MainActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof AudioBookActivity) {
                        mHomeDialogFragment.show(((AudioBookActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof CareModelActivity) {
                        mHomeDialogFragment.show(((CareModelActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof SearchActivity) {
                        mHomeDialogFragment.show(((SearchActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof MusicActivity) {
                        mHomeDialogFragment.show(((MusicActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The travel URL is built like the one for code "7": the H5 address plus the
                    // token without its first seven characters.
                    bundle.putString("url", context.getString(R.string.travel_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
                    Intent intent = new Intent(context, WebViewActivity.class).putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            }
            case "10": {
                //慧心简灵
                if (TextUtils.isEmpty(AppConfig.TOKEN)) {
                    NewMsgDialogFragment mHomeDialogFragment = new NewMsgDialogFragment();
                    mHomeDialogFragment.setData(context.getString(R.string.tip_soul), 0);
                    mHomeDialogFragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                        @Override
                        public void positive() {
                            Intent mIntent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.applicationContext.startActivity(mIntent);
                            AppManager.getInstance().finishAllActivity();
                        }

                        @Override
                        public void negtive() {
                            mHomeDialogFragment.dismiss();
                        }
                    });
                    if (context instanceof MainActivity) {
                        mHomeDialogFragment.show(((MainActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof AudioBookActivity) {
                        mHomeDialogFragment.show(((AudioBookActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof CareModelActivity) {
                        mHomeDialogFragment.show(((CareModelActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof SearchActivity) {
                        mHomeDialogFragment.show(((SearchActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof MusicActivity) {
                        mHomeDialogFragment.show(((MusicActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The URL is built from the H5 address and the token trimmed by seven
                    // characters, as in code "7".
                    bundle.putString("url", context.getString(R.string.nectar_of_the_soul_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
                    // The application context here only supplies the package for the component.
                    // The Intent is still started through the caller's context, so no new-task
                    // flag is needed when that context is an Activity.
                    Intent mIntent = new Intent(BaseApplication.applicationContext, WebViewActivity.class).putExtras(bundle);
                    context.startActivity(mIntent);
                }
                break;
            }
            case "12": {
                //许愿墙
                if (TextUtils.isEmpty(AppConfig.TOKEN)) {
                    NewMsgDialogFragment mHomeDialogFragment = new NewMsgDialogFragment();
                    mHomeDialogFragment.setData(context.getString(R.string.tip_wishing_wall), 0);
                    mHomeDialogFragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                        @Override
                        public void positive() {
                            Intent mIntent = new Intent(BaseApplication.applicationContext, LoginActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.applicationContext.startActivity(mIntent);
                            AppManager.getInstance().finishAllActivity();
                        }

                        @Override
                        public void negtive() {
                            mHomeDialogFragment.dismiss();
                        }
                    });
                    if (context instanceof MainActivity) {
                        mHomeDialogFragment.show(((MainActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof AudioBookActivity) {
                        mHomeDialogFragment.show(((AudioBookActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof CareModelActivity) {
                        mHomeDialogFragment.show(((CareModelActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof SearchActivity) {
                        mHomeDialogFragment.show(((SearchActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    } else if (context instanceof MusicActivity) {
                        mHomeDialogFragment.show(((MusicActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The wishing wall URL follows the same pattern: the H5 address and the token
                    // minus its first seven characters.
                    bundle.putString("url", context.getString(R.string.wishing_wall_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
                    Intent mIntent = new Intent(BaseApplication.applicationContext, WebViewActivity.class).putExtras(bundle);
                    context.startActivity(mIntent);
                }
                break;
            }
            case "13": {
                // Opens AudioBookActivity for result with request code 999 from the six listed
                // activity types. Calling it from AudioBookActivity itself stacks a new instance.
                // Any other context does nothing.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).startActivityForResult(new Intent(context, AudioBookActivity.class), 999);
                } else if (context instanceof AudioBookActivity) {
                    ((AudioBookActivity) context).startActivityForResult(new Intent(context, AudioBookActivity.class), 999);
                } else if (context instanceof CareModelActivity) {
                    ((CareModelActivity) context).startActivityForResult(new Intent(context, AudioBookActivity.class), 999);
                } else if (context instanceof SearchActivity) {
                    ((SearchActivity) context).startActivityForResult(new Intent(context, AudioBookActivity.class), 999);
                } else if (context instanceof WebViewActivity) {
                    ((WebViewActivity) context).startActivityForResult(new Intent(context, AudioBookActivity.class), 999);
                } else if (context instanceof MusicActivity) {
                    ((MusicActivity) context).startActivityForResult(new Intent(context, AudioBookActivity.class), 999);
                }
                break;
            }
            // Music opens with no login check and no result expected.
            case "14": {
                //礼乐悠扬
                Intent mIntent = new Intent(context, MusicActivity.class);
                context.startActivity(mIntent);
                break;
            }
            case "15": {
                //关怀模式
                if (listBean != null) {
                    Bundle bundle = new Bundle();
                    // The cast is checked at runtime: it succeeds only when the list's concrete
                    // class implements Serializable; otherwise ClassCastException is thrown.
                    bundle.putSerializable("listBean", (Serializable) listBean);
                    Intent intent = new Intent(context, CareModelActivity.class);
                    intent.putExtras(bundle);
                    // Started for result 999 from five activity types. WebViewActivity is not
                    // among them, so nothing opens from it.
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).startActivityForResult(intent, 999);
                    } else if (context instanceof AudioBookActivity) {
                        ((AudioBookActivity) context).startActivityForResult(intent, 999);
                    } else if (context instanceof CareModelActivity) {
                        ((CareModelActivity) context).startActivityForResult(intent, 999);
                    } else if (context instanceof SearchActivity) {
                        ((SearchActivity) context).startActivityForResult(intent, 999);
                    } else if (context instanceof MusicActivity) {
                        ((MusicActivity) context).startActivityForResult(intent, 999);
                    }
                }
                break;
            }
            case "16": {
                //公众号
                NewMsgDialogFragment mHomeDialogFragment = new NewMsgDialogFragment();
                mHomeDialogFragment.setData(context.getString(R.string.launch_wx), 0);
                mHomeDialogFragment.setActionListener(new NewMsgDialogFragment.ActionListener() {
                    @Override
                    public void positive() {
                        // The RxBus tag depends on the host screen: MainActivity posts "1" on
                        // LAUNCH_WX_HOME, CareModelActivity posts "2" on LAUNCH_WX_CARE_MODEL, and
                        // any other host posts nothing, so only subscribers to those two tags
                        // react.
                        if (context instanceof MainActivity) {
                            RxBus.get().post("LAUNCH_WX_HOME", "1");
                        } else if (context instanceof CareModelActivity) {
                            RxBus.get().post("LAUNCH_WX_CARE_MODEL", "2");
                        }
                    }

                    @Override
                    public void negtive() {
                        mHomeDialogFragment.dismiss();
                    }
                });
                if (context instanceof MainActivity) {
                    // Shown with the same fragment tag as the login dialogs and from the same five
                    // activity types.
                    mHomeDialogFragment.show(((MainActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                } else if (context instanceof AudioBookActivity) {
                    mHomeDialogFragment.show(((AudioBookActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                } else if (context instanceof CareModelActivity) {
                    mHomeDialogFragment.show(((CareModelActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                } else if (context instanceof SearchActivity) {
                    mHomeDialogFragment.show(((SearchActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                } else if (context instanceof MusicActivity) {
                    mHomeDialogFragment.show(((MusicActivity) context).getSupportFragmentManager(), "NotTokenDialogFragment");
                }
                break;
            }
            default:
                break;
        }
    }
}
