/*
 * Builds multipart uploads of text fields plus any number of image files, and posts them with
 * AppConfig.TOKEN to one of three endpoints. Each public method adds its text parts first and then
 * one part per path, all under the key file. Shared private helpers turn strings and files into
 * parts. Every result is an Observable that does the network work on IO and emits on the Android
 * main thread.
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

public class PublishModel {
  /**
   * Sends dhg under articleType and posts to upImgData; for example, two paths give four parts:
   * content, articleType and two file parts.
   */
  public Observable<BaseBean> upImgData(String name, List<String> imgPathList, String dhg) {
    List<MultipartBody.Part> builder = new ArrayList<>();
    builder.add(toRequestBodyOfText("content", name));
    builder.add(toRequestBodyOfText("articleType", dhg));
    // A null list throws NullPointerException at size(); an empty list sends only the text parts.
    for (int i = 0; i < imgPathList.size(); i++) {
      File uploadFile = new File(imgPathList.get(i));
      builder.add(toRequestBodyOfImage("file", uploadFile));
    }
    return RetrofitManager.getApiService().upImgData(AppConfig.TOKEN, builder)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Same part layout, but dhg goes under type and the request goes to upFeedbackImgData.
   */
  public Observable<BaseBean> submitData(String name, List<String> imgPathList, String dhg) {
    List<MultipartBody.Part> builder = new ArrayList<>();
    builder.add(toRequestBodyOfText("content", name));
    builder.add(toRequestBodyOfText("type", dhg));
    for (int i = 0; i < imgPathList.size(); i++) {
      File uploadFile = new File(imgPathList.get(i));
      builder.add(toRequestBodyOfImage("file", uploadFile));
    }
    return RetrofitManager.getApiService().upFeedbackImgData(AppConfig.TOKEN, builder)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
  /**
   * Has no content part: only type and the images, posted to upDataPicData.
   */
  public Observable<BaseBean> submitPicData(List<String> imgPathList, String dhg) {
    List<MultipartBody.Part> builder = new ArrayList<>();
    builder.add(toRequestBodyOfText("type", dhg));
    for (int i = 0; i < imgPathList.size(); i++) {
      File uploadFile = new File(imgPathList.get(i));
      builder.add(toRequestBodyOfImage("file", uploadFile));
    }
    return RetrofitManager.getApiService().upDataPicData(AppConfig.TOKEN, builder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }
  public class Bean extends BaseBean {
  }

  private MultipartBody.Part toRequestBodyOfText(String key, String val) {
    return MultipartBody.Part.createFormData(key, val);
  }

  private MultipartBody.Part toRequestBodyOfImage(String key, File file) {
    // Files are read only when the body is written, so a bad path fails during upload.
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
  }
}
