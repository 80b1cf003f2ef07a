/*
 * Builds a multipart upload of passport text fields plus one image file, and posts it with
 * AppConfig.TOKEN. The two private helpers turn strings and files into parts. The returned
 * Observable does the network work on the IO scheduler and emits on the Android main thread.
 */
package com.weltevia.mvp.model;

import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseBean;
import com.weltevia.net.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BindPassportModel {
  /**
   * Parts go out in this order under these keys: name as code, sex as name, idCard as idNum,
   * inAddress as address, timer as nation, then the image as file.
   */
  public Observable<Bean> submitPassportData(String bImg, String name,String sex, String idCard, String timer,String inAddress                              ) {
    List<MultipartBody.Part> builder = new ArrayList<>();
    builder.add(toRequestBodyOfText("code", name));
    builder.add(toRequestBodyOfText("name", sex));
    builder.add(toRequestBodyOfText("idNum", idCard));
    builder.add(toRequestBodyOfText("address", inAddress));
    builder.add(toRequestBodyOfText("nation", timer));
    // bImg is a file path; the file is only read when OkHttp writes the body, so a missing file
    // surfaces as an error on the Observable.
    builder.add(toRequestBodyOfImage("file", new File(bImg)));
    return RetrofitManager.getApiService().submitPassportData(AppConfig.TOKEN, builder)
            .subscribeOn
                    (Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  public class Bean extends BaseBean {
  }

  private MultipartBody.Part toRequestBodyOfText(String key, String val) {
    return MultipartBody.Part.createFormData(key, val);
  }

  private MultipartBody.Part toRequestBodyOfImage(String key, File file) {
    // The part is tagged with the multipart/form-data media type and sent under the file's own
    // name.
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
  }
}
