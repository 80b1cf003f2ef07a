/*
 * Stand-in for TakePhoto's org.devio.takephoto.permission.InvokeListener: the screen's check before a
 * TakePhoto call that needs permissions.
 */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
