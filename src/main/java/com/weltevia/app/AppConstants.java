package com.weltevia.app;

/**
 * App 常量
 */
public final class AppConstants {
    /**
     * App Debug配置
     */
    public static final boolean APP_DEBUG = true;

    /**
     * App 配置：TAG名称
     */
    public static final String TAG_NAME = "MR.YU";

    /**
     * App 配置：缓存目录名称
     */
    public static final String CACHE_DIR_NAME = "Project_Frame";

    /**
     * App 配置：SharedPreferences的名称
     */
    public static final String SP_FILE_NAME = "project_sp";


}
