/*
 * Declares permission name strings as constants in a nested permission class, so code can refer to
 * each one by field name.
 */
package com.cysato;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.cysato.permission.JPUSH_MESSAGE";
    public static final String MOUNT_UNMOUNT_FILESYSTEMS=
      "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
    public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
  }
}
