/*
 * Stand-in for TakePhoto's org.devio.takephoto.app.TakePhoto (camera and gallery picking): the calls the
 * screens make and the result listener they implement.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    /** Takes a picture with the camera app into outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Picks one picture. */
    void onPickFromGallery();

    /** Picks up to limit pictures. */
    void onPickMultiple(int limit);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
